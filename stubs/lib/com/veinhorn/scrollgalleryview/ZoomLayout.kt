// Part of the scrollgalleryview stand-in: a page that holds one image and zooms it with a pinch.
package com.veinhorn.scrollgalleryview

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import android.widget.ImageView

/** The image is scaled and moved inside this untransformed frame, so touch points stay steady. */
@SuppressLint("ViewConstructor")
internal class ZoomLayout(context: Context, private val zoomEnabled: Boolean) : FrameLayout(context) {

    val imageView = ImageView(context)
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val newScale = (scale * detector.scaleFactor).coerceIn(1f, 4f)
            val factor = newScale / scale
            // Keep the point under the fingers in place: t' = f * t + (1 - f) * focus (from the centre).
            val fx = detector.focusX - width / 2f
            val fy = detector.focusY - height / 2f
            scale = newScale
            imageView.scaleX = scale
            imageView.scaleY = scale
            moveTo(factor * imageView.translationX + (1 - factor) * fx, factor * imageView.translationY + (1 - factor) * fy)
            return true
        }
    })

    init {
        clipChildren = true
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!zoomEnabled) return super.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (!scaleDetector.isInProgress && event.pointerCount == 1 && scale > 1f) {
                    moveTo(imageView.translationX + event.x - lastX, imageView.translationY + event.y - lastY)
                }
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Continue the drag from the finger that stays down.
                val stay = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(stay)
                lastY = event.getY(stay)
            }
        }
        // While zoomed in (or pinching), the pager must not take the drag as a page swipe.
        parent?.requestDisallowInterceptTouchEvent(scale > 1f || event.pointerCount > 1)
        return true
    }

    /** Moves the image, kept so that its scaled edges never come inside the frame. */
    private fun moveTo(x: Float, y: Float) {
        val maxX = (scale - 1f) * width / 2f
        val maxY = (scale - 1f) * height / 2f
        imageView.translationX = x.coerceIn(-maxX, maxX)
        imageView.translationY = y.coerceIn(-maxY, maxY)
    }
}
