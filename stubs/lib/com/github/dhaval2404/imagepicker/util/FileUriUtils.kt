// Stand-in for dhaval2404's FileUriUtils (turns an image Uri into a readable file path).
package com.github.dhaval2404.imagepicker.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.github.dhaval2404.imagepicker.ImagePickerFileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileUriUtils {

    /**
     * The path of the file behind [uri]: file Uris give their path, content Uris the file the
     * provider names, or else a copy of their content in the app's cache. Null when unreadable.
     */
    fun getRealPath(context: Context, uri: Uri): String? {
        when (uri.scheme) {
            null, "file" -> return uri.path
            "content" -> {
                ImagePickerFileProvider.fileFor(context, uri)?.let { return it.absolutePath }
                dataColumn(context, uri)?.let { return it }
                return copyToCache(context, uri)
            }
        }
        return null
    }

    @Suppress("DEPRECATION")
    private fun dataColumn(context: Context, uri: Uri): String? = try {
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                cursor.getString(0)?.takeIf { File(it).canRead() }
            } else null
        }
    } catch (e: RuntimeException) {
        null
    }

    private fun copyToCache(context: Context, uri: Uri): String? = try {
        val dir = File(context.cacheDir, "image_picker").apply { mkdirs() }
        val file = File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
        val input = context.contentResolver.openInputStream(uri)
        if (input == null) null else {
            input.use { ins -> FileOutputStream(file).use { ins.copyTo(it) } }
            file.absolutePath
        }
    } catch (e: IOException) {
        null
    } catch (e: SecurityException) {
        null
    }
}
