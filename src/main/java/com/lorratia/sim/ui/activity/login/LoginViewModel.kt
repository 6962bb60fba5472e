/*
 * Bridges the login screen to MixRepository by turning each repository call into observable screen
 * state. Each public function launches a coroutine in viewModelScope, collects the stream the
 * repository returns, and posts every emitted State into its own private MutableLiveData. That
 * LiveData is exposed read-only, so observers can read it but only this class writes it. Calls are
 * independent: repeating one launches another collector that posts to the same LiveData, with no
 * ordering between the two runs.
 */
package com.lorratia.sim.ui.activity.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lorratia.sim.data.remote.raw.RegisterModel
import com.lorratia.sim.data.remote.response.DataUserResponse
import com.lorratia.sim.data.remote.response.DefaultResponse
import com.lorratia.sim.data.remote.response.KabKotaResponse
import com.lorratia.sim.data.remote.response.KecResponse
import com.lorratia.sim.data.remote.response.LoginResponse
import com.lorratia.sim.data.remote.response.PekerjaanResponse
import com.lorratia.sim.data.remote.response.ProvResponse
import com.lorratia.sim.data.repository.MixRepository
import com.lorratia.sim.extensions.State
import com.lorratia.sim.ui.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * MixRepository is supplied through the injected constructor and is the only data source these
 * functions use.
 */
class LoginViewModel @Inject constructor(private val mixRepository: MixRepository) : BaseViewModel() {

    private val _login = MutableLiveData<State<LoginResponse>>()
    /**
     * Read-only view of _login; every later property pair repeats this backing-field pattern.
     */
    val login: LiveData<State<LoginResponse>> get() = _login

    fun login(
        email: String, uid: String, pic: String, nama: String, fcm_token: String?
    ) {

        // The coroutine is cancelled when the ViewModel is cleared, which stops collection and any
        // further posts.
        viewModelScope.launch {
            // postValue works from any thread, but several values posted before the main thread
            // runs may be merged, so observers can see only the latest.
            mixRepository.login(
                email = email,
                uid = uid,
                pic = pic,
                nama = nama,
                fcm_token = fcm_token
            ).collect { state -> _login.postValue(state) }
        }

    }

    private val _register = MutableLiveData<State<DefaultResponse>>()
    val register: LiveData<State<DefaultResponse>> get() = _register

    /**
     * The whole RegisterModel goes to the repository unchanged; results land in register, not
     * login.
     */
    fun register(data: RegisterModel) {

        viewModelScope.launch {
            mixRepository.register(data)
                .collect { state -> _register.postValue(state) }
        }

    }

    private val _dataUser = MutableLiveData<State<DataUserResponse>>()
    val dataUser: LiveData<State<DataUserResponse>> get() = _dataUser

    fun dataUser(id: String) {

        viewModelScope.launch {
            mixRepository.getDataUser(id = id)
                .collect { state -> _dataUser.postValue(state) }
        }

    }

    private val _generateOTP = MutableLiveData<State<DefaultResponse>>()
    val generateOTP: LiveData<State<DefaultResponse>> get() = _generateOTP

    /**
     * generateOTP and authOTP take the same id_mobile argument but report to separate LiveData, so
     * one result never overwrites the other.
     */
    fun generateOTP(id_mobile: String, phone: String) {

        viewModelScope.launch {
            mixRepository.generateOTP(id_mobile = id_mobile, phone = phone)
                .collect { state -> _generateOTP.postValue(state) }
        }

    }

    private val _authOTP = MutableLiveData<State<DefaultResponse>>()
    val authOTP: LiveData<State<DefaultResponse>> get() = _authOTP

    fun authOTP(id_mobile: String, otp: String) {

        viewModelScope.launch {
            mixRepository.authOTP(id_mobile = id_mobile, otp = otp)
                .collect { state -> _authOTP.postValue(state) }
        }

    }

    private val _prov = MutableLiveData<State<ProvResponse>>()
    val prov: LiveData<State<ProvResponse>> get() = _prov

    fun prov() {

        viewModelScope.launch {
            mixRepository.getProv()
                .collect { state -> _prov.postValue(state) }
        }

    }

    private val _kec = MutableLiveData<State<KecResponse>>()
    val kec: LiveData<State<KecResponse>> get() = _kec

    /**
     * Results are filtered by the kota_id passed in, and each call replaces whatever kec last
     * held.
     */
    fun kec(kota_id: String) {

        viewModelScope.launch {
            mixRepository.getKec(kota_id = kota_id)
                .collect { state -> _kec.postValue(state) }
        }

    }

    private val _kabKota = MutableLiveData<State<KabKotaResponse>>()
    val kabKota: LiveData<State<KabKotaResponse>> get() = _kabKota

    fun kabKota(provinsi_id: String) {

        viewModelScope.launch {
            mixRepository.getKabKota(provinsi_id = provinsi_id)
                .collect { state -> _kabKota.postValue(state) }
        }

    }

    /**
     * Same response type as kabKota, but a separate LiveData, so the unfiltered list and the
     * per-province list do not overwrite each other.
     */
    private val _allKabKota = MutableLiveData<State<KabKotaResponse>>()
    val allKabKota: LiveData<State<KabKotaResponse>> get() = _allKabKota

    fun allKabKota() {

        viewModelScope.launch {
            mixRepository.getAllKabKota()
                .collect { state -> _allKabKota.postValue(state) }
        }

    }

    private val _pekerjaan = MutableLiveData<State<PekerjaanResponse>>()
    val pekerjaan: LiveData<State<PekerjaanResponse>> get() = _pekerjaan

    /**
     * Takes no arguments; every call fetches afresh and posts into pekerjaan.
     */
    fun pekerjaan() {

        viewModelScope.launch {
            mixRepository.getPekerjaan()
                .collect { state -> _pekerjaan.postValue(state) }
        }

    }

}
