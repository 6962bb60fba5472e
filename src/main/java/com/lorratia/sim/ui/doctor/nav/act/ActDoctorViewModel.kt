/*
 * Holds separate LiveData streams for handled and not-handled results, each written only through
 * its private mutable backing field. Each request function launches a coroutine in viewModelScope
 * that collects the repository flow and posts every State it emits. Repeated calls start extra
 * collectors that write to the same LiveData.
 */
package com.lorratia.sim.ui.doctor.nav.act

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorratia.sim.data.remote.response.ActDoctorResponse
import com.lorratia.sim.data.repository.MixRepository
import com.lorratia.sim.extensions.State
import com.lorratia.sim.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class ActDoctorViewModel @Inject constructor(
    private val mixRepository: MixRepository
) : BaseViewModel() {

    private val _handled = MutableLiveData<State<ActDoctorResponse>>()
    val handled: LiveData<State<ActDoctorResponse>>
        get() = _handled

    fun handled(id_dokter: String, date_awal:String, date_akhir:String) {
        viewModelScope.launch {
            mixRepository.getHandled(id_dokter, date_awal, date_akhir).collect {
                // postValue works from any thread, but values posted before the main thread runs
                // are merged and only the latest is delivered.
                _handled.postValue(it)
            }
        }
    }

    private val _notHandled = MutableLiveData<State<ActDoctorResponse>>()
    val notHandled: LiveData<State<ActDoctorResponse>>
        get() = _notHandled

    fun notHandled(id_dokter: String, date_awal:String, date_akhir:String) {
        viewModelScope.launch {
            // This mirrors handled() but reads from getNotHandled and writes to _notHandled.
            mixRepository.getNotHandled(id_dokter, date_awal, date_akhir).collect {
                _notHandled.postValue(it)
            }
        }
    }
}
