/*
 * Shows a non-cancelable dialog that downloads a PDF with the Fetch library, shows its progress
 * and opens the file when it finishes. The caller passes a URL and a nik through arguments read in
 * onCreateDialog, and onViewCreated then builds the file name, configures Fetch, attaches this
 * dialog as observer of the request and queues it. onChanged reacts only to events for the stored
 * request. Completion, errors and the cancel button all go through tryDismiss, and onDestroy
 * detaches the observer and closes the Fetch instance if it is still open.
 */
package com.lorratia.sim.ui.dialog

import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.lorratia.sim.R
import com.lorratia.sim.extensions.documentDirectory
import com.lorratia.sim.extensions.downloadProgress
import com.lorratia.sim.extensions.getDownlaoadETA
import com.lorratia.sim.extensions.getDownloadSpeed
import com.lorratia.sim.extensions.getLocaleCurrentDateTimeWCO
import com.lorratia.sim.extensions.logMuchi
import com.lorratia.sim.extensions.openPDF
import com.lorratia.sim.extensions.toastShort
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.HttpUrlConnectionDownloader
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.exception.FetchException
import com.tonyodev.fetch2core.Downloader
import com.tonyodev.fetch2core.FetchObserver
import com.tonyodev.fetch2core.Reason
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DownloadDialog : DialogFragment(), FetchObserver<Download> {

    @BindView(R.id.tvSpeed)
    lateinit var tvSpeed: TextView

    @BindView(R.id.tvEta)
    lateinit var tvEta: TextView

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.tvCancel)
    lateinit var tvCancel: TextView

    /**
     * Filled from the arguments in onCreateDialog, and only there; they stay null if no arguments
     * were set.
     */
    private var nik: String? = null
    private var url: String? = null
    private var fetch: Fetch? = null
    private var request: Request? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AlertDialogFragmentStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            nik = it.getString(NIK_DOWNLOAD)
            url = it.getString(URL_DOWNLOAD)
            return super.onCreateDialog(savedInstanceState)
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_download, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no URL nothing is queued, so fetch and request stay null and onDestroy has nothing
        // to close.
        if (url.isNullOrEmpty()) {
            context?.apply {
                toastShort("Failed, URL Not Found")
            }
            tryDismiss()
        } else {
            try {
                progressBar.isIndeterminate = true
                val drawable = progressBar.indeterminateDrawable
                drawable.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                // For a nik of 123 this gives "123-" followed by the current date-time text and
                // ".pdf".
                val filename = "$nik" + "-" + "${getLocaleCurrentDateTimeWCO()}" + ".pdf"
                // Allows up to 3 downloads at once, retries when the network comes back, and uses
                // the parallel HttpUrlConnection downloader.
                val fetchConfiguration = FetchConfiguration.Builder(requireContext()).setDownloadConcurrentLimit(3).apply { enableRetryOnNetworkGain(true) }.setHttpDownloader(
                        HttpUrlConnectionDownloader(Downloader.FileDownloaderType.PARALLEL)
                ).build()

                // Forgets every download this Fetch instance already tracks before the new request
                // is queued; their files stay.
                fetch = Fetch.Impl.getInstance(fetchConfiguration).removeAll()
                // The file is saved under the app's document directory.
                val tempRequest = Request("$url", "${requireContext().documentDirectory()}/$filename")

                request = tempRequest
                // The observer is attached by the request's id before it is queued, so every event
                // from the start reaches onChanged. The success callback stores the request Fetch
                // returns, and the failure callback logs, shows a toast and closes the dialog.
                fetch?.attachFetchObserversForDownload(tempRequest.id, this)?.enqueue(tempRequest, { updatedRequest ->
                    request = updatedRequest
                }, {
                    logMuchi("${it.throwable}")
                    context?.toastShort("Download Error")
                    tryDismiss()
                })

            } catch (exception: IllegalStateException) {
                // requireContext throws IllegalStateException when the fragment is detached, and
                // this catch absorbs it.
                exception.printStackTrace()
            }
        }
    }

    /**
     * Events for other downloads are ignored because of the id check.
     */
    override fun onChanged(data: Download, reason: Reason) {
        try {
            if (request?.id == data.id) {
                if (reason == Reason.DOWNLOAD_COMPLETED) {
                    // requireActivity throws IllegalStateException when the fragment is detached,
                    // and the outer catch absorbs it.
                    requireActivity().openPDF(data.file)
                    tryDismiss()
                }
                if (reason == Reason.DOWNLOAD_STARTED) {
                    // The bar turns from a spinner into a determinate bar at the start, so the
                    // progress values set below become visible.
                    progressBar.isIndeterminate = false
                }
                if (reason == Reason.DOWNLOAD_PROGRESS_CHANGED) {
                    tvSpeed.text = getDownloadSpeed(data.downloadedBytesPerSecond)
                    tvEta.text = getDownlaoadETA(data.etaInMilliSeconds)
                    progressBar.progress = downloadProgress(data.downloaded, data.total)
                }
                if (reason == Reason.DOWNLOAD_ERROR) {
                    context?.apply {
                        toastShort("Download Failed")
                    }
                    tryDismiss()
                }
            }
        } catch (exp: IllegalStateException) {
            exp.printStackTrace()
        }
    }

    /**
     * dismiss can throw IllegalStateException, and then the dialog is only made non-cancelable.
     */
    private fun tryDismiss() = try {
        dismiss()
    } catch (exp: IllegalStateException) {
        dialog?.setCancelable(false)
    }

    @OnClick(R.id.tvCancel)
    fun cancelDownload() {
        try {
            if (request != null) {
                // The observer is removed before close so that no more events reach this dialog
                // while it is going away.
                fetch?.removeFetchObserversForDownload(request!!.id, this)
            }
            // Once closed, isClosed is true and onDestroy skips its own cleanup.
            fetch?.close()
        } catch (ex: FetchException) {
            ex.printStackTrace()
        }
        tryDismiss()
    }

    /** Completion and errors dismiss the dialog too, so the observer and the Fetch are released here. */
    override fun onDestroy() {
        super.onDestroy()
        if (fetch?.isClosed == false) {
            request?.let { fetch?.removeFetchObserversForDownload(it.id, this) }
            fetch?.close()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle is emptied after super has written to it, so none of this dialog's saved
        // state is carried into a recreated one.
        outState.clear()
    }

    companion object {
        const val URL_DOWNLOAD = "urlDownload"
        const val NIK_DOWNLOAD = "nikDownload"

        /**
         * Any dialog already shown under the same tag is removed in the same transaction, so at
         * most one DownloadDialog shows through this method. With isCancelable false, back presses
         * and outside touches do not close it.
         */
        fun downloadDialog(fm: FragmentManager, args: Bundle) {
            val dialog = DownloadDialog()
            dialog.arguments = args
            val ft = fm.beginTransaction()
            fm.findFragmentByTag("DownloadDialog")?.let {
                ft.remove(it)
            }
            dialog.isCancelable = false
            dialog.show(ft, "DownloadDialog")
        }
    }
}
