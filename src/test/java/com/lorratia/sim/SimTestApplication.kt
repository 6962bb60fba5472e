package com.lorratia.sim

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import butterknife.internal.DebouncingOnClickListener
import com.google.firebase.FirebaseApp
import com.lorratia.sim.ui.base.BaseApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app under Robolectric, which starts the manifest's content providers only on first use: the
 * default FirebaseApp is made here as FirebaseInitProvider makes it on a device, before the app's
 * own onCreate. The active network has internet, as a device's Wi-Fi has (Robolectric's has none).
 * Each test is a new start of the app, as a new process would be, so ButterKnife's click debounce
 * (a static of the process) is armed again.
 */
class SimTestApplication : BaseApplication() {
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        val cm = getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        super.onCreate()
    }
}
