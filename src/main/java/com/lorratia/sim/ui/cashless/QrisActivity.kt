/*
 * Shows a QRIS payment QR code for the registration value and amount passed in the intent, then
 * lets the user save it as a PNG or check whether it was paid. CashlessViewModel's getQris and
 * getQrisStatus live data drive the screen: loading shows the scan animation or a progress bar,
 * status "00" counts as success, and other statuses or errors show an error bottom sheet. All
 * navigation goes through the view model's navEvent, observed here, which either clears the task
 * for MainUser or opens another screen and finishes this one. A broadcast receiver, created in
 * onCreate and registered only between onResume and onPause, can also open the payment status
 * screen. Leaving by back press is allowed only when the QRIS_BACK extra was true.
 */
package com.lorratia.sim.ui.cashless

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import butterknife.BindView
import butterknife.OnClick
import com.airbnb.lottie.LottieAnimationView
import com.lorratia.sim.R
import com.lorratia.sim.data.remote.response.QrisResponse
import com.lorratia.sim.data.remote.response.QrisStatusResponse
import com.lorratia.sim.extensions.EventObserver
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.defaultDirectory
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.isNetworkAvailable
import com.lorratia.sim.extensions.textToImage
import com.lorratia.sim.extensions.timpStampToDateTime
import com.lorratia.sim.extensions.toCurrency
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.base.BaseActivity
import com.lorratia.sim.ui.dialog.bottomSheetError
import com.lorratia.sim.ui.dialog.bottomSheetNoInternet
import com.lorratia.sim.ui.doctor.nav.home.StatusPaymentActivity
import com.lorratia.sim.ui.user.main.MainUser
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream

@AndroidEntryPoint
class QrisActivity : BaseActivity() {

    @BindView(R.id.imageBack)
    lateinit var imageBack: ImageView

    @BindView(R.id.contentQris)
    lateinit var contentQris: LinearLayout

    @BindView(R.id.qrcode)
    lateinit var qrcode: ImageView

    @BindView(R.id.keterangan)
    lateinit var keterangan: TextView

    @BindView(R.id.nominal)
    lateinit var nominal: TextView

    @BindView(R.id.exp)
    lateinit var exp: TextView

    @BindView(R.id.tvReloadQR)
    lateinit var tvReloadQR: TextView

    @BindView(R.id.cvDone)
    lateinit var cvDone: CardView

    @BindView(R.id.progressBarDone)
    lateinit var progressBarDone: ProgressBar

    @BindView(R.id.cvDownload)
    lateinit var cvDownload: CardView

    @BindView(R.id.animScan)
    lateinit var animScan: LottieAnimationView

    private val viewModel by viewModels<CashlessViewModel>()

    /**
     * Used both as the registration sent to the view model and as the PNG file name, so with no
     * QRIS_REG extra the request goes out as "0" and the file is saved as 0.png.
     */
    private var reg: String = "0"
    private var amount: String = "0"
    /**
     * Set only when getQris returns status "00"; done() refuses to query payment status while this
     * is null or empty.
     */
    private var qrContent: String? = null
    /**
     * Read from QRIS_BACK and decides three things: whether imageBack is shown, whether back press
     * leaves, and where a non-"00" payment status sends the user.
     */
    private var isBack: Boolean = false

    companion object {
        private const val TAG = "QrisActivity"
        const val QRIS_BACK = "qrisBack"
        const val QRIS_REG = "qrisReg"
        const val QRIS_AMOUNT = "qrisAmount"
    }

    override fun layoutRes(): Int {
        return R.layout.activity_qris
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.LightTextStatusBar)
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        // Every view access below comes after this call; the @BindView fields are lateinit and
        // throw if read before being set.
        getBind()

        intent?.extras?.let { extras ->
            isBack = extras.getBoolean(QRIS_BACK)
            imageBack.visibility = if (isBack) View.VISIBLE else View.GONE
            extras.getString(QRIS_REG)?.let { reg = it }
            extras.getString(QRIS_AMOUNT)?.let { amount = it }
        }

        nominal.text = "Rp. ${amount.toCurrency()}"
        keterangan.text = reg

        viewModel.getQris.observe(this) { state ->
            when (state) {
                is State.Loading -> {
                    tvReloadQR.gone()
                    animScan.visible()
                }
                is State.Success -> {
                    animScan.gone()
                    // Only "00" fills the QR image; any other status leaves qrContent as it was
                    // and shows the reload text so the user can request again.
                    if (state.data.status == "00") {
                        qrContent = state.data.data?.qrContent
                        // Renders the QR content text as a 500 by 500 bitmap; with null content
                        // the image view is given a null bitmap and goes blank.
                        val bitmap = state.data.data?.qrContent?.textToImage(500, 500)
                        qrcode.setImageBitmap(bitmap)
                        exp.text = String.format(
                            resources.getString(R.string.berlaku_hingga_s),
                            state.data.expired_qr?.timpStampToDateTime()
                        )
                    } else {
                        state.data.message?.let { bottomSheetError(layoutInflater, it) }
                        tvReloadQR.visible()
                    }
                }
                is State.Error -> {
                    tvReloadQR.visible()
                    animScan.gone()
                    bottomSheetError(layoutInflater, state.message)
                }
            }
        }

