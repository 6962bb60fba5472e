// Stand-in for eazypermissions' coroutines PermissionManager (suspending runtime permission requests).
package com.eazypermissions.coroutinespermission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.eazypermissions.common.model.PermissionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

object PermissionManager {

    private val nextKey = AtomicInteger()

    /** Asks for [permissions] from [activity] and suspends until the platform answers. */
    suspend fun requestPermissions(
        activity: AppCompatActivity,
        requestCode: Int,
        vararg permissions: String
    ): PermissionResult = request(activity, requestCode, arrayOf(*permissions))

    /** Asks for [permissions] from the activity hosting [fragment] and suspends until the platform answers. */
    suspend fun requestPermissions(
        fragment: Fragment,
        requestCode: Int,
        vararg permissions: String
    ): PermissionResult = request(fragment.requireActivity(), requestCode, arrayOf(*permissions))

    private suspend fun request(
        activity: ComponentActivity,
        requestCode: Int,
        permissions: Array<String>
    ): PermissionResult = withContext(Dispatchers.Main.immediate) {
        if (permissions.all { isGranted(activity, it) }) {
            return@withContext PermissionResult.PermissionGranted(requestCode)
        }
        suspendCancellableCoroutine<PermissionResult> { cont ->
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            // The activity's own result registry carries the platform request and its answer.
            launcher = activity.activityResultRegistry.register(
                "eazypermissions_" + requestCode + "_" + nextKey.incrementAndGet(),
                ActivityResultContracts.RequestMultiplePermissions()
            ) { answers ->
                launcher.unregister()
                if (cont.isActive) cont.resume(toResult(activity, requestCode, answers))
            }
            cont.invokeOnCancellation { launcher.unregister() }
            launcher.launch(permissions)
        }
    }

    private fun isGranted(activity: Activity, permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    private fun toResult(activity: Activity, requestCode: Int, answers: Map<String, Boolean>): PermissionResult {
        if (answers.isEmpty()) {
            // The request was interrupted: nothing was granted, nothing was refused for good.
            return PermissionResult.PermissionDenied(requestCode, emptyList())
        }
        val denied = answers.filterValues { !it }.keys.toList()
        if (denied.isEmpty()) return PermissionResult.PermissionGranted(requestCode)
        if (denied.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            return PermissionResult.ShowRational(requestCode)
        }
        return PermissionResult.PermissionDeniedPermanently(requestCode, denied)
    }
}
