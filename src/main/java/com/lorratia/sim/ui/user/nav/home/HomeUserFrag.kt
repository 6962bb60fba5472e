/*
 * Runs the user's home screen: it greets the user by stored name and, from onViewCreated, starts a
 * status check that runs once per day, an FCM token update and a star-rating prompt. A tap on
 * cvTest goes through clickTest into viewModel.navEvent, and the navEvent observer then starts the
 * activity. In the rating flow, dialogRating collects stars and sends ratings of 4 or more
 * straight to viewModelProfile.rating, while lower ratings open dialogRatingFull to ask for a
 * written review. One rating observer drives the spinner and button in whichever sheet is showing
 * and records a successful rating in LocalePreference.
 */
package com.lorratia.sim.ui.user.nav.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorratia.sim.R
import com.lorratia.sim.extensions.EventObserver
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.invisible
import com.lorratia.sim.extensions.getLocaleCurrentSqlDate
import com.lorratia.sim.extensions.showLog
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.base.BaseFragment
import com.lorratia.sim.ui.dialog.bottomSheetError
import com.lorratia.sim.ui.dialog.dialogUpdateApps
import com.lorratia.sim.ui.user.nav.profile.ProfileUserViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment, and its two view models are scoped to it through viewModels(). The
 * two lateinit groups of views are filled only when dialogRating or dialogRatingFull builds its
 * sheet.
 */
@AndroidEntryPoint
class HomeUserFrag : BaseFragment() {

    private val viewModel: HomeUserViewModel by viewModels()
    private val viewModelProfile: ProfileUserViewModel by viewModels()
    /**
     * Both dialog fields stay null until their builder runs, and each call to a builder replaces
     * the field with a new dialog.
     */
    private var dialogRating: BottomSheetDialog? = null
    private var dialogRatingFull: BottomSheetDialog? = null
    /**
     * These fields point into whichever sheet was inflated most recently, and the shared rating
     * observer switches them between the button and the spinner.
     */
    private lateinit var cvNextRating: CardView
    private lateinit var cvNextRatingFull: CardView
    private lateinit var progressBarRating: ProgressBar
    private lateinit var progressBarRatingFull: ProgressBar

    @BindView(R.id.cvTest)
    lateinit var cvTest: CardView

    @BindView(R.id.tvName)
    lateinit var tvName: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvName.text = "Halo, ${DataPreference.getName(context)}"

        // Each event is a pair of an activity class and an optional Bundle, and the extras are
        // attached only when the Bundle is present.
        viewModel.navEvent.observe(viewLifecycleOwner, EventObserver { (clazz, bundle) ->
            startActivity(
                Intent(context, clazz.java).apply {
                    if (bundle != null) putExtras(bundle)
                }
            )
        })

        // Status is checked at most once per day
        if (getLocaleCurrentSqlDate() != context?.let { LocalePreference.getCheckStatus(it) }) {
            // The observer is registered before checkStatus is called, so the result is seen even
            // if it arrives at once.
            viewModel.checkStatus.observe(viewLifecycleOwner) {
                when (it) {
                    is State.Loading -> showLog(TAG, "Loading")
                    is State.Success -> {
                        // The date is saved only when status equals 1, so any other status or an
                        // error lets the check run again the next time the view is created.
                        if (it.data.status == 1 && context != null) {
                            context?.let { ctx -> LocalePreference.setCheckStatus(ctx, getLocaleCurrentSqlDate()) }
                            // A missing last_code counts as 0, so no dialog appears. For example,
                            // "30" gives 30 > 27 and shows dialogUpdateApps, while "27" does not.
                            if (27 < (it.data.last_code?.toInt() ?: 0)) {
                                context?.dialogUpdateApps(layoutInflater)
                            }
                            context?.let { ctx ->
                                LocalePreference.setIsRating(ctx, it.data.is_rating?.toInt() ?: 0)
                            }
                        }
                    }
                    is State.Error -> showLog(TAG, it.message)
                }
            }
            // The id and user flag are converted with toString, so a null context or value is sent
            // as the text "null".
            viewModel.checkStatus(
                context?.let { DataPreference.getID(it) }.toString(),
                context?.let { LocalePreference.getIsUser(it) }.toString(),
                "1.2.1"
            )
        }

