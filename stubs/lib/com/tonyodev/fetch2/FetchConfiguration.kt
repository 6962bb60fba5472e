// Stand-in for fetch2's FetchConfiguration (settings of a Fetch instance).
package com.tonyodev.fetch2

import android.content.Context
import com.tonyodev.fetch2core.Downloader

class FetchConfiguration private constructor(
    val appContext: Context,
    val concurrentLimit: Int,
    val retryOnNetworkGain: Boolean,
    val httpDownloader: Downloader
) {
    class Builder(context: Context) {
        private val appContext = context.applicationContext ?: context
        private var concurrentLimit = 1
        private var retryOnNetworkGain = false
        private var httpDownloader: Downloader = HttpUrlConnectionDownloader(Downloader.FileDownloaderType.PARALLEL)

        /** How many downloads may run at the same time. */
        fun setDownloadConcurrentLimit(downloadConcurrentLimit: Int): Builder {
            concurrentLimit = if (downloadConcurrentLimit < 1) 1 else downloadConcurrentLimit
            return this
        }

        /** When a download fails while the device is offline, wait for the network and try again. */
        fun enableRetryOnNetworkGain(enabled: Boolean): Builder {
            retryOnNetworkGain = enabled
            return this
        }

        fun setHttpDownloader(downloader: Downloader): Builder {
            httpDownloader = downloader
            return this
        }

        fun build(): FetchConfiguration =
            FetchConfiguration(appContext, concurrentLimit, retryOnNetworkGain, httpDownloader)
    }
}
