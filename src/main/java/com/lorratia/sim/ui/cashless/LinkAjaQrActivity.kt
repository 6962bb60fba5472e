/*
 * Shows a payment QR code for the stored order and amount, and lets the user check whether that
 * payment went through. The code requests the QR from CashlessViewModel, renders the returned
 * string as a bitmap, and keeps the returned order id. That order id later drives status checks,
 * both from the status card and from the back button. Both the onBack flag and orderId are shared
 * between the click handlers and the LiveData observers. A navigation event, fired either by a
 * paid status or by a local broadcast, opens StatusPaymentActivity and finishes this screen.
 */
package com.lorratia.sim.ui.cashless

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.OnClick
import com.airbnb.lottie.LottieAnimationView
import com.lorratia.sim.R
import com.lorratia.sim.extensions.EventObserver
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.isNetworkAvailable
import com.lorratia.sim.extensions.textToImage
import com.lorratia.sim.extensions.toCurrency
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.base.BaseActivity
import com.lorratia.sim.ui.dialog.bottomSheetError
import com.lorratia.sim.ui.dialog.bottomSheetNoInternet
import com.lorratia.sim.ui.dialog.bottomSheetStatusPayment
import com.lorratia.sim.ui.doctor.nav.home.StatusPaymentActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LinkAjaQrActivity : BaseActivity() {
    companion object{
        private const val TAG = "LinkAjaQrAactivity"
    }
    override fun layoutRes(): Int = R.layout.activity_linkaja_qr
    @BindView(R.id.ivQr)
    lateinit var ivQr: ImageView
    @BindView(R.id.cvStatus)
    lateinit var cvStatus: CardView
    @BindView(R.id.tvNominal)
    lateinit var tvNominal: TextView
    @BindView(R.id.tvOrderId)
    lateinit var tvOrderId: TextView
    @BindView(R.id.tvReloadQR)
    lateinit var tvReloadQR: TextView
    @BindView(R.id.progressBarStatus)
    lateinit var progressBarStatus: ProgressBar
    @BindView(R.id.animScan)
    lateinit var animScan: LottieAnimationView
    @BindView(R.id.imageBack)
    lateinit var imageBack: ImageView
    private val viewModel by viewModels<CashlessViewModel>()
    /**
     * Set only when a QR response has status "00". While it is null or empty, back leaves at once
     * and a status check shows a toast instead of calling the view model.
     */
    private var orderId : String ?= null
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Any broadcast with this action that arrives while the activity is resumed sends the user to
     * the payment status screen.
     */
    private val intentFilter = IntentFilter("OPEN_NEW_ACTIVITY")
    // set while the status check triggered by the back button is in progress
    private var onBack = false


    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.LightTextStatusBar)
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)

        getBind()
        viewModel.getQR.observe(this) { state ->
            when(state){
                is State.Loading -> {
                    cvStatus.gone()
                    tvReloadQR.gone()
                    progressBarStatus.visible()
                    animScan.visible()
                }
                is State.Success -> {
                    progressBarStatus.gone()
                    cvStatus.visible()
                    animScan.gone()
                    // A status of "00" is the only success case; for example, a qr_string from the
                    // response is drawn into a 500 by 500 bitmap, and the amount shown is the
                    // stored nominal, not a value from the response.
                    if (state.data.status == "00"){
                        val bitmap = state.data.data?.qr_string?.textToImage(500,500)
                        ivQr.setImageBitmap(bitmap)
                        tvNominal.text = "Rp. ${DataPreference.getNominal(this)?.toCurrency()}"
                        orderId = state.data.data?.order_id
                        tvOrderId.text = orderId
                    } else{
                        state.data.message?.let {
                            bottomSheetError(layoutInflater, it)
                        }
                        // The reload link is the only retry path after a failed QR request,
                        // through reloadQR and then getQR.
                        tvReloadQR.visible()
                    }
                }
                is State.Error -> {
                    progressBarStatus.gone()
                    cvStatus.visible()
                    tvReloadQR.visible()
                    animScan.gone()
                    bottomSheetError(layoutInflater, state.message)
                }
            }
        }
        viewModel.getQrStatus.observe(this){ state ->
            when(state){
                is State.Loading -> {
                    cvStatus.gone()
                    progressBarStatus.visible()
                }
                is State.Success -> {
                    // The result is handled in one of two ways. If back was pressed, a paid order
                    // navigates away, and an unpaid one calls the base back handling directly so
                    // that this class's override does not start another check.
                    if (onBack){
                        if (state.data.status == "00"){
                            viewModel.navEvent(Pair(StatusPaymentActivity::class,null))
                        }else{
                            progressBarStatus.gone()
                            cvStatus.visible()
                            super.onBackPressed()
                        }
                    }else {
                        progressBarStatus.gone()
                        cvStatus.visible()
                        if (state.data.status == "00") {
                            bottomSheetStatusPayment(
                                layoutInflater,
                                resources.getString(R.string.sudah_terbayar),
                                1
                            )
                        }else{
                            state.data.message?.let {
                                bottomSheetStatusPayment(layoutInflater, it, 0)
                            }
                        }
                    }
                    // The flag is cleared after every result, so a later tap on the status card
                    // shows a bottom sheet instead of leaving the screen.
                    onBack = false
                }
                is State.Error -> {
                    progressBarStatus.gone()
                    cvStatus.visible()
                    // The flag is cleared on failure as well, or every later back press would be
                    // ignored by the guard in onBackPressed.
                    onBack = false
                    bottomSheetError(layoutInflater, state.message)
                }
            }
        }
        // The first QR request is sent when the screen is created. It is sent again only when the
        // reload link is tapped.
        getQR()
        // Only the class in the pair is used, and the intent carries no extras. Calling finish
        // keeps the user from returning to this QR screen with back.
        viewModel.navEvent.observe(this, EventObserver{
            val intent = Intent(this, it.first.java)
            startActivity(intent)
            finish()
        })
        // The broadcast's content is ignored; it is only a trigger for the same navigation path as
        // a paid status.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                viewModel.navEvent(Pair(StatusPaymentActivity::class,null))
            }
        }
    }

    private fun getQR(){
        if (isNetworkAvailable()) {
            // A QR is requested only when a notification token is stored, and that token is sent
            // with the request.
            if (LocalePreference.getFCM(this).isNullOrEmpty()){
                bottomSheetError(layoutInflater,resources.getString(R.string.cannot_get_notif))
            }else {
                viewModel.getQR(
                    DataPreference.getNoPengajuan(this).toString(),
                    "LinkAja QRIS",
                    DataPreference.getNominal(this).toString(),
                    DataPreference.getID(this).toString(),
                    LocalePreference.getFCM(this).toString()
                )
            }
        }else{
            // When offline, the scan animation is hidden and the reload link is shown so that the
            // user can retry.
            animScan.gone()
            tvReloadQR.visible()
            bottomSheetNoInternet(layoutInflater,0).show()
        }
    }
    @OnClick(R.id.imageBack)
    fun back(){
        onBackPressed()
    }

    @OnClick(R.id.tvReloadQR)
    fun reloadQR(){
        getQR()
    }

    @OnClick(R.id.cvStatus)
    fun cekStatus(){
        cvStatus.didTapButton()
        // The check waits 550 ms after the tap animation starts. Network and order id are read
        // when the delay ends, not when the card is tapped.
        Handler().postDelayed({
            if (isNetworkAvailable()) {
                if (orderId.isNullOrEmpty()){
                    toastShort(resources.getString(R.string.qr_code_not_get))
                }else{
                    viewModel.getQrStatus(orderId.toString())
                }
            }else{
                bottomSheetNoInternet(layoutInflater,0).show()
            }
        }, 550)
    }
    // with a QR shown, the payment status is checked before leaving the screen
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (orderId.isNullOrEmpty()) {
            super.onBackPressed()
        } else {
            // The guard means repeated back presses while a check is running do nothing until the
            // result clears onBack.
            if (!onBack){
                onBack = true
                if (isNetworkAvailable()){
                    viewModel.getQrStatus(orderId.toString())
                }else{
                    // The flag is reset when offline because no result will arrive to clear it.
                    onBack = false
                    bottomSheetNoInternet(layoutInflater,0).show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // RECEIVER_NOT_EXPORTED keeps the receiver from getting broadcasts sent by other apps.
        ContextCompat.registerReceiver(
            this,
            broadcastReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /** Registered on each resume, so released on each pause. */
    override fun onPause() {
        broadcastReceiver?.let {
            unregisterReceiver(it)
        }
        super.onPause()
    }

}
