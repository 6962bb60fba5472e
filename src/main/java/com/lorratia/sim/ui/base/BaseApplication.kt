/*
 * Fetches the Firebase Cloud Messaging registration token when the process starts and saves it
 * through LocalePreference once the asynchronous request completes.
 */
package com.lorratia.sim.ui.base

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.lorratia.sim.prefs.LocalePreference
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
open class BaseApplication : Hilt_BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // The listener runs later, after onCreate has returned, so the token is not yet stored
        // when onCreate finishes.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("FCM_TOKEN", "getInstanceId failed", task.exception)
                // On failure the error is only logged and nothing is written.
                return@OnCompleteListener
            }
            // Store the FCM registration token
            LocalePreference.setFCM(this, task.result)
        })
    }

}
