/*
 * Checks whether the device's location settings can serve the app's high-accuracy location
 * request. When they cannot, it asks the system to let the user fix them. The settings request is
 * built once at construction from the same shared request that LocationLiveData uses, so the check
 * matches what location updates will later ask for. turnGPSOn reports through OnGpsListener only
 * when GPS is on or the check passes. The context must be an Activity whenever GPS is off, because
 * the check path casts it to one.
 */
package com.lorratia.sim.utils.gps

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import android.util.Log
import android.widget.Toast

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.lorratia.sim.constant.LocaleConstants

class GpsUtils(private val context: Context) {
    private val settingsClient: SettingsClient = LocationServices.getSettingsClient(context)
    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val locationSettingsRequest: LocationSettingsRequest

    init {
        val builder: LocationSettingsRequest.Builder =
            LocationSettingsRequest.Builder().addLocationRequest(LocationLiveData.locationRequest)

        builder.setAlwaysShow(true)

        locationSettingsRequest = builder.build()
    }

    /**
     * A null listener is allowed, and the settings check and dialog still run. The listener is
     * never called with false here, so a caller waiting for a result gets none when the check
     * fails.
     */
    fun turnGPSOn(onGpsListener: OnGpsListener?) {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            onGpsListener?.gpsStatus(true)
        } else {
            val task: Task<LocationSettingsResponse> =
                settingsClient.checkLocationSettings(locationSettingsRequest)

            // Passing the Activity scopes both listeners to it, so they are removed if the
            // Activity stops before the task completes.
            task.addOnSuccessListener(context as Activity) {
                onGpsListener?.gpsStatus(true)
            }.addOnFailureListener(context as Activity) { e ->
                when ((e as ApiException).statusCode) {
                    // The user can fix this in a system dialog. The answer goes to the Activity's
                    // onActivityResult with request code GPS_REQUEST, not to onGpsListener.
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                        val resolvableApiException = e as ResolvableApiException
                        resolvableApiException.startResolutionForResult(
                            context as Activity,
                            LocaleConstants.GPS_REQUEST
                        )
                    } catch (sendIntentException: IntentSender.SendIntentException) {
                        Log.i(ContentValues.TAG, "PendingIntent unable to execute request.")
                    }
                    // This status cannot be resolved by a dialog, so the user is only told to go
                    // to Settings. Any other status code falls through the when and is ignored.
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        val errorMessage =
                            "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
                        Log.e("Location Setting", errorMessage)
                        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    interface OnGpsListener {
        fun gpsStatus(isGPSEnable: Boolean)
    }
}
