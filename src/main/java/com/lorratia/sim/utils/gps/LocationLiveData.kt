/*
 * Turns fused location updates into a LiveData stream that runs only while it has active
 * observers. onActive first publishes the last known fix, if one exists, then subscribes to
 * periodic updates. onInactive unsubscribes the same callback object. Both paths go through
 * setLocationData, so every fix becomes the new value.
 */
package com.lorratia.sim.utils.gps

import android.content.Context
import android.location.Location

import androidx.lifecycle.LiveData

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class LocationLiveData(context: Context) : LiveData<Location>() {
    companion object {
        /**
         * Shared with GpsUtils so the settings check covers this request: updates about every 10
         * seconds, never faster than every 5 seconds, at high accuracy.
         */
        val locationRequest: LocationRequest = LocationRequest.create().apply {
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    private var fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            if (locationResult == null) {
                return
            }
            // A result may hold several fixes. Each is set in order, so observers may see all of
            // them, and the last one stays as the value.
            for (location in locationResult.locations) {
                setLocationData(location)
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    override fun onActive() {
        super.onActive()
        fusedLocationClient.lastLocation.addOnSuccessListener { location ->
            location?.also {
                setLocationData(it)
            }
        }
        startLocationUpdates()
    }

    private fun startLocationUpdates() {
        // A null Looper delivers callbacks on the calling thread. onActive runs on the main
        // thread, which is where setting value is allowed. Location permission must already be
        // granted when this runs.
        fusedLocationClient.requestLocationUpdates(
            locationRequest, locationCallback, null
        )
    }

    private fun setLocationData(location: Location) {
        value = location
    }
}
