/*
 * Main screen for doctors, with bottom navigation over three navigation graphs whose current
 * NavController drives the action bar and up navigation. On Android 13 and later it also requests
 * notification permission in a coroutine on the main thread, and asks again for as long as the
 * result is ShowRational. The coroutine scope belongs to parentJob, which is cancelled in
 * onDestroy, so a pending request ends with the activity.
 */
package com.lorratia.sim.ui.doctor.main

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.ui.setupActionBarWithNavController
import butterknife.BindView
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.coroutinespermission.PermissionManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorratia.sim.R
import com.lorratia.sim.extensions.goToSettings
import com.lorratia.sim.extensions.setupWithNavController
import com.lorratia.sim.extensions.toastLong
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainDoctor : BaseActivity() {
    @BindView(R.id.navigationBottom)
    lateinit var navigationBottom: BottomNavigationView
    private var currentNavController: LiveData<NavController>? = null

    /**
     * Cancelling this job in onDestroy cancels every coroutine launched in coroutineScope.
     */
    private val parentJob = Job()
    private val coroutineScope = CoroutineScope(parentJob + Dispatchers.Default)

    override fun layoutRes(): Int {
        return R.layout.main_doctor
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        getBind()
        // When state is restored, the navigation is built in onRestoreInstanceState instead, so it
        // is set up once in either case.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }
        // Marks the user as logged in each time this activity is created.
        LocalePreference.setIsLogin(this)
        getPermission()
    }

    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        try {
            setupBottomNavigationBar()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Called on first creation and when restoring state.
     */
    private fun setupBottomNavigationBar() {
        val navGraphIds = listOf(
            R.navigation.home_doctor, R.navigation.act_doctor,
            R.navigation.profile_doctor
        )
        // Returns LiveData holding the NavController of the selected tab, and it changes when the
        // user switches tabs.
        val controller = navigationBottom.setupWithNavController(navGraphIds = navGraphIds, fragmentManager = supportFragmentManager, intent = intent, containerId = R.id.navHostContainer)
        // The action bar title and up button follow whichever tab's controller is current.
        controller.observe(this, Observer { navController ->
            setupActionBarWithNavController(navController)
        })
        currentNavController = controller
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false before the navigation is set up or while no controller value has been
        // emitted.
        return currentNavController?.value?.navigateUp() ?: false
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            parentJob.cancel()
        } catch (ex: RuntimeException) {
            ex.printStackTrace()
        }
    }

    private fun getPermission() {
        try {
            // The request runs on Main because it needs the activity. Below Tiramisu the coroutine
            // does nothing.
            coroutineScope.launch(Dispatchers.Main) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val permissions: Array<String> = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                    // Suspends until the user answers, then returns the result for this request
                    // code.
                    val permissionResult = PermissionManager.requestPermissions(
                            this@MainDoctor,
                            REQ_PERMISSIONS_REQUEST_CODE,
                            *permissions)
                    handleResultPermissions(permissionResult)
                }
            }
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }

    private fun handleResultPermissions(permissionResult: PermissionResult) {
        when (permissionResult) {
            is PermissionResult.PermissionGranted -> {}
            is PermissionResult.PermissionDenied -> {}
            is PermissionResult.ShowRational -> {
                // Asks again when a rationale is due, which repeats until the permission is
                // granted, denied or permanently denied.
                if (permissionResult.requestCode == REQ_PERMISSIONS_REQUEST_CODE) {
                    getPermission()
                }
            }
            is PermissionResult.PermissionDeniedPermanently -> {
                if (permissionResult.requestCode == REQ_PERMISSIONS_REQUEST_CODE) {
                    toastLong(resources.getString(R.string.notification_denied))
                }
                // Opens the settings screen whatever the request code, so the user can enable
                // notifications there.
                goToSettings()
            }
        }
    }

    companion object {
        private const val REQ_PERMISSIONS_REQUEST_CODE = 1000
        private const val TAG = "MainDoctor"
    }
}
