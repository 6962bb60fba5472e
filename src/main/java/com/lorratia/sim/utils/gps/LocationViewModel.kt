/*
 * Keeps one LocationLiveData per ViewModel, built on the application context, so the stream
 * outlives configuration changes without holding an Activity.
 */
package com.lorratia.sim.utils.gps

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class LocationViewModel(application: Application) : AndroidViewModel(application) {
    private val _locationData = LocationLiveData(application)

    fun locationData() = _locationData
}
