/*
 * Exposes a doctor's home-screen requests as LiveData streams backed by MixRepository. Each
 * request method launches a coroutine in viewModelScope, collects the repository flow and posts
 * every emitted State into its own private MutableLiveData. The UI observes that data through the
 * read-only property of the same name. sim and pemohon only hold values the caller pushes in, with
 * no repository call. No method here has to run before another.
 */
package com.lorratia.sim.ui.doctor.nav.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorratia.sim.data.remote.response.CheckStatusResponse
import com.lorratia.sim.data.remote.response.DataPemohon
import com.lorratia.sim.data.remote.response.DataSimDoctor
import com.lorratia.sim.data.remote.response.DefaultResponse
import com.lorratia.sim.data.remote.response.FormPaymentResponse
import com.lorratia.sim.data.remote.response.SearchNikResponse
import com.lorratia.sim.data.repository.MixRepository
import com.lorratia.sim.extensions.Event
import com.lorratia.sim.extensions.State
import com.lorratia.sim.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class HomeDoctorViewModel  @Inject constructor(
    private val mixRepository: MixRepository
) : BaseViewModel()  {
    /**
     * Search results are wrapped in a fresh Event for each emission, and only this stream is
     * wrapped; every other LiveData here carries the State or value directly.
     */
    private val _searchNIK = MutableLiveData<Event<State<SearchNikResponse>>>()
    val searchNIK : LiveData<Event<State<SearchNikResponse>>>
        get() = _searchNIK
    /**
     * Each call starts a new collector without cancelling earlier ones, so two quick searches can
     * both post into searchNIK and whichever emission lands last is what observers keep;
     * collectors stop when the ViewModel is cleared.
     */
    fun searchNIK(nik: String, id_dokter: String) {
        viewModelScope.launch {
            // postValue lets the flow emit off the main thread; if several values are posted
            // before the main thread runs, observers receive only the latest one.
            mixRepository.searchNIK(nik, id_dokter).collect { value->
                _searchNIK.postValue(Event(value))
            }
        }
    }

    private val _formPayment = MutableLiveData<State<FormPaymentResponse>>()
    val formPayment : LiveData<State<FormPaymentResponse>>
        get() = _formPayment
    fun formPayment(id_kesehatan: String) {
        viewModelScope.launch {
            mixRepository.formPayment(id_kesehatan).collect { value->
                _formPayment.postValue(value)
            }
        }
    }

    private val _payment = MutableLiveData<State<DefaultResponse>>()
    val payment : LiveData<State<DefaultResponse>>
        get() = _payment
    fun payment(
        id_kesehatan: String,
        id_dokter: String,
        jns_pembayaran: String,
        amount: String,
        foto_bayar: String,
        foto_msth: String
    ) {
        viewModelScope.launch {
            // All six arguments are Strings passed by position, so swapping two of them still
            // compiles; their order must match paymentDoctor's parameter list.
            mixRepository.paymentDoctor(id_kesehatan, id_dokter, jns_pembayaran, amount, foto_bayar, foto_msth).collect { value->
                _payment.postValue(value)
            }
        }
    }

    private val _verif = MutableLiveData<State<DefaultResponse>>()
    val verif : LiveData<State<DefaultResponse>>
        get() = _verif
    fun verif(
        tensi: String,
        nadi: String,
        is_pendengaran: String,
        ket_pendengaran: String,
        visus_kanan: String,
        visus_kiri: String,
        pandangan: String,
        ket_pandangan: String,
        buta_warna: String,
        ket_buta_warna: String,
        id_dokter: String,
        id_kesehatan: String,
        datakesehatan: String,
    ) {
        viewModelScope.launch {
            // The thirteen String fields are forwarded by position to verifDoctor, so a reordered
            // argument would compile and silently send a value under the wrong field.
            mixRepository.verifDoctor(tensi, nadi, is_pendengaran, ket_pendengaran, visus_kanan, visus_kiri, pandangan, ket_pandangan, buta_warna, ket_buta_warna, id_dokter, id_kesehatan, datakesehatan).collect { value->
                _verif.postValue(value)
            }
        }
    }

    private val _finalResult = MutableLiveData<State<DefaultResponse>>()
    val finalResult : LiveData<State<DefaultResponse>>
        get() = _finalResult
    fun finalResult(
        id_kesehatan: String,
        id_dokter: String,
        sts_verifikasi: String,
        keterangan: String,
    ) {
        viewModelScope.launch {
            mixRepository.finalResult(id_kesehatan, id_dokter, sts_verifikasi, keterangan).collect { value->
                _finalResult.postValue(value)
            }
        }
    }

    /**
     * Unlike the request streams, this holds a plain list with no loading or error State, set only
     * through sim(value).
     */
    private val _sim = MutableLiveData<List<DataSimDoctor>>()
    val sim : LiveData<List<DataSimDoctor>>
        get() = _sim
    /**
     * postValue makes the setter callable from any thread, and the value reaches observers on the
     * main thread later.
     */
    fun sim(value: List<DataSimDoctor>)=_sim.postValue(value)

    private val _pemohon = MutableLiveData<DataPemohon>()
    val pemohon : LiveData<DataPemohon>
        get() = _pemohon
    fun pemohon(value: DataPemohon)=_pemohon.postValue(value)

    private val _checkStatus = MutableLiveData<State<CheckStatusResponse>>()
    val checkStatus : LiveData<State<CheckStatusResponse>>
        get() = _checkStatus
    fun checkStatus(id_user: String, tipe_user: String, versi: String) {
        viewModelScope.launch {
            mixRepository.checkStatus(id_user, tipe_user, versi).collect { value->
                _checkStatus.postValue(value)
            }
        }
    }
    /**
     * The body uses _scanQR, which is declared further down; this works because a method body runs
     * only after construction has initialized every property.
     */
    fun scanQR(qr: String, id_dokter: String) {
        viewModelScope.launch {
            mixRepository.scanQR(qr, id_dokter).collect { value->
                _scanQR.postValue(value)
            }
        }
    }

    /**
     * QR lookups reuse the SearchNikResponse type from searchNIK but are posted as raw State
     * without an Event wrapper.
     */
    private val _scanQR = MutableLiveData<State<SearchNikResponse>>()
    val scanQR : LiveData<State<SearchNikResponse>>
        get() = _scanQR

    fun forceLogout(email: String) {
        viewModelScope.launch {
            mixRepository.forceLogout(email).collect { value->
                _forceLogout.postValue(value)
            }
        }
    }
    /**
     * Logout results are reported through CheckStatusResponse, the same response type that
     * checkStatus uses.
     */
    private val _forceLogout = MutableLiveData<State<CheckStatusResponse>>()
    val forceLogout : LiveData<State<CheckStatusResponse>>
        get() = _forceLogout
    /**
     * fcm may be null and is handed to the repository unchanged; any handling of the null happens
     * in updateFcm there.
     */
    fun updateFcm(id_user: String, fcm: String?) {
        viewModelScope.launch {
            mixRepository.updateFcm(id_user, fcm).collect { value->
                _updateFcm.postValue(value)
            }
        }
    }
    private val _updateFcm = MutableLiveData<State<DefaultResponse>>()
    val updateFcm : LiveData<State<DefaultResponse>>
        get() = _updateFcm
}
