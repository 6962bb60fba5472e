// Stand-in for fetch2core's Downloader (the HTTP client a Fetch instance downloads through).
package com.tonyodev.fetch2core

import java.io.Closeable
import java.io.IOException
import java.io.InputStream

interface Downloader {

    /** How the file is fetched. This stand-in always reads the body as one stream. */
    enum class FileDownloaderType { PARALLEL }

    /** Opens [url] for reading; throws IOException when the server does not answer with the body. */
    @Throws(IOException::class)
    fun open(url: String): Response

    /** An open response: its body and its length in bytes (-1 when the server does not say). */
    class Response(val contentLength: Long, val body: InputStream, private val onClose: () -> Unit) : Closeable {
        override fun close() {
            try {
                body.close()
            } finally {
                onClose()
            }
        }
    }
}
