/*
 * Shows the signed-in user's name, email and round avatar from DataPreference, and routes the
 * profile cards to editing, a web page, an about sheet, logout or a two-step rating flow. Card
 * clicks hand a class-and-Bundle pair to ProfileUserViewModel, and observers in onViewCreated turn
 * it into an Intent, one kind started for a result with code 100. Ratings go through
 * viewModel.rating, whose State updates toggle progress bars in whichever rating sheet is showing.
 * The rating sheet's view fields are filled only when that sheet is built, so the observer guards
 * every access to them.
 */
package com.lorratia.sim.ui.user.nav.profile

import android.app.Activity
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

import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorratia.sim.R
import com.lorratia.sim.extensions.EventObserver
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.invisible
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.activity.login.RegisterActivity
import com.lorratia.sim.ui.activity.webview.WebViewActivity
import com.lorratia.sim.ui.base.BaseFragment
import com.lorratia.sim.ui.dialog.bottomSheetAbout
import com.lorratia.sim.ui.dialog.bottomSheetError
import com.lorratia.sim.ui.dialog.dialogConfirmlogout

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point, so the viewModels() delegate below can supply a Hilt-injected view model;
 * views are bound through BindView by the base fragment's setup.
 */
@AndroidEntryPoint
class ProfileUserFrag : BaseFragment() {

    companion object {
        private const val TAG = "ProfileUserFrag"
    }

    @BindView(R.id.tvFullName)
    lateinit var tvFullName : TextView
    @BindView(R.id.tvEmail)
    lateinit var tvEmail : TextView
    @BindView(R.id.ivAvatar)
    lateinit var ivAvatar : ImageView
    @BindView(R.id.llData)
    lateinit var llData: CardView
    @BindView(R.id.llKebijakan)
    lateinit var llKebijakan : CardView
    @BindView(R.id.llTentang)
    lateinit var llTentang : CardView
    @BindView(R.id.llReview)
    lateinit var llReview : CardView

    @BindView(R.id.cvLogout)
    lateinit var cvLogout: CardView
    /**
     * Assigned in dialogRating() from the sheet's layout, not by BindView, so it stays
     * uninitialised until the user opens the rating sheet.
     */
    private lateinit var cvNextRating: CardView
    private lateinit var progressBarRating: ProgressBar

    /**
     * Assigned in dialogRatingFull(); reused by the rating observer to swap the button for a
     * spinner while a request runs.
     */
    private lateinit var cvNextRatingFull: CardView
    private lateinit var progressBarRatingFull: ProgressBar

    private val viewModel: ProfileUserViewModel by viewModels()

    override fun layoutRes(): Int = R.layout.fragment_profile_user

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvFullName.text = DataPreference.getName(context)
        tvEmail.text = DataPreference.getEmail(context)
        val profile = DataPreference.getPicture(context)
        // With no stored picture the bundled drawable is loaded through Coil too, so both branches
        // get the same circle crop and crossfade.
        if (profile.isNullOrEmpty()) {
            val drawable = R.drawable.nav_profile
            val imageLoader = Coil.imageLoader(ivAvatar.context)
            val request = ImageRequest.Builder(ivAvatar.context)
                .data(drawable)
                .crossfade(true)
                .placeholder(R.drawable.nav_profile)
                .transformations(CircleCropTransformation())
                .target(ivAvatar)
                .build()
            imageLoader.enqueue(request)
        } else {
            // A failed download falls back to the same drawable through error(), which the empty
            // branch doesn't need.
            val pictureUrl = DataPreference.getPicture(context)
            val imageLoader = Coil.imageLoader(ivAvatar.context)
            val request = ImageRequest.Builder(ivAvatar.context)
                .data(pictureUrl)
                .crossfade(true)
                .placeholder(R.drawable.nav_profile)
                .error(R.drawable.nav_profile)
                .transformations(CircleCropTransformation())
                .target(ivAvatar)
                .build()
            imageLoader.enqueue(request)
        }

