/*
 * Exposes repository requests to the UI as observable state. Each action method launches a
 * coroutine in viewModelScope, collects the Flow returned by MixRepository and posts every emitted
 * State into a private MutableLiveData, whose read-only LiveData twin the UI observes. Each action
 * and its LiveData share a name: callers start work through the function and watch results through
 * the property. Collection stops when the flow completes or the ViewModel is cleared.
 */
package com.lorratia.sim.ui.user.nav.act

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorratia.sim.data.remote.response.ActUserModel
import com.lorratia.sim.data.remote.response.ActUserResponse
import com.lorratia.sim.data.remote.response.DefaultResponse
import com.lorratia.sim.data.remote.response.KabKotaResponse
import com.lorratia.sim.data.remote.response.QRResponse
import com.lorratia.sim.data.repository.MixRepository
import com.lorratia.sim.extensions.State
import com.lorratia.sim.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class ActUserViewModel @Inject constructor(
    private val mixRepository: MixRepository
) : BaseViewModel() {

    private val _detailBook = MutableLiveData<ActUserModel>()
    val detailBook: LiveData<ActUserModel>
        get() = _detailBook

    /**
     * Because this uses postValue, it can be called from any thread. If it is called several times
     * before the main thread runs, observers receive only the last value.
     */
    fun detailBook(value: ActUserModel) {
        _detailBook.postValue(value)
    }

    private val _pending = MutableLiveData<State<ActUserResponse>>()
    val pending: LiveData<State<ActUserResponse>>
        get() = _pending

    /**
     * Each call starts a new collector and never cancels an earlier one. Emissions from
     * overlapping requests all land in the same LiveData, in whatever order they arrive.
     */
    fun pending(id_pemohon: String) {
        viewModelScope.launch {
            mixRepository.getPending(id_pemohon).collect {
                _pending.postValue(it)
            }
        }
    }

    private val _verif = MutableLiveData<State<ActUserResponse>>()
    val verif: LiveData<State<ActUserResponse>>
        get() = _verif

    fun verif(id_pemohon: String) {
        viewModelScope.launch {
            mixRepository.getVerif(id_pemohon).collect {
                _verif.postValue(it)
            }
        }
    }

    private val _getQR = MutableLiveData<State<QRResponse>>()
    val getQR: LiveData<State<QRResponse>>
        get() = _getQR

    /**
     * The coordinates are passed through unchanged as strings; nothing here parses or checks them.
     */
    fun getQR(id_kesehatan: String, lat: String, lng: String) {
        viewModelScope.launch {
            mixRepository.getQR(id_kesehatan, lat, lng).collect {
                _getQR.postValue(it)
            }
        }
    }

    private val _cancel = MutableLiveData<State<DefaultResponse>>()
    val cancel: LiveData<State<DefaultResponse>>
        get() = _cancel

    fun cancel(id_kesehatan: String) {
        viewModelScope.launch {
            mixRepository.cancelBook(id_kesehatan).collect {
                _cancel.postValue(it)
            }
        }
    }

    private val _editLoc = MutableLiveData<State<DefaultResponse>>()
    val editLoc: LiveData<State<DefaultResponse>>
        get() = _editLoc

    fun editLoc(id_kesehatan: String, id_lokasi: String) {
        viewModelScope.launch {
            mixRepository.editLoc(id_kesehatan,id_lokasi).collect {
                _editLoc.postValue(it)
            }
        }
    }

    private val _price = MutableLiveData<State<KabKotaResponse>>()
    val price: LiveData<State<KabKotaResponse>>
        get() = _price

    /**
     * This takes no arguments, so every call repeats the same request and replaces the previous
     * price state.
     */
    fun price() {
        viewModelScope.launch {
            mixRepository.getPriceLoc().collect {
                _price.postValue(it)
            }
        }
    }

}
