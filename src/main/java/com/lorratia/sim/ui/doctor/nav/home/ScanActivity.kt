/*
 * Runs a back-camera code scanner that decodes one code at a time and sends the decoded text, with
 * the ID stored in DataPreference, to the view model's scanQR. The scanQR state observer shows or
 * hides the progress bar. When status is 1, it saves the returned fields to DataPreference and
 * emits a navEvent carrying a bundle for VerifDataActivity. For any other status, or an error, it
 * restarts the preview so another code can be scanned. The camera preview starts in onResume and
 * is released in onPause.
 */
package com.lorratia.sim.ui.doctor.nav.home

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.viewModels
import butterknife.BindView
import butterknife.OnClick
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.lorratia.sim.R
import com.lorratia.sim.data.remote.response.DataSimDoctor
import com.lorratia.sim.extensions.EventObserver
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.isNetworkAvailable
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.ui.base.BaseActivity
import com.lorratia.sim.ui.dialog.bottomSheetError
import com.lorratia.sim.ui.dialog.bottomSheetNoInternet
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScanActivity : BaseActivity() {

    companion object {
        private const val TAG = "ScanActivity"
    }

    @BindView(R.id.imageBack)
    lateinit var imageBack: ImageView

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    private val viewModel by viewModels<HomeDoctorViewModel>()
    /**
     * Assigned in startScanning during onCreate, so onResume and onPause check isInitialized
     * before using it.
     */
    private lateinit var codeScanner: CodeScanner

    override fun layoutRes(): Int = R.layout.activity_scan

    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        getBind()
        startScanning()

        // The pair's first element is the activity class to start, and its optional second element
        // is a bundle that is attached as extras only when it is non-null.
        viewModel.navEvent.observe(this, EventObserver {
            startActivity(
                Intent(
                    this, it.first.java
                ).apply { it.second?.let { putExtras(it) } })
        })

        viewModel.scanQR.observe(this) {
            when (it) {
                is State.Loading -> {
                    progressBar.visible()
                }

                is State.Success -> {
                    progressBar.gone()
                    // Any status other than 1 counts as a rejection, so the message is shown and
                    // scanning resumes.
                    if (it.data.status != 1) {
                        toastShort(it.data.message.toString())
                        codeScanner.startPreview()
                    } else {
                        // Stays empty when pilihan_sim is null, so the bundle always carries a
                        // list under "dataSIM".
                        val dataSim = arrayListOf<DataSimDoctor>()
                        it.data.pilihan_sim?.let { listSim -> dataSim.addAll(listSim) }

                        val data = it.data.data_pemohon
                        // data_pemohon may be null, and these values are stored as they are.
                        DataPreference.setIdKesehatan(this, data?.id_kesehatan)
                        DataPreference.setNoPengajuan(this, data?.no_pengajuan)
                        DataPreference.setIsPaid(this, it.data.is_bayar)

                        val args = Bundle().apply {
                            putInt("msth", 0)
                            putParcelableArrayList("dataSIM", dataSim)
                            putParcelable("dataPemohon", data)
                        }
                        // Navigation is emitted as an event and carried out by the navEvent
                        // observer above.
                        viewModel.navEvent(Pair(VerifDataActivity::class, args))
                    }

                }

                is State.Error -> {
                    // Single scan mode stops after each decode, so the preview is restarted before
                    // the error sheet is shown.
                    codeScanner.startPreview()
                    progressBar.gone()

                    bottomSheetError(layoutInflater, it.message)
                }
            }
        }
    }

    private fun startScanning() {
        val scannerView = findViewById<CodeScannerView>(R.id.scanner_view)

        codeScanner = CodeScanner(this, scannerView).apply {
            camera = CodeScanner.CAMERA_BACK
            formats = CodeScanner.ALL_FORMATS
            autoFocusMode = AutoFocusMode.SAFE
            // After one result, decoding stops until startPreview is called again by a tap, by
            // onResume, or by a failed scan.
            scanMode = ScanMode.SINGLE
            isAutoFocusEnabled = true
            isFlashEnabled = false

            decodeCallback = DecodeCallback {
                // The callback is not assumed to run on the main thread, so the view model call
                // and the bottom sheet are posted there.
                runOnUiThread {

                    if (isNetworkAvailable()) {
                        val qrCodeValue = it.text
                        viewModel.scanQR(qrCodeValue, DataPreference.getID(this@ScanActivity).toString())
                    } else {
                        // The preview is not restarted here, so the user must tap the scanner view
                        // to scan again.
                        bottomSheetNoInternet(layoutInflater, 0).show()
                    }
                }
            }

            errorCallback = ErrorCallback {
                runOnUiThread {
                    toastShort("Camera initialization error: ${it.message}")
                }
            }
        }

        scannerView.setOnClickListener {
            codeScanner.startPreview()
        }
    }

    @OnClick(R.id.imageBack)
    fun clickBack() {
        onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        if (::codeScanner.isInitialized) codeScanner.startPreview()
    }

    override fun onPause() {
        // Releases the camera before super.onPause, and onResume starts it again.
        if (::codeScanner.isInitialized) codeScanner.releaseResources()
        super.onPause()
    }

}
