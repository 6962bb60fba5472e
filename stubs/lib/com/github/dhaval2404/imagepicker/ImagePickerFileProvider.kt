// Stand-in for the file provider of dhaval2404's ImagePicker (lets the camera app write the photo file).
package com.github.dhaval2404.imagepicker

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException

/** Serves the files of [cameraDir] as content://<package>.imagepicker.provider/<file name>. */
class ImagePickerFileProvider : ContentProvider() {

    companion object {
        fun authority(context: Context): String = context.packageName + ".imagepicker.provider"

        fun cameraDir(context: Context): File = File(context.cacheDir, "image_picker/camera").apply { mkdirs() }

        fun uriFor(context: Context, file: File): Uri =
            Uri.Builder().scheme("content").authority(authority(context)).appendPath(file.name).build()

        /** The file behind one of this provider's Uris, or null when the Uri is not one of them. */
        fun fileFor(context: Context, uri: Uri): File? {
            if (uri.authority != authority(context)) return null
            val name = uri.lastPathSegment ?: return null
            if (name.isEmpty() || name == "." || name == ".." || name.contains('/')) return null
            return File(cameraDir(context), name)
        }
    }

    override fun onCreate(): Boolean = true

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = fileFor(context!!, uri) ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        val file = fileFor(context!!, uri) ?: return null
        val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        val cursor = MatrixCursor(columns)
        cursor.addRow(columns.map {
            when (it) {
                OpenableColumns.DISPLAY_NAME -> file.name
                OpenableColumns.SIZE -> file.length()
                else -> null
            }
        })
        return cursor
    }

    /**
     * Always image/jpeg in this stub; androidx FileProvider, which the library's provider extends,
     * derives the type from the file's extension.
     */
    override fun getType(uri: Uri): String = "image/jpeg"

    /**
     * Insert and update quietly do nothing here, where androidx FileProvider throws
     * UnsupportedOperationException.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val file = fileFor(context!!, uri) ?: return 0
        return if (file.delete()) 1 else 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
