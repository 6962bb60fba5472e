/*
 * Fills a doctor's profile screen from values stored in DataPreference and routes each menu card
 * to logout confirmation, an about sheet, a web view or a two-step rating flow. In the rating flow
 * a star bottom sheet sends ratings of 4 or more straight to viewModel.rating, while lower ratings
 * close it and open a second sheet that asks for a written review. One observer of
 * viewModel.rating serves both sheets: it toggles whichever sheet is showing between spinner and
 * next button, closes sheets when the response status is 1, and otherwise shows a toast or an
 * error sheet. Screen changes go through viewModel.navEvent, and the fragment starts the activity
 * when it observes the event.
 */
package com.lorratia.sim.ui.doctor.nav.profile

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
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
import coil.load
import coil.transform.CircleCropTransformation
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorratia.sim.R
import com.lorratia.sim.extensions.EventObserver
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.invisible
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.ui.activity.webview.WebViewActivity
import com.lorratia.sim.ui.base.BaseFragment
import com.lorratia.sim.ui.dialog.bottomSheetAbout
import com.lorratia.sim.ui.dialog.bottomSheetError
import com.lorratia.sim.ui.dialog.dialogConfirmlogout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileDoctorFrag : BaseFragment() {
    @BindView(R.id.ivAvatar)
    lateinit var ivAvatar: ImageView

    @BindView(R.id.tvFullName)
    lateinit var tvFullName: TextView

    @BindView(R.id.tvEmail)
    lateinit var tvEmail: TextView

    @BindView(R.id.tvPolres)
    lateinit var tvPolres: TextView

    @BindView(R.id.llReview)
    lateinit var llReview: CardView

    @BindView(R.id.llRiwayat)
    lateinit var llRiwayat: CardView

    @BindView(R.id.llTentang)
    lateinit var llTentang: CardView

    @BindView(R.id.llKebijakan)
    lateinit var llKebijakan: CardView

    @BindView(R.id.cvLogout)
    lateinit var cvLogout: CardView

    /**
     * Assigned only inside dialogRating(), so it stays uninitialized until the review card is
     * first tapped; the observer touches it only while dialogRating is showing and also catches
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressBarRating: ProgressBar

    private lateinit var cvNextRating: CardView

    /**
     * Null until the first review tap, or when there is no context; each tap replaces it with a
     * new sheet.
     */
    private var dialogRating: BottomSheetDialog? = null

    /**
     * Assigned only inside dialogRatingFull(), which runs only after a rating below 4 stars.
     */
    private lateinit var progressBarRatingFull: ProgressBar

    private lateinit var cvNextRatingFull: CardView

    private var dialogRatingFull: BottomSheetDialog? = null

    /**
     * Scoped to this fragment, so the rating and navigation streams last as long as the fragment,
     * not just its view.
     */
    private val viewModel: ProfileDoctorViewModel by viewModels()

    override fun layoutRes(): Int {
        return R.layout.fragment_profile_doctor
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once per view creation rather than observed, so stored values changed elsewhere
        // appear only when the view is rebuilt.
        tvFullName.text = DataPreference.getName(context)
        tvEmail.text = DataPreference.getEmail(context)
        tvPolres.text = DataPreference.getPolres(context)
        val picture = DataPreference.getPicture(context)

        // A null or empty picture loads the local drawable. A remote picture uses the same
        // drawable as placeholder and as error fallback, and both paths crop to a circle.
        if (picture.isNullOrEmpty()) {
            ivAvatar.load(R.drawable.nav_profile) {
                crossfade(true)
                placeholder(R.drawable.nav_profile)
                transformations(CircleCropTransformation())
            }
        } else {
            ivAvatar.load(picture) {
                crossfade(true)
                placeholder(R.drawable.nav_profile)
                error(R.drawable.nav_profile)
                transformations(CircleCropTransformation())
            }
        }

        // The event carries the target activity class and an optional Bundle. it.first.java turns
        // the Kotlin class into the Java Class that Intent needs, and extras are added only when a
        // bundle is present.
        viewModel.navEvent.observe(viewLifecycleOwner, EventObserver {
            val intent = Intent(context, it.first.java)
            if (it.second != null) {
                intent.putExtras(it.second!!)
            }

            startActivity(intent)
        })

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. Each branch
        // checks isShowing, so only widgets of a sheet on screen are changed.
        viewModel.rating.observe(viewLifecycleOwner) {
            when (it) {
                is State.Loading -> {
                    try {
                        if (dialogRating?.isShowing == true) {
                            cvNextRating.gone()
                            progressBarRating.visible()
                        }

                        if (dialogRatingFull?.isShowing == true) {
                            // The full sheet hides its button with invisible, which keeps its
                            // layout space, whereas the first sheet uses gone, which removes it.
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

                    // Status 1 counts as success. If the star sheet is open, which happens only
                    // for ratings of 4 or more, it is closed and the store page is opened; if the
                    // review sheet is open, it is only closed.
                    if (it.data.status == 1) {
                        try {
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
                    } else {
                        // Any other status leaves the sheet open with its button restored and
                        // shows the server message only if it is non-null.
                        it.data.message?.let { notNullMessage ->
                            context?.toastShort(notNullMessage)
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

                    // Shown on every error, whether or not a rating sheet is open.
                    context?.bottomSheetError(layoutInflater, it.message)
                }
            }
        }
    }

    @OnClick(R.id.cvLogout)
    fun clickLogout() {
        cvLogout.didTapButton()

        context?.dialogConfirmlogout(layoutInflater, activity)
    }


    @OnClick(R.id.llKebijakan)
    fun clickKebijakan() {
        val bundle = Bundle()
        bundle.putInt("urlType", 1)

        // Sent through navEvent instead of starting the activity here, so the observer above
        // builds the Intent with urlType 1 as extras.
        viewModel.navEvent(Pair(WebViewActivity::class, bundle))
    }

    @OnClick(R.id.llTentang)
    fun clickTentang() {
        context?.bottomSheetAbout(layoutInflater)
    }

    @OnClick(R.id.llReview)
    fun clickReview() {
        dialogRating()
    }

    /**
     * Each call inflates a new sheet and reassigns dialogRating, cvNextRating and
     * progressBarRating, so the observer always updates the latest sheet.
     */
    private fun dialogRating() {
        val view: View = layoutInflater.inflate(R.layout.bs_rating, null)

        // Without a context the dialog stays null and nothing is shown, though the views are still
        // looked up and wired on the detached layout.
        dialogRating = context?.let { BottomSheetDialog(it) }
        dialogRating?.setContentView(view)

        cvNextRating = view.findViewById(R.id.cvNext)
        val imageBack = view.findViewById<ImageView>(R.id.imageBack)
        val bar = view.findViewById<RatingBar>(R.id.rating)
        val tvStar = view.findViewById<TextView>(R.id.tvStar)
        progressBarRating = view.findViewById(R.id.progressBar)

        // Only ratings of exactly 1 to 5 change the label; 0 or a half step such as 2.5 leaves the
        // previous text in place.
        bar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                when {
                    rating == 1f -> {
                        tvStar.text = resources.getText(R.string.bintang_1)
                    }
                    rating == 2f -> {
                        tvStar.text = resources.getText(R.string.bintang_2)
                    }
                    rating == 3f -> {
                        tvStar.text = resources.getText(R.string.bintang_3)
                    }
                    rating == 4f -> {
                        tvStar.text = resources.getText(R.string.bintang_4)
                    }
                    rating == 5f -> {
                        tvStar.text = resources.getText(R.string.bintang_5)
                    }
                }
            }

        imageBack.setOnClickListener {
            dialogRating?.dismiss()
        }

        // Example: 4.5 stars sends the rating with fixed text right away; 3 stars closes this
        // sheet and opens the review sheet with "3.0"; 0 stars only shows a toast.
        cvNextRating.setOnClickListener {
            if (bar.rating >= 1f) {
                if (bar.rating >= 4f) {
                    viewModel.rating(
                        DataPreference.getID(context).toString(),
                        DataPreference.getEmail(context).toString(),
                        bar.rating.toString(),
                        "Goooo...Tooooo... Play Store"
                    )
                } else {
                    dialogRating?.dismiss()
                    dialogRatingFull(bar.rating.toString())
                }

            } else {
                context?.toastShort(resources.getString(R.string.bintang_kosong))
            }
        }

        // Back press and outside taps do not close this sheet, so only imageBack, a
        // 3-star-or-lower handoff or a status-1 response closes it.
        dialogRating?.setCancelable(false)
        dialogRating?.show()
    }

    /**
     * rate is the star value already turned into text by the first sheet, such as "2.0", and is
     * sent unchanged together with the typed review.
     */
    private fun dialogRatingFull(rate: String) {
        val view: View = layoutInflater.inflate(R.layout.bs_rating_full, null)

        dialogRatingFull = context?.let { BottomSheetDialog(it) }
        dialogRatingFull?.setContentView(view)

        cvNextRatingFull = view.findViewById(R.id.cvNext)
        val imageBack = view.findViewById<ImageView>(R.id.imageBack)
        val etRating = view.findViewById<EditText>(R.id.etRating)
        progressBarRatingFull = view.findViewById(R.id.progressBar)

        // Opened fully expanded with no collapsed step and no dragging. The callback below pulls
        // the sheet back to expanded if a drag still starts, and dismisses the dialog if it ends
        // up hidden.
        dialogRatingFull?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        dialogRatingFull?.behavior?.skipCollapsed = true
        dialogRatingFull?.behavior?.isDraggable = false
        dialogRatingFull?.behavior?.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) dialogRatingFull?.behavior?.state =
                    BottomSheetBehavior.STATE_EXPANDED
                if (newState == BottomSheetBehavior.STATE_HIDDEN) dialogRatingFull?.dismiss()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        imageBack.setOnClickListener {
            dialogRatingFull?.dismiss()
        }

        cvNextRatingFull.setOnClickListener {
            // Only empty text is refused; a review of spaces alone passes and is sent.
            if (etRating.text.isNullOrEmpty()) {
                context?.toastShort(resources.getString(R.string.review_kosong))
            } else {
                viewModel.rating(
                    DataPreference.getID(context).toString(),
                    DataPreference.getEmail(context).toString(),
                    rate,
                    etRating.text.toString()
                )
            }
        }

        dialogRatingFull?.show()
        // Focus is requested after show so the review field is active once the sheet appears.
        etRating.requestFocus()
    }


    @OnClick(R.id.llRiwayat)
    fun clickRiwayat() {
    }

    companion object {
        private const val TAG = "ProfileDoctorFrag"
    }

    override fun onDestroyView() {
        // Both sheets are closed before the view goes away so neither stays on screen after the
        // layout it updates is gone.
        dialogRating?.dismiss()
        dialogRatingFull?.dismiss()
        super.onDestroyView()
    }
}