        viewModelProfile.rating.observe(viewLifecycleOwner) {
            when (it) {
                is State.Loading -> {
                    // The lateinit views are read only when their dialog reports isShowing. The
                    // catch also covers the case where those views were never assigned.
                    try {
                        if (dialogRating?.isShowing == true) {
                            cvNextRating.gone()
                            progressBarRating.visible()
                        }
                        if (dialogRatingFull?.isShowing == true) {
                            cvNextRatingFull.invisible()
                            progressBarRatingFull.visible()
                        }
                    } catch (e: UninitializedPropertyAccessException) {
                        e.printStackTrace()
                    }
                }
                is State.Success -> {
                    try {
                        if (dialogRating?.isShowing == true) {
                            progressBarRating.gone()
                            cvNextRating.visible()
                        }
                        if (dialogRatingFull?.isShowing == true) {
                            progressBarRatingFull.gone()
                            cvNextRatingFull.visible()
                        }
                    } catch (e: UninitializedPropertyAccessException) {
                        e.printStackTrace()
                    }
                    // Only status 1 counts as a saved rating. Any other status shows the server
                    // message, if there is one, and leaves both dialogs open so the user can try
                    // again.
                    if (it.data.status == 1) {
                        try {
                            // Only the star sheet sends the user on to the store page through
                            // ACTION_VIEW. When no activity can handle the intent, the stack trace
                            // is printed and the flow continues.
                            if (dialogRating?.isShowing == true) {
                                dialogRating?.dismiss()
                                try {
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=com.lorratia.sim")
                                        )
                                    )
                                } catch (e: ActivityNotFoundException) {
                                    e.printStackTrace()
                                }
                            }
                            if (dialogRatingFull?.isShowing == true) {
                                dialogRatingFull?.dismiss()
                            }
                        } catch (e: UninitializedPropertyAccessException) {
                            e.printStackTrace()
                        }
                        // Once this flag is 1, the prompt condition at the end of onViewCreated
                        // fails on every later view creation.
                        context?.let { ctx -> LocalePreference.setIsRating(ctx, 1) }
                    } else {
                        it.data.message?.let { message ->
                            context?.toastShort(message)
                        }
                    }
                }
                is State.Error -> {
                    try {
                        if (dialogRating?.isShowing == true) {
                            progressBarRating.gone()
                            cvNextRating.visible()
                        }
                        if (dialogRatingFull?.isShowing == true) {
                            progressBarRatingFull.gone()
                            cvNextRatingFull.visible()
                        }
                    } catch (e: UninitializedPropertyAccessException) {
                        e.printStackTrace()
                    }
                    // When the request fails, the button comes back in any open sheet and the
                    // error is shown in a bottom sheet.
                    context?.bottomSheetError(layoutInflater, it.message)
                }
            }
        }

        // The prompt is considered only while no rating is recorded and the launch flag is false.
        if (LocalePreference.getIsRating(context) == 0 && LocalePreference.getLauchAppRating(context) == false) {
            if (LocalePreference.getCountRating(context) == 1) {
                dialogRating()
            } else {
                // A null count becomes 1 here, and 1 % 3 is not 0, so nothing is shown. Counts of
                // 3, 6 and 9 show the prompt, and counts of 2, 4 and 5 do not.
                if ((LocalePreference.getCountRating(context) ?: 1) % 3 == 0 && (LocalePreference.getCountRating(context)
                        ?: 0) > 1
                ) {
                    dialogRating()
                }
            }
        }

        // Because the view model outlives a recreated view, a token update that already succeeded
        // is not sent again.
        if (viewModel.updateFcm.value !is State.Success) {
            viewModel.updateFcm(DataPreference.getID(context).toString(), LocalePreference.getFCM(context))
        }
    }

    @OnClick(R.id.cvTest)
    fun clickTest() {
        cvTest.didTapButton()
        // Handler() uses the main thread's looper here, so the navigation event is posted 550 ms
        // after didTapButton runs on cvTest.
        Handler().postDelayed({
            viewModel.navEvent(SelectSimActivity::class to null)
        }, 550L)
    }

    private fun dialogRating() {
        // A fresh sheet is inflated on each call, and cvNextRating and progressBarRating are
        // reassigned to its views.
        val sheetView = layoutInflater.inflate(R.layout.bs_rating, null)
        dialogRating = context?.let { BottomSheetDialog(it) }
        dialogRating?.setContentView(sheetView)

        cvNextRating = sheetView.findViewById<CardView>(R.id.cvNext)
        val ivBack = sheetView.findViewById<ImageView>(R.id.imageBack)
        val ratingBar = sheetView.findViewById<RatingBar>(R.id.rating)
        val tvStar = sheetView.findViewById<TextView>(R.id.tvStar)
        progressBarRating = sheetView.findViewById(R.id.progressBar)

        ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                when (rating) {
                    // Only whole-star values change the label, because a fractional rating matches
                    // none of these branches.
                    1f -> tvStar.text = resources.getText(R.string.bintang_1)
                    2f -> tvStar.text = resources.getText(R.string.bintang_2)
                    3f -> tvStar.text = resources.getText(R.string.bintang_3)
                    4f -> tvStar.text = resources.getText(R.string.bintang_4)
                    5f -> tvStar.text = resources.getText(R.string.bintang_5)
                }
            }
        ivBack.setOnClickListener {
            dialogRating?.dismiss()
        }
        // Ratings below 4 ask for a written review instead of sending to the Play Store
        cvNextRating.setOnClickListener {
            // For example, a rating of 3.5 is below 4, so this sheet closes and dialogRatingFull
            // receives "3.5". A rating of 4.0 goes to viewModelProfile.rating with a fixed review
            // text, and a rating of 0 only shows a toast.
            if (ratingBar.rating >= 1) {
                if (ratingBar.rating < 4) {
                    dialogRating?.dismiss()
                    dialogRatingFull(ratingBar.rating.toString())
                } else {
                    viewModelProfile.rating(
                        DataPreference.getID(context).toString(),
                        DataPreference.getEmail(context).toString(),
                        ratingBar.rating.toString(),
                        "Goooo...Tooooo... Play Store"
                    )
                }
            } else {
                context?.toastShort(resources.getString(R.string.bintang_kosong))
            }
        }
        // The sheet cannot be cancelled, so the back arrow is the only way to close it without
        // rating.
        dialogRating?.setCancelable(false)
        dialogRating?.show()
        // The launch flag is set as soon as the sheet appears, so the prompt condition is false on
        // later view creations for as long as the flag stays true.
        context?.let { LocalePreference.setLauchAppRating(it, true) }
    }

    /**
     * The rate argument is the star value already chosen in dialogRating, and it is sent unchanged
     * together with the review text.
     */
    private fun dialogRatingFull(rate: String) {
        val sheetView = layoutInflater.inflate(R.layout.bs_rating_full, null)
        dialogRatingFull = context?.let { BottomSheetDialog(it) }
        dialogRatingFull?.setContentView(sheetView)

        cvNextRatingFull = sheetView.findViewById<CardView>(R.id.cvNext)
        val ivBack = sheetView.findViewById<ImageView>(R.id.imageBack)
        val etRating = sheetView.findViewById<EditText>(R.id.etRating)
        progressBarRatingFull = sheetView.findViewById(R.id.progressBar)

        // The sheet opens fully expanded and cannot be collapsed or dragged, so the text field
        // stays in view while the keyboard is up.
        dialogRatingFull?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        dialogRatingFull?.behavior?.skipCollapsed = true
        dialogRatingFull?.behavior?.isDraggable = false
        dialogRatingFull?.behavior?.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
                // Any drag that starts snaps the sheet back to expanded, and a hidden state
                // dismisses the dialog.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    dialogRatingFull?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }

                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialogRatingFull?.dismiss()
                }
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float
            ) {
            }
        })

        ivBack.setOnClickListener {
            dialogRatingFull?.dismiss()
        }
        cvNextRatingFull.setOnClickListener {
            // An empty review only shows a toast, and no request is sent.
            if (etRating.text.isNullOrEmpty()) {
                context?.toastShort(resources.getString(R.string.review_kosong))
            } else {
                viewModelProfile.rating(
                    DataPreference.getID(context).toString(),
                    DataPreference.getEmail(context).toString(),
                    rate,
                    etRating.text.toString()
                )
            }
        }
        dialogRatingFull?.show()
        // Focus goes to the review field after show, so typing can start at once.
        etRating.requestFocus()
    }

    /**
     * Returns the layout resource for BaseFragment to use.
     */
    override fun layoutRes(): Int = R.layout.fragment_home_user

    companion object {
        private const val TAG = "HomeUserFrag"
    }
}
