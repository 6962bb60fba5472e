// Stand-in for fetch2's HttpUrlConnectionDownloader (downloads over java.net.HttpURLConnection).
package com.tonyodev.fetch2

import com.tonyodev.fetch2core.Downloader
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * fileDownloaderType is ignored here and the body is read as one stream, whereas fetch2's PARALLEL
 * downloads in parts.
 */
class HttpUrlConnectionDownloader(val fileDownloaderType: Downloader.FileDownloaderType) : Downloader {

    override fun open(url: String): Downloader.Response {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 20_000
        connection.readTimeout = 20_000
        connection.instanceFollowRedirects = true
        connection.requestMethod = "GET"
        val code = connection.responseCode
        if (code !in 200..299) {
            connection.disconnect()
            throw IOException("HTTP $code for $url")
        }
        return Downloader.Response(connection.contentLengthLong, connection.inputStream) { connection.disconnect() }
    }
}
