// Stand-in for code-scanner's ErrorCallback (told when the camera frame cannot be had or read).
package com.budiyev.android.codescanner

fun interface ErrorCallback {
    fun onError(error: Throwable)
}
