package com.lorratia.sim.utils.fcm

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * The app's push service: a received message (the payment push) is handed on inside the app as
 * the OPEN_NEW_ACTIVITY broadcast that the payment screens' receivers listen for.
 */
class PushService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        sendBroadcast(Intent("OPEN_NEW_ACTIVITY").setPackage(packageName))
    }
}
