// Stand-in for code-scanner's ScanMode (SINGLE: the preview stops after each decoded code).
package com.budiyev.android.codescanner

enum class ScanMode { SINGLE }