        viewModel.getQrisStatus.observe(this) { state ->
            when (state) {
                is State.Loading -> {
                    cvDone.gone(); progressBarDone.visible()
                }
                is State.Success -> {
                    progressBarDone.gone(); cvDone.visible()
                    // "00" means paid and opens the status screen. Otherwise a screen opened with
                    // QRIS_BACK simply returns, and one without it goes to MainUser with the task
                    // cleared.
                    if (state.data.status == "00") {
                        viewModel.navEvent(Pair(StatusPaymentActivity::class, bundleOf("isPublic" to true)))
                    } else if (isBack) {
                        onBackPressed()
                    } else {
                        viewModel.navEvent(Pair(MainUser::class, null))
                    }
                }
                is State.Error -> {
                    progressBarDone.gone(); cvDone.visible()
                    bottomSheetError(layoutInflater, state.message)
                }
            }
        }
        // Runs only after both observers are attached, so the first loading state already reaches
        // the UI.
        getQR()

        viewModel.navEvent.observe(this, EventObserver { (cls, bundle) ->
            val intent = Intent(this, cls.java)
            // MainUser is started with NEW_TASK and CLEAR_TASK, which removes this activity as
            // well, so no finish() is needed there and any bundle is ignored. Every other target
            // gets the bundle and this screen finishes.
            if (cls.java == MainUser::class.java) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            } else {
                bundle?.let { intent.putExtras(it) }
                startActivity(intent)
                finish()
            }
        })

        // An OPEN_NEW_ACTIVITY broadcast from within this app leads to the payment status screen.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val bundle = bundleOf(
                    "isPublic" to true
                )
                viewModel.navEvent(Pair(StatusPaymentActivity::class, bundle))
            }
        }
    }

    /**
     * The receiver stays null until onCreate assigns it, so registration in onResume always sees
     * the object.
     */
    private val intentFilter = IntentFilter("OPEN_NEW_ACTIVITY")
    private var broadcastReceiver: BroadcastReceiver? = null

    private fun getQR() {
        if (isNetworkAvailable()) {
            viewModel.getQris(
                reg,
                amount,
                LocalePreference.getFCM(this).toString()
            )
        } else {
            // Offline, no request is made; the animation is hidden and the reload text shown so
            // the user can retry through reloadQR.
            animScan.gone()
            tvReloadQR.visible()
            bottomSheetNoInternet(layoutInflater, 0).show()
        }
    }

    /**
     * Saves contentQris as it is drawn on screen, including amount, description and expiry text,
     * to defaultDirectory/<reg>.png. FileOutputStream truncates an existing file, so saving twice
     * for the same reg overwrites it. PNG is lossless, so the quality value 100 has no effect. Any
     * exception shows the failure toast, and the finally block turns the drawing cache off whether
     * or not the save worked.
     */
    @OnClick(R.id.cvDownload)
    fun download() {
        cvDownload.didTapButton()
        contentQris.isDrawingCacheEnabled = true
        val bitmap: Bitmap = contentQris.drawingCache
        val file = File("${this.defaultDirectory()}/$reg.png")
        try {
            if (!file.exists()) file.createNewFile()
            FileOutputStream(file).use { fileOutPutStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutPutStream)
            }
            contentQris.invalidate()
            toastShort(
                resources.getString(R.string.save_qris_berhasil)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            toastShort(
                resources.getString(R.string.save_qris_gagal)
            )
        } finally {
            contentQris.isDrawingCacheEnabled = false
        }
    }

    /**
     * Checks payment status after a 550 ms delay on the main thread. Network is checked first,
     * then qrContent, so no status request is ever sent before a QR code has been received.
     */
    @OnClick(R.id.cvDone)
    fun done() {
        cvDone.didTapButton()
        val handler = Handler()
        handler.postDelayed({
            if (isNetworkAvailable()) {
                if (qrContent.isNullOrEmpty())
                    toastShort(
                        resources.getString(R.string.qr_code_not_get)
                    )
                else
                    viewModel.getQrisStatus(
                        reg
                    )
            } else bottomSheetNoInternet(layoutInflater, 0).show()
        }, 550)
    }

    @OnClick(R.id.tvReloadQR)
    fun reloadQR() {
        getQR()
    }

    override fun onBackPressed() {
        if (isBack) super.onBackPressed()
        else toastShort(resources.getString(R.string.selesaikan_proses_ini))
    }

    /**
     * imageBack is only visible when isBack is true, so this tap normally ends in
     * super.onBackPressed().
     */
    @OnClick(R.id.imageBack)
    fun back() {
        onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
        ContextCompat.registerReceiver(
            this,
            broadcastReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /** Registered on each resume, so released on each pause. */
    override fun onPause() {
        broadcastReceiver?.let { unregisterReceiver(it) }
        super.onPause()
    }
}
