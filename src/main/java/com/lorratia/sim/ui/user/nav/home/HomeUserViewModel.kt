/*
 * Exposes server requests for the user's home screens as observable LiveData streams of State.
 * Each request method launches a coroutine in viewModelScope, collects a Flow from MixRepository
 * and posts every emitted State to a private MutableLiveData; screens observe only its read-only
 * LiveData. The one exception, dataPengajuan, fetches nothing and stores a value the caller
 * supplies. Calling a method again starts another collection alongside any still running, and all
 * of them are cancelled when the ViewModel is cleared.
 */
package com.lorratia.sim.ui.user.nav.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lorratia.sim.data.remote.response.CheckStatusResponse
import com.lorratia.sim.data.remote.response.DataJawabanPemohon
import com.lorratia.sim.data.remote.response.DefaultResponse
import com.lorratia.sim.data.remote.response.JawabanResponse
import com.lorratia.sim.data.remote.response.KabKotaResponse
import com.lorratia.sim.data.remote.response.SelectSIMResponse
import com.lorratia.sim.data.remote.response.SoalResponse
import com.lorratia.sim.data.repository.MixRepository
import com.lorratia.sim.extensions.State
import com.lorratia.sim.ui.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * MixRepository is supplied by constructor injection, and every request below goes through it.
 */
class HomeUserViewModel @Inject constructor(private val mixRepository: MixRepository) : BaseViewModel() {
    /**
     * The private mutable holder stays inside the ViewModel, and the public val exposes it only as
     * read-only LiveData, a pattern every pair below repeats.
     */
    private val _checkStatus = MutableLiveData<State<CheckStatusResponse>>()
    val checkStatus: LiveData<State<CheckStatusResponse>> = _checkStatus
    fun checkStatus(id_user: String, tipe_user: String, versi: String) {
        viewModelScope.launch {
            // collect suspends until the repository's Flow completes, so each State it emits is
            // forwarded in order. postValue hands values to the main thread, so states posted in
            // quick succession can merge and observers may see only the latest.
            mixRepository.checkStatus(id_user, tipe_user, versi).collect { state ->
                _checkStatus.postValue(state)
            }
        }
    }

    private val _dataPengajuan = MutableLiveData<DataJawabanPemohon>()
    val dataPengajuan: LiveData<DataJawabanPemohon> = _dataPengajuan
    /**
     * Nothing is fetched here; the given object is simply stored for observers.
     */
    fun dataPengajuan(value: DataJawabanPemohon) {
        _dataPengajuan.postValue(value)
    }

    private val _sim = MutableLiveData<State<SelectSIMResponse>>()
    val sim: LiveData<State<SelectSIMResponse>> = _sim
    /**
     * Each call starts a new collection, so two quick calls can post interleaved states to the
     * same LiveData.
     */
    fun sim() {
        viewModelScope.launch {
            mixRepository.getSIM().collect { state ->
                _sim.postValue(state)
            }
        }
    }

    private val _price = MutableLiveData<State<KabKotaResponse>>()
    val price: LiveData<State<KabKotaResponse>> = _price
    fun price() {
        viewModelScope.launch {
            mixRepository.getPriceLoc().collect { state ->
                _price.postValue(state)
            }
        }
    }

    private val _postPengajuan = MutableLiveData<State<DefaultResponse>>()
    val postPengajuan: LiveData<State<DefaultResponse>> = _postPengajuan
    /**
     * The three strings are passed to postPengajuanSIM unchanged and in the same order.
     */
    fun postPengajuan(pengajuan: String, datakesehatan: String, id_pemohon: String) {
        viewModelScope.launch {
            mixRepository.postPengajuanSIM(pengajuan, datakesehatan, id_pemohon).collect { state ->
                _postPengajuan.postValue(state)
            }
        }
    }

    private val _soalPenglihatan = MutableLiveData<State<SoalResponse>>()
    val soalPenglihatan: LiveData<State<SoalResponse>> = _soalPenglihatan
    fun soalPenglihatan() {
        viewModelScope.launch {
            mixRepository.soalPenglihatan().collect { state ->
                _soalPenglihatan.postValue(state)
            }
        }
    }

    private val _soalPendengaran = MutableLiveData<State<SoalResponse>>()
    val soalPendengaran: LiveData<State<SoalResponse>> = _soalPendengaran
    fun soalPendengaran() {
        viewModelScope.launch {
            mixRepository.soalPendengaran().collect { state ->
                _soalPendengaran.postValue(state)
            }
        }
    }

    private val _postJawaban = MutableLiveData<State<JawabanResponse>>()
    val postJawaban: LiveData<State<JawabanResponse>> = _postJawaban
    /**
     * The start and end test times and the coordinates are forwarded as strings with no parsing or
     * checking.
     */
    fun postJawaban(
        jawaban: String,
        id_pemohon: String,
        waktu_mulai_test: String,
        waktu_selesai_test: String,
        long: String,
        lat: String
    ) {
        viewModelScope.launch {
            // Argument order must match the repository's postJawaban signature, since every
            // parameter is a String and a swap would still compile.
            mixRepository.postJawaban(
                jawaban, id_pemohon, waktu_mulai_test, waktu_selesai_test, long, lat,
            ).collect { state ->
                _postJawaban.postValue(state)
            }
        }
    }

    private val _paymentPublic = MutableLiveData<State<DefaultResponse>>()
    val paymentPublic: LiveData<State<DefaultResponse>> = _paymentPublic
    fun paymentPublic(id_kesehatan: String, tgl_boking: String, id_lokasi: String) {
        viewModelScope.launch {
            mixRepository.paymentPublic(id_kesehatan, tgl_boking, id_lokasi).collect { state ->
                _paymentPublic.postValue(state)
            }
        }
    }

    // updateFcm
    private val _updateFcm = MutableLiveData<State<DefaultResponse>>()
    val updateFcm: LiveData<State<DefaultResponse>> = _updateFcm
    /**
     * fcm may be null and is passed through as is.
     */
    fun updateFcm(
        id_user: String,
        fcm: String?,
    ) {
        viewModelScope.launch {
            mixRepository.updateFcm(id_user, fcm).collect { state ->
                _updateFcm.postValue(state)
            }
        }
    }
}
