/*
 * Bridges cashless payment calls in the repository to the UI: each trigger method starts a
 * coroutine in viewModelScope that collects a Flow of State values and posts every emission to its
 * own LiveData, which screens observe through a read-only getter. The six request/result pairs
 * share no state, so they can be called in any order, but a result only reaches an observer
 * subscribed to the matching LiveData. Collection stops when the view model is cleared, because
 * viewModelScope is cancelled then.
 */
package com.lorratia.sim.ui.cashless

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorratia.sim.data.remote.response.LinkAjaQRResponse
import com.lorratia.sim.data.remote.response.LinkAjaStatusResponse
import com.lorratia.sim.data.remote.response.LinkAjaWCOStatusResponse
import com.lorratia.sim.data.remote.response.LinkAjaWCOTokenResponse
import com.lorratia.sim.data.remote.response.QrisResponse
import com.lorratia.sim.data.remote.response.QrisStatusResponse
import com.lorratia.sim.data.repository.CashlessRepository
import com.lorratia.sim.extensions.State
import com.lorratia.sim.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class CashlessViewModel @Inject constructor(
    private val cashlessRepository: CashlessRepository
) : BaseViewModel() {

    /**
     * Mutable backing field written only inside this class; outside code reads it through wcotoken
     * as plain LiveData, and the other five pairs below follow the same split.
     */
    private val _wcotoken = MutableLiveData<State<LinkAjaWCOTokenResponse>>()
    val wcotoken: LiveData<State<LinkAjaWCOTokenResponse>>
        get() = _wcotoken

    /**
     * Each call launches a separate collector, so calling again before the previous flow finishes
     * lets both post into _wcotoken; postValue hands values to the main thread and may coalesce
     * rapid emissions, so observers can see only the latest State.
     */
    fun wcotoken(no_pengajuan: String, type : String, amount: String, id_pemohon: String, notlp: String) {
        viewModelScope.launch {
            cashlessRepository.getWCOToken(no_pengajuan, type, amount, id_pemohon, notlp)
                .collect { value ->
                    _wcotoken.postValue(value)
                }
        }
    }

    private val _wcostatus = MutableLiveData<State<LinkAjaWCOStatusResponse>>()
    val wcostatus: LiveData<State<LinkAjaWCOStatusResponse>>
        get() = _wcostatus

    fun wcostatus(ref_num: String) {
        viewModelScope.launch {
            cashlessRepository.getWCOStatus(ref_num)
                .collect { value ->
                    _wcostatus.postValue(value)
                }
        }
    }

    private val _getQR = MutableLiveData<State<LinkAjaQRResponse>>()
    val getQR: LiveData<State<LinkAjaQRResponse>>
        get() = _getQR

    /**
     * The two QR request paths differ in inputs: this one passes type and id_dokter, while getQris
     * below passes only no_pengajuan, amount and fcm_token.
     */
    fun getQR(no_pengajuan: String, type : String, amount: String, id_dokter: String, fcm_token: String) {
        viewModelScope.launch {
            cashlessRepository.getQR(no_pengajuan, type, amount, id_dokter, fcm_token)
                .collect { value ->
                    _getQR.postValue(value)
                }
        }
    }

    private val _getQrStatus = MutableLiveData<State<LinkAjaStatusResponse>>()
    val getQrStatus: LiveData<State<LinkAjaStatusResponse>>
        get() = _getQrStatus

    fun getQrStatus(order_id: String) {
        viewModelScope.launch {
            cashlessRepository.getQrStatus(order_id)
                .collect { value ->
                    _getQrStatus.postValue(value)
                }
        }
    }

    private val _getQris = MutableLiveData<State<QrisResponse>>()
    val getQris: LiveData<State<QrisResponse>>
        get() = _getQris

    fun getQris(no_pengajuan: String, amount: String, fcm_token: String) {
        viewModelScope.launch {
            cashlessRepository.getQris(no_pengajuan, amount, fcm_token)
                .collect { value ->
                    _getQris.postValue(value)
                }
        }
    }

    private val _getQrisStatus = MutableLiveData<State<QrisStatusResponse>>()
    val getQrisStatus: LiveData<State<QrisStatusResponse>>
        get() = _getQrisStatus

    /**
     * Unlike getQrStatus, which takes order_id, this lookup passes no_pengajuan to the repository.
     */
    fun getQrisStatus(no_pengajuan: String) {
        viewModelScope.launch {
            cashlessRepository.getQrisStatus(no_pengajuan)
                .collect { value ->
                    _getQrisStatus.postValue(value)
                }
        }
    }

}