        // navEvent pairs a class with an optional Bundle; the Bundle is copied into the Intent's
        // extras only when present.
        viewModel.navEvent.observe(
            viewLifecycleOwner,
            EventObserver { navigate ->
                val intent: Intent = Intent(context, navigate.first.java)
                if (navigate.second != null){
                    intent.putExtras(navigate.second!!)
                }
                startActivity(intent)
            }
        )
        viewModel.navResult.observe(
            viewLifecycleOwner,
            EventObserver { navigate ->
                val intent: Intent = Intent(context, navigate.first.java)
                if (navigate.second != null){
                    intent.putExtras(navigate.second!!)
                }
                // Request code 100 is what onActivityResult checks to refresh the name after the
                // edit screen returns.
                startActivityForResult(intent, 100)
            }
        )
        viewModel.rating.observe(viewLifecycleOwner) { res ->
            when (res) {
                is State.Loading -> {
                    // Both sheets can be null or hidden; the catch covers a State arriving before
                    // the matching lateinit views were assigned.
                    try {
                        if (dialogRating?.isShowing == true){
                            cvNextRating.gone()
                            progressBarRating.visible()
                        }
                        if (dialogRatingFull?.isShowing == true){
                            cvNextRatingFull.invisible()
                            progressBarRatingFull.visible()
                        }
                    } catch (e: UninitializedPropertyAccessException){
                        e.printStackTrace()
                    }
                }
                is State.Error -> {
                    try {
                        if (dialogRating?.isShowing == true){
                            progressBarRating.gone()
                            cvNextRating.visible()
                        }
                        if (dialogRatingFull?.isShowing == true){
                            progressBarRatingFull.gone()
                            cvNextRatingFull.visible()
                        }
                    } catch (e: UninitializedPropertyAccessException){
                        e.printStackTrace()
                    }
                    // Errors restore the buttons first so the user can retry once the error sheet
                    // closes.
                    context?.bottomSheetError(layoutInflater, res.message)
                }
                is State.Success -> {
                    try {
                        if (dialogRating?.isShowing == true){
                            progressBarRating.gone()
                            cvNextRating.visible()
                        }
                        if (dialogRatingFull?.isShowing == true){
                            progressBarRatingFull.gone()
                            cvNextRatingFull.visible()
                        }
                    } catch (e: UninitializedPropertyAccessException){
                        e.printStackTrace()
                    }
                    // Status 1 means the rating was accepted; any other value leaves the sheets
                    // open and only shows the server message, if one is given.
                    if (res.data.status == 1) {
                        try {
                            if (dialogRating?.isShowing == true){
                                dialogRating?.dismiss()
                                try {
                                    // The store page opens only for ratings sent from the short
                                    // sheet, meaning 4 stars or more; a device with nothing to
                                    // handle the link just logs the exception.
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lorratia.sim")))
                                } catch (e: ActivityNotFoundException) {
                                    e.printStackTrace()
                                }
                            }
                            if (dialogRatingFull?.isShowing == true){
                                dialogRatingFull?.dismiss()
                            }
                        } catch (e: UninitializedPropertyAccessException){
                            e.printStackTrace()
                        }
                        // Stores the rated flag locally, and only after a successful submission.
                        context?.let { LocalePreference.setIsRating(it, 1) }
                    } else {
                        res.data.message?.let { context?.toastShort(it) }
                    }
                }
            }
        }
    }

    @OnClick(R.id.cvLogout)
    fun clickLogout(){
        // didTapButton runs before the dialog opens; dialogConfirmlogout gets the activity so it
        // can act on it.
        cvLogout.didTapButton()
        context?.dialogConfirmlogout(layoutInflater, activity)
    }

    @OnClick(R.id.llData)
    fun clickData(){
        val bundle = Bundle()
        // The isEdit flag makes RegisterActivity open for editing; it goes through navResult so
        // the name can be refreshed on return.
        bundle.putBoolean("isEdit", true)
        viewModel.navResult(RegisterActivity::class to bundle)
    }

    @OnClick(R.id.llKebijakan)
    fun clickKebijakan(){
        val bundle = Bundle()
        // urlType 1 picks which page WebViewActivity loads.
        bundle.putInt("urlType", 1)
        viewModel.navEvent(WebViewActivity::class to bundle)
    }

    @OnClick(R.id.llTentang)
    fun clickTentang(){
        context?.bottomSheetAbout(layoutInflater)
    }

    @OnClick(R.id.llReview)
    fun clickReview(){
        dialogRating()
    }

    /**
     * Both sheets are kept so the rating observer and onDestroyView can reach them after the
     * builder methods return.
     */
    private var dialogRating : BottomSheetDialog? = null
    private var dialogRatingFull : BottomSheetDialog? = null
    private fun dialogRating(){
        val viewDialog : View = layoutInflater.inflate(R.layout.bs_rating, null)
        // With no attached context the dialog stays null and every later safe call on it is
        // skipped.
        dialogRating = context?.let { BottomSheetDialog(it) }
        dialogRating?.setContentView(viewDialog)
        cvNextRating = viewDialog.findViewById(R.id.cvNext)
        val imageBack = viewDialog.findViewById<ImageView>(R.id.imageBack)
        val ratingBar = viewDialog.findViewById<RatingBar>(R.id.rating)
        val tvStar = viewDialog.findViewById<TextView>(R.id.tvStar)
        progressBarRating = viewDialog.findViewById(R.id.progressBar)
        // Only whole values from 1 to 5 change the caption; any other value leaves the previous
        // text.
        ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rat, _ ->
            if (rat == 1F){
                tvStar.text = resources.getText(R.string.bintang_1)
            }else if (rat == 2F){
                tvStar.text = resources.getText(R.string.bintang_2)
            }else if (rat == 3F){
                tvStar.text = resources.getText(R.string.bintang_3)
            }else if (rat == 4F){
                tvStar.text = resources.getText(R.string.bintang_4)
            }else if (rat == 5F){
                tvStar.text = resources.getText(R.string.bintang_5)
            }
        }
        imageBack.setOnClickListener {
            dialogRating?.dismiss()
        }
        cvNextRating.setOnClickListener {
            // Zero stars shows a toast; 4 or more submits at once with a fixed message; anything
            // from 1 up to below 4 (e.g. 2.5) closes this sheet and opens the written-review sheet
            // with "2.5" as the rating.
            if (ratingBar.rating >= 1.0f){
                if (ratingBar.rating >= 4.0f){
                    viewModel.rating(DataPreference.getID(context).toString(), DataPreference.getEmail(context).toString(), ratingBar.rating.toString(), "Goooo...Tooooo... Play Store")
                }else {
                    dialogRating?.dismiss()
                    dialogRatingFull(ratingBar.rating.toString())
                }
            }else{
                context?.toastShort(resources.getString(R.string.bintang_kosong))
            }
        }
        // Not cancelable, so the sheet closes only through the back image, a successful submit or
        // the hop to the full sheet.
        dialogRating?.setCancelable(false)
        dialogRating?.show()
    }

    /**
     * rate is the star value as text from the short sheet, sent unchanged with the typed review.
     */
    private fun dialogRatingFull(rate: String){
        val viewDialog : View = layoutInflater.inflate(R.layout.bs_rating_full, null)
        dialogRatingFull = context?.let { BottomSheetDialog(it) }
        dialogRatingFull?.setContentView(viewDialog)
        cvNextRatingFull = viewDialog.findViewById(R.id.cvNext)
        val imageBack = viewDialog.findViewById<ImageView>(R.id.imageBack)
        val etRating = viewDialog.findViewById<EditText>(R.id.etRating)
        progressBarRatingFull = viewDialog.findViewById(R.id.progressBar)
        // Expanded, no collapsed step and no dragging, so the text field stays in view while the
        // keyboard is up.
        dialogRatingFull?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        dialogRatingFull?.behavior?.skipCollapsed = true
        dialogRatingFull?.behavior?.isDraggable = false
        dialogRatingFull?.behavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Keep the sheet expanded while dragging and close it once hidden
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    dialogRatingFull?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                if (newState == BottomSheetBehavior.STATE_HIDDEN){
                    dialogRatingFull?.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        imageBack.setOnClickListener {
            dialogRatingFull?.dismiss()
        }
        cvNextRatingFull.setOnClickListener {
            // An empty review shows a toast and sends nothing; any non-empty text, even spaces, is
            // sent.
            if (etRating.text.isNullOrEmpty()){
                context?.toastShort(resources.getString(R.string.review_kosong))
            } else {
                viewModel.rating(DataPreference.getID(context).toString(), DataPreference.getEmail(context).toString(), rate, etRating.text.toString())
            }
        }
        dialogRatingFull?.show()
        // Focus goes to the review field after show(), so the field is attached when it is
        // focused.
        etRating.requestFocus()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the code-100 edit flow returning RESULT_OK reloads the name; the email and avatar
        // keep their old values.
        if (requestCode == 100){
            if (resultCode == Activity.RESULT_OK){
                // The result can arrive while the view isn't bound, so access failures are logged
                // rather than crashing.
                try {
                    tvFullName.text = DataPreference.getName(context)
                } catch (e: UninitializedPropertyAccessException){
                    e.printStackTrace()
                } catch (e: RuntimeException){
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Dismisses both sheets before the view goes away so no dialog outlives the fragment's view.
     */
    override fun onDestroyView() {
        dialogRating?.dismiss()
        dialogRatingFull?.dismiss()
        super.onDestroyView()
    }
}
