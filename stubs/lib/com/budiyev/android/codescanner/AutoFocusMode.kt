// Stand-in for code-scanner's AutoFocusMode (how the camera keeps focus).
package com.budiyev.android.codescanner

enum class AutoFocusMode { SAFE }
