/*
 * Sends a doctor rating and review through MixRepository and exposes each emitted State to
 * observers of the read-only rating LiveData.
 */
package com.lorratia.sim.ui.doctor.nav.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorratia.sim.data.remote.response.DefaultResponse
import com.lorratia.sim.data.repository.MixRepository
import com.lorratia.sim.extensions.State
import com.lorratia.sim.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

open class ProfileDoctorViewModel
@Inject constructor(private val mixRepository: MixRepository) : BaseViewModel() {

    private val _rating = MutableLiveData<State<DefaultResponse>>()
    val rating : LiveData<State<DefaultResponse>>
    get() = _rating

    fun rating(id : String , email : String , rating : String , review : String ){
        // Each call starts its own coroutine in viewModelScope, which is cancelled when the
        // ViewModel is cleared. Every collected State is handed to postValue, so it can be posted
        // from any thread.
        viewModelScope.launch { mixRepository.rating(
            id = id,
            email = email,
            rating = rating,
            review= review )
            .collect { _rating.postValue(it) } }
    }
}
