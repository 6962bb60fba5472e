// Stand-in for dhaval2404's ImagePicker (picks an image from the gallery or camera, resized and compressed).
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import java.io.File

object ImagePicker {

    /** Result code of the picker's screen when it failed; getError reads why. */
    const val RESULT_ERROR = 64

    internal const val EXTRA_ERROR = "imagepicker.extra.error"
    internal const val EXTRA_FILE_PATH = "imagepicker.extra.file_path"
    internal const val EXTRA_CAMERA = "imagepicker.extra.camera"
    internal const val EXTRA_MIME_TYPES = "imagepicker.extra.mime_types"
    internal const val EXTRA_MAX_WIDTH = "imagepicker.extra.max_width"
    internal const val EXTRA_MAX_HEIGHT = "imagepicker.extra.max_height"
    internal const val EXTRA_MAX_SIZE_KB = "imagepicker.extra.max_size_kb"
    internal const val EXTRA_SAVE_DIR = "imagepicker.extra.save_dir"

    fun with(activity: Activity): Builder = Builder(activity)

    /** The message of a RESULT_ERROR result. */
    fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error"

    class Builder(private val activity: Activity) {
        private var camera = false
        private var mimeTypes: Array<String>? = null
        private var maxWidth = 0
        private var maxHeight = 0
        private var maxSizeKb = 0
        private var saveDir: File? = null

        /** Pick from the gallery (the default). */
        fun galleryOnly(): Builder {
            camera = false
            return this
        }

        /** Take a new photo with the camera. */
        fun cameraOnly(): Builder {
            camera = true
            return this
        }

        fun galleryMimeTypes(mimeTypes: Array<String>): Builder {
            this.mimeTypes = mimeTypes
            return this
        }

        /** Re-encodes the image until it is at most [maxSize] kilobytes. */
        fun compress(maxSize: Int): Builder {
            maxSizeKb = maxSize
            return this
        }

        /** Scales the image down to fit [width] x [height] pixels. */
        fun maxResultSize(width: Int, height: Int): Builder {
            maxWidth = width
            maxHeight = height
            return this
        }

        /** Folder the resulting image is written to (the app's cache when it cannot be written). */
        fun saveDir(file: File): Builder {
            saveDir = file
            return this
        }

        /**
         * Hands [onResult] the intent of the picker's screen; start it for a result. A picked image
         * comes back as RESULT_OK with its file Uri as the data, a failure as RESULT_ERROR.
         */
        fun createIntent(onResult: (Intent) -> Unit) {
            val intent = Intent(activity, ImagePickerActivity::class.java)
            intent.putExtra(EXTRA_CAMERA, camera)
            mimeTypes?.let { intent.putExtra(EXTRA_MIME_TYPES, it) }
            intent.putExtra(EXTRA_MAX_WIDTH, maxWidth)
            intent.putExtra(EXTRA_MAX_HEIGHT, maxHeight)
            intent.putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb)
            saveDir?.let { intent.putExtra(EXTRA_SAVE_DIR, it.absolutePath) }
            onResult(intent)
        }
    }
}
