/*
 * Hosts the user area: it builds a bottom navigation over three navigation graphs and keeps the
 * selected NavController for up navigation. On each creation it writes login and register flags to
 * LocalePreference, then asks for runtime permissions in a coroutine on the main dispatcher. A
 * grant turns on GPS and logs location updates, a rationale result asks again, and a permanent
 * denial shows a toast and opens settings. Cancelling parentJob in onDestroy stops any permission
 * request still waiting.
 */
package com.lorratia.sim.ui.user.main

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.ui.setupActionBarWithNavController
import butterknife.BindView
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.coroutinespermission.PermissionManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorratia.sim.R
import com.lorratia.sim.constant.LocaleConstants
import com.lorratia.sim.extensions.goToSettings
import com.lorratia.sim.extensions.setupWithNavController
import com.lorratia.sim.extensions.showLog
import com.lorratia.sim.extensions.toastLong
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.base.BaseActivity
import com.lorratia.sim.utils.gps.GpsUtils
import com.lorratia.sim.utils.gps.LocationViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainUser : BaseActivity() {

    companion object {
        private const val TAG = "MainUser"
    }

    @BindView(R.id.navigationBottom)
    lateinit var navigationBottom: BottomNavigationView

    /**
     * Stays null until setupBottomNavigationBar succeeds; while null, onSupportNavigateUp returns
     * false.
     */
    private var currentNavController: LiveData<NavController>? = null
    private val locationVM: LocationViewModel by viewModels()


    override fun layoutRes(): Int = R.layout.main_user
    private var isBack = false

    /**
     * Every coroutine started in coroutineScope is a child of this job, so cancelling it in
     * onDestroy cancels them all.
     */
    private val parentJob = Job()
    private val coroutineScope = CoroutineScope( parentJob + Dispatchers.Default )

    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        // setupBottomNavigationBar reads the lateinit @BindView field navigationBottom, so it runs
        // only after getBind.
        getBind()
        // The bottom navigation is built here only on a fresh start. On recreation, it is rebuilt
        // in onRestoreInstanceState instead.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }
        // These flags are written on every creation, recreation included.
        LocalePreference.setIsLogin(this)
        LocalePreference.setIsRegister(this , false)
        // Runs on every onCreate, so a recreated activity asks for permissions again.
        getPermission()
    }


    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        try {
            // A failure here is printed and swallowed, leaving currentNavController unset on this
            // instance.
            setupBottomNavigationBar()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupBottomNavigationBar() {

        // The order of this list is the order in which the graphs are handed to
        // setupWithNavController.
        val navGraphIds = listOf(
            R.navigation.home_user,
            R.navigation.act_user,
            R.navigation.profile_user)

        // Setup the bottom navigation view with a list of navigation graphs
        val controller = navigationBottom.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.navHostContainer,
            intent = intent
        )

        // Whenever the selected controller changes, setup the action bar.
        controller.observe(this) { navController ->
            setupActionBarWithNavController( navController )
        }
        currentNavController = controller
    }

    override fun onSupportNavigateUp(): Boolean {
        // Delegates to the controller of the selected tab and returns false when no controller has
        // been set yet.
        return currentNavController?.value?.navigateUp() ?: false
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            parentJob.cancel()
        } catch ( e: RuntimeException ) { e.printStackTrace() }
    }

    private fun getPermission() {
        try {
            // Dispatchers.Main overrides the scope's Default dispatcher for this coroutine.
            // requestPermissions suspends here until the user answers the dialog.
            coroutineScope.launch ( Dispatchers.Main ){

                // Below API 33 only location is requested, with code LOCATION_REQUEST. From 33
                // on, POST_NOTIFICATIONS is added and the code is PERMISSION_REQUEST. The code
                // decides the toast shown after a permanent denial.
                val permissionResult : PermissionResult =
                    if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ) {
                        PermissionManager.requestPermissions(
                            this@MainUser,
                            LocaleConstants.LOCATION_REQUEST,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    }else{
                        // Android 13+ also needs the runtime notification permission
                        PermissionManager.requestPermissions(
                            this@MainUser,
                            LocaleConstants.PERMISSION_REQUEST,
                            Manifest.permission.POST_NOTIFICATIONS,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    }
                // Runs on the main thread once the suspended request returns its result.
                handleResultPermissions ( permissionResult )
            }
        } catch ( e: IllegalStateException ) {
            e.printStackTrace()
        }
    }


    private fun handleResultPermissions( permissionResult : PermissionResult ){

        when ( permissionResult ) {

            is PermissionResult.PermissionGranted -> {
                // Both request codes lead to the same start of location updates, and any other
                // code is ignored.
                when ( permissionResult.requestCode ) {
                    LocaleConstants.PERMISSION_REQUEST, LocaleConstants.LOCATION_REQUEST -> {
                        startLocationUpdate()
                    }
                }
            }

            is PermissionResult.ShowRational -> {
                when (permissionResult.requestCode) {
                    LocaleConstants.PERMISSION_REQUEST, LocaleConstants.LOCATION_REQUEST -> {
                        // Asks again right away in a new coroutine, which repeats each time a
                        // rationale result comes back.
                        getPermission()
                    }
                }
            }

            is PermissionResult.PermissionDenied -> {}
            is PermissionResult.PermissionDeniedPermanently -> {
                when ( permissionResult.requestCode ) {
                    // PERMISSION_REQUEST also covered notifications, so a general message is shown.
                    // Settings opens in both cases.
                    LocaleConstants.PERMISSION_REQUEST -> toastLong(resources.getString( R.string.permission_denied ) )
                    LocaleConstants.LOCATION_REQUEST -> toastLong(resources.getString( R.string.location_denied ) )
                }
                // Settings opens for every permanent denial, including request codes that match
                // neither toast.
                goToSettings()
            }
        }
    }

    private fun startLocationUpdate(){

        // The GPS callback only logs whether GPS is on, and observation of location data starts
        // whatever that result is.
        GpsUtils( this ).turnGPSOn (
            onGpsListener = object : GpsUtils.OnGpsListener{
                override fun gpsStatus(isGPSEnable: Boolean) {
                    showLog( TAG ,"GPS : $isGPSEnable" )
                }
            }
        )

        // Observed with this activity as lifecycle owner, so updates stop reaching it once it is
        // destroyed.
        locationVM.locationData().observe( this ) {
            showLog("GPS" ,  it.latitude.toString() + " -- " + it.longitude.toString() )
        }
    }


}
