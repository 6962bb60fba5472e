/*
 * Groups the app's fixed user-facing messages, integer request codes and one tag string in a
 * single object; messageErrorApi falls back to DEFAULT_ERROR_MESSAGE and matches IOException
 * messages exactly against NO_INET_MESSAGE.
 */
package com.lorratia.sim.constant

object LocaleConstants {
    const val NO_INET_MESSAGE = "No Internet Connection"
    const val DEFAULT_ERROR_MESSAGE = "Ada gangguan di rumah Simpel Pol. Tunggu sebentar, biar kami bereskan. Coba lagi dan kembali nanti."
    const val RC_SIGN_IN = 1
    const val PERMISSION_REQUEST = 1000
    const val LOCATION_REQUEST = 1001
    const val CAMERA_REQUEST = 1002
    const val REQUEST_APP_SETTINGS = 102
    const val GPS_REQUEST = 101
    const val DOWNLOAD_REQUEST = 1234

    // KEY
    const val PICKER_TAG = "PrimeDatePickerBottomSheet"
}
