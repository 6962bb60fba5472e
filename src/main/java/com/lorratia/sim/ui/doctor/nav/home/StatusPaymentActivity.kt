/*
 * Shows a status screen that reads a stored paid flag, clears the stored preference data and sends
 * the user to one of two main screens when they finish. onCreate reads the isPublic extra, sets
 * the status text and starts observing viewModel.navEvent. Tapping the Done card posts a delayed
 * navEvent, and the observer then starts the chosen activity in a fresh task. The back button is
 * blocked, so Done is the only way out.
 */
package com.lorratia.sim.ui.doctor.nav.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.cardview.widget.CardView

import butterknife.BindView
import butterknife.OnClick

import com.lorratia.sim.R
import com.lorratia.sim.extensions.EventObserver
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.ui.base.BaseActivity
import com.lorratia.sim.ui.doctor.main.MainDoctor
import com.lorratia.sim.ui.user.main.MainUser

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StatusPaymentActivity : BaseActivity() {

    companion object {
        private const val TAG = "StatusPaymentActivity"
        const val IS_PUBLIC = "isPublic"
    }

    private val viewModel by viewModels<HomeDoctorViewModel>()

    override fun layoutRes(): Int {
        return R.layout.activity_status_payment
    }

    @BindView(R.id.tvStatus)
    lateinit var tvStatus: TextView

    @BindView(R.id.cvDone)
    lateinit var cvDone: CardView

    @BindView(R.id.imageView)
    lateinit var imageView: ImageView

    private var isPublic: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the layout is inflated with it.
        setTheme(R.style.LightTextStatusBar)
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)

        getBind()

        val extras = intent.extras
        if (extras != null) {
            // If the extra is missing, isPublic stays false and Done routes to MainDoctor.
            isPublic = extras.getBoolean(IS_PUBLIC)
        }

        // The flag is read before clearData below; swapping the order would lose it and keep the
        // default text.
        if (DataPreference.getIsPaid(this@StatusPaymentActivity) == "1") {
            tvStatus.text = resources.getString(R.string.sudah_terbayar)
        }
        DataPreference.clearData(this@StatusPaymentActivity)

        viewModel.navEvent.observe(this, EventObserver {
            val intent = Intent(this, it.first.java)
            // NEW_TASK with CLEAR_TASK drops this screen and everything under it, so back cannot
            // return here.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        })
    }

    @OnClick(R.id.cvDone)
    fun clickDone() {
        cvDone.didTapButton()
        // The 550 ms delay runs after didTapButton and before the navigation event fires.
        Handler().postDelayed({
            if (isPublic) {
                viewModel.navEvent(Pair(MainUser::class, null))
            } else {
                viewModel.navEvent(Pair(MainDoctor::class, null))
            }
        }, 550)
    }

    /**
     * super is not called, so back only shows a toast and the screen stays open.
     */
    override fun onBackPressed() {
        toastShort(resources.getString(R.string.selesaikan_proses_ini))
    }
}
