// Stand-in for fetch2's Fetch (queues HTTP downloads to files and reports their progress to observers).
package com.tonyodev.fetch2

import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import com.tonyodev.fetch2.exception.FetchException
import com.tonyodev.fetch2core.FetchObserver
import com.tonyodev.fetch2core.Func
import com.tonyodev.fetch2core.Reason
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException

/**
 * Downloads live only in this object's memory, so a new instance knows none of them; fetch2 itself
 * keeps downloads in a database, where they outlast the instance.
 */
class Fetch private constructor(private val config: FetchConfiguration) {

    companion object Impl {
        /** Makes a new Fetch instance working with [fetchConfiguration]. */
        fun getInstance(fetchConfiguration: FetchConfiguration): Fetch = Fetch(fetchConfiguration)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val executor: ExecutorService = Executors.newFixedThreadPool(config.concurrentLimit)
    private val observers = HashMap<Int, MutableList<FetchObserver<Download>>>()
    private val jobs = HashMap<Int, Job>()

    @Volatile
    private var closed = false

    val isClosed: Boolean
        get() = closed

    /** Forgets every download this instance knows and stops those running; finished files stay. */
    fun removeAll(): Fetch {
        checkOpen()
        val all = synchronized(jobs) { jobs.values.toList().also { jobs.clear() } }
        for (job in all) job.cancel()
        return this
    }

    fun attachFetchObserversForDownload(id: Int, vararg fetchObservers: FetchObserver<Download>): Fetch {
        checkOpen()
        synchronized(observers) {
            val list = observers.getOrPut(id) { ArrayList() }
            for (observer in fetchObservers) if (!list.contains(observer)) list.add(observer)
        }
        return this
    }

    fun removeFetchObserversForDownload(id: Int, vararg fetchObservers: FetchObserver<Download>): Fetch {
        checkOpen()
        synchronized(observers) {
            observers[id]?.removeAll(fetchObservers.toSet())
        }
        return this
    }

    /**
     * Queues [request]. [func] gets the queued request, [func2] the reason it could not be queued;
     * both run on the main thread. How the download goes is told to the observers.
     */
    fun enqueue(request: Request, func: Func<Request>? = null, func2: Func<Error>? = null): Fetch {
        checkOpen()
        val scheme = request.url.substringBefore(':', "").lowercase()
        if (scheme != "http" && scheme != "https") {
            mainHandler.post { func2?.call(Error(IllegalArgumentException("Not an HTTP URL: " + request.url))) }
            return this
        }
        if (request.file.isEmpty()) {
            mainHandler.post { func2?.call(Error(IllegalArgumentException("No file to download into"))) }
            return this
        }
        val job = Job(request)
        val previous = synchronized(jobs) { jobs.put(request.id, job) }
        previous?.cancel()
        // Posted before the job starts, so func runs before the first observer call.
        mainHandler.post { func?.call(request) }
        try {
            job.future = executor.submit(job)
        } catch (e: RejectedExecutionException) {
            synchronized(jobs) { jobs.remove(request.id) }
            mainHandler.post { func2?.call(Error(e)) }
        }
        return this
    }

    /** Stops all downloads and releases the instance; using it afterwards throws FetchException. */
    fun close() {
        if (closed) return
        closed = true
        val all = synchronized(jobs) { jobs.values.toList().also { jobs.clear() } }
        for (job in all) job.cancel()
        executor.shutdownNow()
        synchronized(observers) { observers.clear() }
    }

    private fun checkOpen() {
        if (closed) throw FetchException("This Fetch instance has been closed")
    }

    private fun report(download: Download, reason: Reason) {
        mainHandler.post {
            if (closed) return@post
            val targets = synchronized(observers) { observers[download.id]?.toList() } ?: return@post
            for (observer in targets) observer.onChanged(download, reason)
        }
    }

    private fun isNetworkConnected(): Boolean = try {
        val cm = config.appContext.getSystemService(ConnectivityManager::class.java)
        @Suppress("DEPRECATION")
        cm?.activeNetworkInfo?.isConnected ?: true
    } catch (e: SecurityException) {
        true
    }

    private inner class Job(val request: Request) : Runnable {
        @Volatile
        var cancelled = false
        var future: Future<*>? = null

        fun cancel() {
            cancelled = true
            future?.cancel(true)
        }

        override fun run() {
            while (!cancelled) {
                try {
                    download()
                    return
                } catch (e: IOException) {
                    if (cancelled) return
                    if (config.retryOnNetworkGain && !isNetworkConnected()) {
                        // Offline: wait for the network to come back, then start over.
                        while (!cancelled && !isNetworkConnected()) {
                            try {
                                Thread.sleep(2000)
                            } catch (ie: InterruptedException) {
                                return
                            }
                        }
                        // The retry writes the file again from its first byte, because download()
                        // opens it without appending; fetch2 keeps the partial file and resumes it
                        // where the server allows.
                        continue
                    }
                    File(request.file).delete()
                    report(snapshot(0, -1, -1, -1), Reason.DOWNLOAD_ERROR)
                    return
                }
            }
        }

        private fun download() {
            val file = File(request.file)
            file.parentFile?.mkdirs()
            config.httpDownloader.open(request.url).use { response ->
                var total = response.contentLength
                var downloaded = 0L
                report(snapshot(0, total, -1, -1), Reason.DOWNLOAD_STARTED)
                val started = now()
                var lastTime = started
                var lastBytes = 0L
                FileOutputStream(file).use { out ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = response.body.read(buffer)
                        if (n < 0) break
                        if (cancelled) {
                            out.close()
                            file.delete()
                            return
                        }
                        out.write(buffer, 0, n)
                        downloaded += n
                        val now = now()
                        // Progress goes out at most every 500 ms, a fixed interval here; fetch2
                        // takes the interval from setProgressReportingInterval in its
                        // configuration.
                        if (now - lastTime >= 500) {
                            val speed = (downloaded - lastBytes) * 1000 / (now - lastTime)
                            lastTime = now
                            lastBytes = downloaded
                            report(snapshot(downloaded, total, speed, eta(downloaded, total, speed)), Reason.DOWNLOAD_PROGRESS_CHANGED)
                        }
                    }
                }
                if (cancelled) {
                    file.delete()
                    return
                }
                if (total < 0) total = downloaded
                val elapsed = now() - started
                val speed = if (elapsed > 0) downloaded * 1000 / elapsed else downloaded
                report(snapshot(downloaded, total, speed, 0), Reason.DOWNLOAD_PROGRESS_CHANGED)
                report(snapshot(downloaded, total, speed, 0), Reason.DOWNLOAD_COMPLETED)
            }
        }

        /** Wall-clock milliseconds for speed and ETA (monotonic, independent of any test clock). */
        private fun now(): Long = System.nanoTime() / 1_000_000

        private fun eta(downloaded: Long, total: Long, speed: Long): Long =
            if (total > 0 && speed > 0) (total - downloaded) * 1000 / speed else -1

        private fun snapshot(downloaded: Long, total: Long, speed: Long, eta: Long) =
            Download(request.id, request.url, request.file, downloaded, total, speed, eta)
    }
}
