// Stand-in for code-scanner's CodeScannerView (the view the camera preview is shown in).
package com.budiyev.android.codescanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CodeScannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
