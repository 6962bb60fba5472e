// Stand-in for eazypermissions' PermissionResult (the outcome of a runtime permission request).
package com.eazypermissions.common.model

sealed class PermissionResult(val requestCode: Int) {
    /** Every asked permission was granted. */
    class PermissionGranted(requestCode: Int) : PermissionResult(requestCode)

    /** The request ended without an answer (the platform returned no results). */
    class PermissionDenied(requestCode: Int, val deniedPermissions: List<String>) : PermissionResult(requestCode)

    /** At least one permission was denied and the platform says a rationale should be shown. */
    class ShowRational(requestCode: Int) : PermissionResult(requestCode)

    /** Denied after asking, with no rationale to show: only the settings screen can grant it. */
    class PermissionDeniedPermanently(requestCode: Int, val permanentlyDeniedPermissions: List<String>) :
        PermissionResult(requestCode)
}
