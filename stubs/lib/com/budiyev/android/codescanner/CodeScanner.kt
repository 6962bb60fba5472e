// Stand-in for code-scanner's CodeScanner; the camera is a device here, so its frame is the image file named by system property sim.scanner.image.
package com.budiyev.android.codescanner

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * startPreview() reads the frame (the image file named by system property sim.scanner.image) on a
 * background thread, decodes a code in it with zxing and calls decodeCallback on the main thread.
 * With no frame, or no code in it, errorCallback is called instead. In ScanMode.SINGLE the preview
 * stops after a decode, so startPreview() must be called again to read the next code.
 */
class CodeScanner(context: Context, scannerView: CodeScannerView) {

    companion object {
        const val CAMERA_BACK = -1
        private const val SYSTEM_PROPERTY_IMAGE = "sim.scanner.image"

        @JvmField
        val ALL_FORMATS: List<BarcodeFormat> = BarcodeFormat.values().toList()
    }

    var camera: Int = CAMERA_BACK
    var formats: List<BarcodeFormat> = ALL_FORMATS
    var autoFocusMode: AutoFocusMode = AutoFocusMode.SAFE
    var scanMode: ScanMode = ScanMode.SINGLE
    var isAutoFocusEnabled: Boolean = true
    var isFlashEnabled: Boolean = false
    var decodeCallback: DecodeCallback? = null
    var errorCallback: ErrorCallback? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var previewing = false

    /** Bumped by every start and release, so a frame read for an earlier preview is dropped. */
    @Volatile
    private var generation = 0

    /** Opens the "camera" and reads one frame; does nothing while a preview is already running. */
    fun startPreview() {
        if (previewing) return
        previewing = true
        val current = ++generation
        val hints = mapOf(
            DecodeHintType.POSSIBLE_FORMATS to formats,
            DecodeHintType.TRY_HARDER to true
        )
        Thread {
            var result: Result? = null
            var error: Throwable? = null
            try {
                result = readFrame(hints)
            } catch (e: Exception) {
                error = e
            }
            mainHandler.post {
                if (current != generation || !previewing) return@post
                // SINGLE: the preview stops after each frame it reports.
                previewing = false
                if (result != null) decodeCallback?.onDecoded(result) else errorCallback?.onError(error!!)
            }
        }.start()
    }

    /** Closes the "camera" and drops a frame still being read; startPreview() opens it again. */
    fun releaseResources() {
        previewing = false
        generation++
    }

    private fun readFrame(hints: Map<DecodeHintType, Any>): Result {
        val path = System.getProperty(SYSTEM_PROPERTY_IMAGE)
        if (path.isNullOrEmpty()) throw IOException("No camera frame: system property $SYSTEM_PROPERTY_IMAGE is not set")
        if (!File(path).canRead()) throw IOException("No camera frame: cannot read $path")
        val bitmap = FileInputStream(path).use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("No camera frame: $path is not an image")
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        bitmap.recycle()
        val source = RGBLuminanceSource(width, height, pixels)
        val reader = MultiFormatReader()
        reader.setHints(hints)
        return try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: NotFoundException) {
            try {
                reader.decodeWithState(BinaryBitmap(GlobalHistogramBinarizer(source)))
            } catch (e2: NotFoundException) {
                throw IOException("No code found in $path")
            }
        } finally {
            reader.reset()
        }
    }
}
