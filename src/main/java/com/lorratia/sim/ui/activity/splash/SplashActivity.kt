/*
 * Shows the logo with a fade-in, resets two launch preferences, then after 1.5 seconds picks the
 * next screen from the stored login, role and registration flags. The chosen class goes to the
 * view model's navEvent, and the observer set up earlier starts it. The transition animation
 * depends on whether the user is logged in.
 */
package com.lorratia.sim.ui.activity.splash

import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import butterknife.BindView
import com.lorratia.sim.R
import com.lorratia.sim.extensions.EventObserver
import com.lorratia.sim.extensions.animFadeIn
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.activity.login.LoginActivity
import com.lorratia.sim.ui.activity.login.RegisterActivity
import com.lorratia.sim.ui.base.BaseActivity
import com.lorratia.sim.ui.base.BaseViewModel
import com.lorratia.sim.ui.doctor.main.MainDoctor
import com.lorratia.sim.ui.user.main.MainUser
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay

@AndroidEntryPoint
class SplashActivity : BaseActivity() {

    private val viewModel : BaseViewModel by viewModels()

    @BindView(R.id.img_logo)
    lateinit var imageView : ImageView

    override fun onCreate(savedInstanceState: Bundle?){
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)

        // Must run before imageView is read at the fade-in below, because that field is lateinit
        // and only set by @BindView binding.
        getBind()

        // Portrait lock is skipped on Android 8.0 only
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        }

        imageView.animFadeIn()

        LocalePreference.setCheckStatus(this, "-")
        LocalePreference.setLauchAppRating(this, true)

        // Only the class in the pair's first slot is used; the second slot is always null here and
        // is ignored.
        viewModel.navEvent.observe(this, EventObserver {
            startActivity(Intent(this, it.first.java))
            if (LocalePreference.getIsLogin(this))
                overridePendingTransition(R.anim.fade, R.anim.fade)
            else
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        })

        lifecycleScope.launchWhenCreated {
            // Keeps the splash on screen for at least 1.5 seconds before any preference is read.
            delay(1500)
            try {
                val nav =
                    if (LocalePreference.getIsLogin(this@SplashActivity)) {
                        // A logged-in flag value of exactly 1 opens MainDoctor; any other value,
                        // such as 0 or 2, opens MainUser.
                        if (LocalePreference.getIsUser(this@SplashActivity) == 1) {
                            MainDoctor::class to null
                        } else {
                            MainUser::class to null
                        }
                    }else {
                        // When not logged in, the registration flag decides between
                        // RegisterActivity and LoginActivity.
                        if (LocalePreference.getIsRegister(this@SplashActivity)) {
                            RegisterActivity::class to null
                        } else {
                            LoginActivity::class to null
                        }
                    }

                viewModel.navEvent(nav)
            }catch (e: RuntimeException) {
                // A RuntimeException here is printed and swallowed, so no navigation happens and
                // the splash stays open.
                e.printStackTrace()
            }
        }
    }

    override fun layoutRes(): Int = R.layout.activity_splash
}
