// Stand-in for code-scanner's DecodeCallback (told the code that was read).
package com.budiyev.android.codescanner

import com.google.zxing.Result

fun interface DecodeCallback {
    fun onDecoded(result: Result)
}
