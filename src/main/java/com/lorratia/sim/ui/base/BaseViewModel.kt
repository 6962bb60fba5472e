/*
 * Base ViewModel with three channels: navEvent and navResult each carry a target class with an
 * optional Bundle, and fragmentTransaction carries a Fragment. Each channel keeps a private
 * MutableLiveData behind a read-only LiveData and a setter that wraps the value in Event.
 */
package com.lorratia.sim.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorratia.sim.extensions.Event
import kotlin.reflect.KClass

open class BaseViewModel : ViewModel() {


    private val _navEvent = MutableLiveData<Event<Pair<KClass<*>, Bundle?>>>()

    val navEvent: LiveData<Event<Pair<KClass<*>, Bundle?>>>
        get() = _navEvent

    fun navEvent(pair: Pair<KClass<*>, Bundle?>) {
        // postValue can be called from any thread, but if several posts happen before the main
        // thread runs, observers receive only the last one.
        _navEvent.postValue(Event(pair))
    }

    private val _fragmentTransaction = MutableLiveData<Event<Fragment>>()

    val fragmentTransaction: LiveData<Event<Fragment>>
        get() = _fragmentTransaction

    fun fragmentTransaction(value: Fragment) {
        _fragmentTransaction.postValue(Event(value))
    }


    private val _navResult = MutableLiveData<Event<Pair<KClass<*>, Bundle?>>>()

    val navResult: LiveData<Event<Pair<KClass<*>, Bundle?>>>
        get() = _navResult

    fun navResult(pair: Pair<KClass<*>, Bundle?>) {
        _navResult.postValue(Event(pair))
    }


}
