package com.lorratia.sim

import com.google.firebase.FirebaseApp
import com.lorratia.sim.ui.base.BaseApplication

/**
 * The app under Robolectric, which starts the manifest's content providers only on first use: the
 * default FirebaseApp is made here as FirebaseInitProvider makes it on a device, before the app's
 * own onCreate.
 */
class SimTestApplication : BaseApplication() {
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
