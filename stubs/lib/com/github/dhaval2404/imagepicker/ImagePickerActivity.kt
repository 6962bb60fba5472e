// Stand-in for dhaval2404's ImagePicker screen (starts the gallery or camera, then resizes and compresses the image).
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Started by ImagePicker.Builder.createIntent. Answers RESULT_OK with the Uri of the written image
 * file as data, RESULT_CANCELED when the user backs out, or ImagePicker.RESULT_ERROR.
 */
class ImagePickerActivity : Activity() {

    companion object {
        private const val REQUEST_GALLERY = 4101
        private const val REQUEST_CAMERA = 4102
        private const val STATE_CAMERA_FILE = "imagepicker.state.camera_file"
    }

    private var cameraFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Recreated while the gallery or camera was open: its result is still on its way.
            cameraFile = savedInstanceState.getString(STATE_CAMERA_FILE)?.let { File(it) }
            return
        }
        if (intent.getBooleanExtra(ImagePicker.EXTRA_CAMERA, false)) startCamera() else startGallery()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraFile?.let { outState.putString(STATE_CAMERA_FILE, it.absolutePath) }
    }

    private fun startGallery() {
        val mimeTypes = intent.getStringArrayExtra(ImagePicker.EXTRA_MIME_TYPES)
        val getContent = Intent(Intent.ACTION_GET_CONTENT)
        getContent.type = "image/*"
        getContent.addCategory(Intent.CATEGORY_OPENABLE)
        if (mimeTypes != null) getContent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        try {
            startActivityForResult(getContent, REQUEST_GALLERY)
        } catch (e: ActivityNotFoundException) {
            val pick = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            if (mimeTypes != null) pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            try {
                startActivityForResult(pick, REQUEST_GALLERY)
            } catch (e2: ActivityNotFoundException) {
                fail("No gallery app found")
            }
        }
    }

    private fun startCamera() {
        val file = File(ImagePickerFileProvider.cameraDir(this), "IMG_" + System.currentTimeMillis() + ".jpg")
        cameraFile = file
        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        capture.putExtra(MediaStore.EXTRA_OUTPUT, ImagePickerFileProvider.uriFor(this, file))
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivityForResult(capture, REQUEST_CAMERA)
        } catch (e: ActivityNotFoundException) {
            fail("No camera app found")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA) return
        if (resultCode != RESULT_OK) {
            cameraFile?.delete()
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        val source: Uri? = if (requestCode == REQUEST_CAMERA) {
            cameraFile?.takeIf { it.length() > 0 }?.let { Uri.fromFile(it) }
        } else {
            data?.data
        }
        if (source == null) {
            fail(if (requestCode == REQUEST_CAMERA) "The camera returned no photo" else "No image was picked")
            return
        }
        Thread {
            var result: File? = null
            var error = "Unable to read the image"
            try {
                result = process(source)
            } catch (e: IOException) {
                error = e.message ?: error
            } catch (e: SecurityException) {
                error = e.message ?: error
            }
            runOnUiThread {
                if (result != null) {
                    cameraFile?.takeIf { it != result }?.delete()
                    val answer = Intent()
                    answer.data = Uri.fromFile(result)
                    answer.putExtra(ImagePicker.EXTRA_FILE_PATH, result.absolutePath)
                    // The answer stays inside this app, which may read its file Uri.
                    answer.setPackage(packageName)
                    setResult(RESULT_OK, answer)
                    finish()
                } else {
                    fail(error)
                }
            }
        }.start()
    }

    private fun fail(message: String) {
        setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, message))
        finish()
    }

    /** Writes the image at [source], scaled and compressed as asked, to a new file and returns it. */
    @Throws(IOException::class)
    private fun process(source: Uri): File {
        val maxWidth = intent.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0)
        val maxHeight = intent.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0)
        val maxSizeKb = intent.getIntExtra(ImagePicker.EXTRA_MAX_SIZE_KB, 0)
        val resolver = contentResolver

        // With no size limits set, this stub still copies the picked image into a new file, where
        // the library hands back the picked image's own Uri when it needs neither crop nor
        // compression.
        if (maxWidth <= 0 && maxHeight <= 0 && maxSizeKb <= 0) {
            val bytes = resolver.openInputStream(source)?.use { it.readBytes() } ?: throw IOException("Unable to read the image")
            return write(bytes, extensionOf(resolver.getType(source)))
        }

        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        val input = resolver.openInputStream(source) ?: throw IOException("Unable to read the image")
        input.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IOException("The file is not an image")

        val limitW = if (maxWidth > 0) maxWidth else Int.MAX_VALUE
        val limitH = if (maxHeight > 0) maxHeight else Int.MAX_VALUE
        val options = BitmapFactory.Options()
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= limitW && bounds.outHeight / (sample * 2) >= limitH) sample *= 2
        options.inSampleSize = sample
        var bitmap = resolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IOException("The file is not an image")

        val scale = minOf(1.0, limitW.toDouble() / bitmap.width, limitH.toDouble() / bitmap.height)
        if (scale < 1.0) {
            val w = maxOf(1, (bitmap.width * scale).toInt())
            val h = maxOf(1, (bitmap.height * scale).toInt())
            val scaled = Bitmap.createScaledBitmap(bitmap, w, h, true)
            if (scaled !== bitmap) bitmap.recycle()
            bitmap = scaled
        }

        val out = ByteArrayOutputStream()
        var quality = 90
        while (true) {
            out.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            if (maxSizeKb <= 0 || out.size() <= maxSizeKb * 1024L || quality <= 10) break
            quality -= 10
        }
        bitmap.recycle()
        return write(out.toByteArray(), "jpg")
    }

    private fun extensionOf(mimeType: String?): String = when (mimeType) {
        "image/png" -> "png"
        "image/webp" -> "webp"
        "image/gif" -> "gif"
        else -> "jpg"
    }

    /** Writes [bytes] into the asked folder, or into the cache when that folder cannot be written. */
    private fun write(bytes: ByteArray, extension: String): File {
        val name = "IMG_" + System.currentTimeMillis() + "." + extension
        val asked = intent.getStringExtra(ImagePicker.EXTRA_SAVE_DIR)?.let { File(it) }
        if (asked != null && (asked.isDirectory || asked.mkdirs())) {
            val file = File(asked, name)
            try {
                FileOutputStream(file).use { it.write(bytes) }
                return file
            } catch (e: IOException) {
                file.delete()
            }
        }
        val dir = File(cacheDir, "image_picker").apply { mkdirs() }
        val file = File(dir, name)
        FileOutputStream(file).use { it.write(bytes) }
        return file
    }
}
