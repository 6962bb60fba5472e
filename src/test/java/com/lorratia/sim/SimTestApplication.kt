package com.lorratia.sim

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import butterknife.internal.DebouncingOnClickListener
import com.google.firebase.FirebaseApp
import com.lorratia.sim.ui.base.BaseApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app under Robolectric, which starts the manifest's content providers only on first use: the
 * default FirebaseApp is made here as FirebaseInitProvider makes it on a device, before the app's
 * own onCreate. The active network has internet, as a device's Wi-Fi has (Robolectric's has none).
 * Each test is a new start of the app, as a new process would be, so the statics of the process
 * that outlive Robolectric's reset are reset: ButterKnife's click debounce is armed again and
 * FileProvider forgets the roots it found under the last test's folders, and the AndroidViewModel
 * factory forgets the last test's application. The local server runs
 * before the app's first call.
 */
class SimTestApplication : BaseApplication() {
    override fun onCreate() {
        TestEnv.server
        FirebaseApp.initializeApp(this)
        val cm = getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        super.onCreate()
    }
}
