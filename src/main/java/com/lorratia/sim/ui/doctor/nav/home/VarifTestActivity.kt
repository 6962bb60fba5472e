/*
 * Runs a three-step check-up form for one applicant: vital signs, then hearing, then vision, and
 * submits the answers through HomeDoctorViewModel. Only one of the panels viewVerif_1, viewVerif_2
 * and viewVerif_3 is shown at a time. Each next button checks its own step before moving forward,
 * and onBackPressed moves one step back. Option taps store string codes in isPendengaran,
 * isPandang and isPenglihatan, and dialogConfirm reads these with the text fields when the user
 * confirms. The DataPemohon extra is passed to the view model, whose observed streams fill the
 * score labels, drive the submit spinner and start the next screen.
 */
package com.lorratia.sim.ui.doctor.nav.home

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import butterknife.BindView
import butterknife.OnClick
import com.lorratia.sim.R
import com.lorratia.sim.data.remote.response.DataPemohon
import com.lorratia.sim.extensions.EventObserver
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.animFadeIn
import com.lorratia.sim.extensions.animFadeOut
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.getColorHelper
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.hideKeyboard
import com.lorratia.sim.extensions.isNetworkAvailable
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.ui.base.BaseActivity
import com.lorratia.sim.ui.dialog.bottomSheetError
import com.lorratia.sim.ui.dialog.bottomSheetNoInternet
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VarifTestActivity : BaseActivity() {

    /**
     * Scoped to this activity by viewModels(). Its navEvent, pemohon and verif streams are
     * observed in onCreate, and its verif(...) call sends the form.
     */
    private val viewModel: HomeDoctorViewModel by viewModels()
    // "-1" means no option has been picked yet
    private var isPendengaran = "-1"
    /**
     * Uses the same "-1" sentinel as isPendengaran. It becomes "0" when layNormal_3 is tapped and
     * "1" when layGangguan_3 is tapped.
     */
    private var isPandang = "-1"
    /**
     * Holds "0" for the normal vision result, "1" for partial and "2" for total, as set by the
     * three layHasil handlers.
     */
    private var isPenglihatan = "-1"

    /**
     * Every view field is lateinit, so reading one before it is assigned throws. onCreate calls
     * getBind() before any observer or click handler can touch them.
     */
    @BindView(R.id.tv_1) lateinit var tv_1: TextView
    @BindView(R.id.tv_2) lateinit var tv_2: TextView
    @BindView(R.id.tv_3) lateinit var tv_3: TextView
    @BindView(R.id.line_1) lateinit var line_1: View
    @BindView(R.id.line_2) lateinit var line_2: View
    @BindView(R.id.line_3) lateinit var line_3: View
    /**
     * These are the three step panels. onBackPressed decides what to do from whichever of them is
     * visible, so each transition hides one panel and shows exactly one other.
     */
    @BindView(R.id.viewVerif_1) lateinit var viewVerif_1: View
    @BindView(R.id.viewVerif_2) lateinit var viewVerif_2: View
    @BindView(R.id.viewVerif_3) lateinit var viewVerif_3: View
    @BindView(R.id.etSystole) lateinit var etSystole: EditText
    @BindView(R.id.etDiastole) lateinit var etDiastole: EditText
    @BindView(R.id.etNadi) lateinit var etNadi: EditText
    @BindView(R.id.tvNormal_2) lateinit var tvNormal_2: TextView
    @BindView(R.id.tvNormal_3) lateinit var tvNormal_3: TextView
    @BindView(R.id.tvGangguan_2) lateinit var tvGangguan_2: TextView
    @BindView(R.id.tvGangguan_3) lateinit var tvGangguan_3: TextView
    @BindView(R.id.layNormal_2) lateinit var layNormal_2: LinearLayout
    @BindView(R.id.layNormal_3) lateinit var layNormal_3: LinearLayout
    @BindView(R.id.layGangguan_2) lateinit var layGangguan_2: LinearLayout
    @BindView(R.id.layGangguan_3) lateinit var layGangguan_3: LinearLayout
    @BindView(R.id.etKetTelinga) lateinit var etKetTelinga: EditText
    @BindView(R.id.etKetMata) lateinit var etKetMata: EditText
    @BindView(R.id.tvTrue_2) lateinit var tvTrue_2: TextView
    @BindView(R.id.tvFalse_2) lateinit var tvFalse_2: TextView
    @BindView(R.id.tvTrue_3) lateinit var tvTrue_3: TextView
    @BindView(R.id.tvFalse_3) lateinit var tvFalse_3: TextView
    @BindView(R.id.etMataKanan) lateinit var etMataKanan: EditText
    @BindView(R.id.etMataKiri) lateinit var etMataKiri: EditText
    @BindView(R.id.etPandang) lateinit var etPandang: EditText
    /**
     * While a submission is loading, cvNextThree is swapped with progressBarThree. This hides the
     * button and blocks a second tap.
     */
    @BindView(R.id.cvNextOne) lateinit var cvNextOne: CardView
    @BindView(R.id.cvNextTwo) lateinit var cvNextTwo: CardView
    @BindView(R.id.cvNextThree) lateinit var cvNextThree: CardView
    @BindView(R.id.progressBarThree) lateinit var progressBarThree: ProgressBar
    @BindView(R.id.layHasilNormal) lateinit var layHasilNormal: LinearLayout
    @BindView(R.id.layHasilParsial) lateinit var layHasilParsial: LinearLayout
    @BindView(R.id.layHasilTotal) lateinit var layHasilTotal: LinearLayout
    @BindView(R.id.tvHasilNormal) lateinit var tvHasilNormal: TextView
    @BindView(R.id.tvHasilParsial) lateinit var tvHasilParsial: TextView
    @BindView(R.id.tvHasilTotal) lateinit var tvHasilTotal: TextView

    @BindView(R.id.imageBack) lateinit var imageBack: ImageView

    override fun layoutRes(): Int = R.layout.activity_varif_test

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in effect when the base class builds the
        // views.
        setTheme(R.style.LightTextStatusBar)
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)

        // getBind() must come before the observers below, because they write into bound views as
        // soon as LiveData delivers a value.
        getBind()

        intent.extras?.let { bundle ->
            val pemohon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("dataPemohon", DataPemohon::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("dataPemohon") as? DataPemohon
            }
            // If the extra is missing or has the wrong type, the view model is not called and the
            // score labels stay unfilled.
            pemohon?.let { person ->
                viewModel.pemohon(person)
            }
        }

        // Each event carries a Pair of the target activity class and an optional Bundle of extras.
        // finish() removes this screen so Back does not return to a finished form.
        viewModel.navEvent.observe(this, EventObserver { data ->
            val intent = Intent(this, data.first.java).apply {
                data.second?.let { putExtras(it) }
            }
            startActivity(intent)
            finish()
        })

        viewModel.pemohon.observe(this, {
            // Each string resource is used as a format pattern with one argument: the applicant's
            // correct-answer count or question total for hearing and for vision.
            tvTrue_2.text = resources.getString(R.string.s_benar).format(it.nilai_pendengaran)
            tvFalse_2.text = resources.getString(R.string.dari_s_soal).format(it.total_pendengaran)
            tvTrue_3.text = resources.getString(R.string.s_benar).format(it.nilai_penglihatan)
            tvFalse_3.text = resources.getString(R.string.dari_s_soal).format(it.total_penglihatan)
        })

        // Loading shows the spinner in place of the step-3 button. Success and Error both restore
        // the button, so the user can submit again.
        viewModel.verif.observe(this, { data ->
            when (data) {
                is State.Loading -> {
                    cvNextThree.gone()
                    progressBarThree.visible()
                }
                is State.Success -> {
                    progressBarThree.gone()
                    cvNextThree.visible()

                    // Only status 1 counts as accepted and navigates to TestResultActivity with no
                    // extras. Any other status shows the server message as a toast, or nothing if
                    // the message is null.
                    if (data.data.status == 1) viewModel.navEvent(Pair(TestResultActivity::class, null))
                    else data.data.message?.let { this.toastShort(it) }
                }
                is State.Error -> {
                    progressBarThree.gone()
                    cvNextThree.visible()

                    // On Error the failure is shown in a bottom sheet, and the form keeps all the
                    // entered values.
                    bottomSheetError(layoutInflater, data.message)
                }
            }
        })

    }

    @OnClick(R.id.imageBack)
    fun clickBack() {
        // Routes through the overridden onBackPressed, so the on-screen arrow steps back one panel
        // just like the system back button.
        onBackPressed()
    }

    @OnClick(R.id.cvNextOne)
    fun clickNextOne() {
        cvNextOne.didTapButton()
        this.hideKeyboard()
        // Step 1 needs all three vital-sign fields. isNullOrEmpty does not trim, so text made only
        // of spaces passes this check.
        if (etSystole.text.isNullOrEmpty() || etDiastole.text.isNullOrEmpty() || etNadi.text.isNullOrEmpty()) {
            this.toastShort(resources.getString(R.string.form_kosong))
        } else {
            // The step indicator shows the finished step in transparent green and the current step
            // in solid green.
            line_1.setBackgroundColor(this.getColorHelper(R.color.textGreenTransparant))
            line_2.setBackgroundColor(this.getColorHelper(R.color.green))
            tv_1.setTextColor(this.getColorHelper(R.color.textGreenTransparant))
            tv_2.setTextColor(this.getColorHelper(R.color.green))
            viewVerif_1.animFadeOut()
            viewVerif_1.gone()
            // The outgoing panel drops to elevation 0 and the incoming one rises to 1, so the
            // visible panel draws above the hidden one.
            viewVerif_1.elevation = 0f
            viewVerif_2.animFadeIn()
            viewVerif_2.visible()
            viewVerif_2.elevation = 1f
        }
    }

    @OnClick(R.id.cvNextTwo)
    fun clickNextTwo() {
        cvNextTwo.didTapButton()
        this.hideKeyboard()

        // Only the hearing choice gates step 2. The note in etKetTelinga is not checked here.
        if (isPendengaran == "-1") {
            this.toastShort(resources.getString(R.string.form_kosong))
        } else {
            line_2.setBackgroundColor(this.getColorHelper(R.color.textGreenTransparant))
            line_3.setBackgroundColor(this.getColorHelper(R.color.green))
            tv_2.setTextColor(this.getColorHelper(R.color.textGreenTransparant))
            tv_3.setTextColor(this.getColorHelper(R.color.green))
            viewVerif_2.animFadeOut()
            viewVerif_2.gone()
            viewVerif_2.elevation = 0f
            viewVerif_3.animFadeIn()
            viewVerif_3.visible()
            viewVerif_3.elevation = 1f
        }
    }

    @OnClick(R.id.cvNextThree)
    fun clickNextThree() {
        cvNextThree.didTapButton()
        this.hideKeyboard()

        // Step 3 needs both vision choices and both eye fields. etPandang and etKetMata may be
        // blank.
        if (
            isPandang == "-1" || isPenglihatan == "-1" ||
            etMataKanan.text.isNullOrEmpty() || etMataKiri.text.isNullOrEmpty()
        ) {
            this.toastShort(resources.getString(R.string.form_kosong))
        } else {
            // Nothing is sent yet. Submission waits for the user to confirm in the dialog.
            dialogConfirm()
        }
    }

    @OnClick(R.id.layNormal_2)
    fun clickNormal_2() {
        this.hideKeyboard()
        tvNormal_2.setTextColor(this.getColorHelper(R.color.green))
        tvGangguan_2.setTextColor(this.getColorHelper(R.color.colorMenuUnselected))
        layGangguan_2.setBackgroundResource(R.drawable.ripple_option_unselected)
        layNormal_2.setBackgroundResource(R.drawable.ripple_option_selected)
        etKetTelinga.gone()
        // Choosing normal hides the note and fills it with "-", so the submitted hearing note is
        // never blank. Choosing Gangguan clears the field to "" and throws away anything typed
        // earlier.
        etKetTelinga.setText("-")
        isPendengaran = "0"
    }

    @OnClick(R.id.layGangguan_2)
    fun clickGangguan_2() {
        this.hideKeyboard()
        tvNormal_2.setTextColor(this.getColorHelper(R.color.colorMenuUnselected))
        tvGangguan_2.setTextColor(this.getColorHelper(R.color.green))
        layGangguan_2.setBackgroundResource(R.drawable.ripple_option_selected)
        layNormal_2.setBackgroundResource(R.drawable.ripple_option_unselected)
        etKetTelinga.visible()
        etKetTelinga.setText("")
        isPendengaran = "1"
    }

    @OnClick(R.id.layNormal_3)
    fun clickNormal_3() {
        this.hideKeyboard()
        tvNormal_3.setTextColor(this.getColorHelper(R.color.green))
        tvGangguan_3.setTextColor(this.getColorHelper(R.color.colorMenuUnselected))
        layGangguan_3.setBackgroundResource(R.drawable.ripple_option_unselected)
        layNormal_3.setBackgroundResource(R.drawable.ripple_option_selected)
        // Works like the hearing pair: normal sets "0", hides etPandang and fills it with "-".
        isPandang = "0"
        etPandang.gone()
        etPandang.setText("-")
    }

    @OnClick(R.id.layGangguan_3)
    fun clickGangguan_3() {
        this.hideKeyboard()
        tvNormal_3.setTextColor(this.getColorHelper(R.color.colorMenuUnselected))
        tvGangguan_3.setTextColor(this.getColorHelper(R.color.green))
        layGangguan_3.setBackgroundResource(R.drawable.ripple_option_selected)
        layNormal_3.setBackgroundResource(R.drawable.ripple_option_unselected)
        isPandang = "1"
        etPandang.visible()
        etPandang.setText("")
    }

    /**
     * This is a three-way choice. Normal hides etKetMata and fills it with "-". Parsial and Total
     * both show an empty note and differ only in the code they store, "1" or "2".
     */
    @OnClick(R.id.layHasilNormal)
    fun clickHasilNormal() {
        this.hideKeyboard()
        tvHasilNormal.setTextColor(this.getColorHelper(R.color.green))
        tvHasilParsial.setTextColor(this.getColorHelper(R.color.colorMenuUnselected))
        tvHasilTotal.setTextColor(this.getColorHelper(R.color.colorMenuUnselected))
        layHasilNormal.setBackgroundResource(R.drawable.ripple_option_selected)
        layHasilParsial.setBackgroundResource(R.drawable.ripple_option_unselected)
        layHasilTotal.setBackgroundResource(R.drawable.ripple_option_unselected)
        etKetMata.gone()
        etKetMata.setText("-")
        isPenglihatan = "0"
    }

    @OnClick(R.id.layHasilParsial)
    fun clickHasilParsial() {
        this.hideKeyboard()
        tvHasilNormal.setTextColor(this.getColorHelper(R.color.colorMenuUnselected))
        tvHasilParsial.setTextColor(this.getColorHelper(R.color.green))
        tvHasilTotal.setTextColor(this.getColorHelper(R.color.colorMenuUnselected))
        layHasilNormal.setBackgroundResource(R.drawable.ripple_option_unselected)
        layHasilParsial.setBackgroundResource(R.drawable.ripple_option_selected)
        layHasilTotal.setBackgroundResource(R.drawable.ripple_option_unselected)
        etKetMata.visible()
        etKetMata.setText("")
        isPenglihatan = "1"
    }

    @OnClick(R.id.layHasilTotal)
    fun clickHasilTotal() {
        this.hideKeyboard()
        tvHasilNormal.setTextColor(this.getColorHelper(R.color.colorMenuUnselected))
        tvHasilParsial.setTextColor(this.getColorHelper(R.color.colorMenuUnselected))
        tvHasilTotal.setTextColor(this.getColorHelper(R.color.green))
        layHasilNormal.setBackgroundResource(R.drawable.ripple_option_unselected)
        layHasilParsial.setBackgroundResource(R.drawable.ripple_option_unselected)
        layHasilTotal.setBackgroundResource(R.drawable.ripple_option_selected)
        etKetMata.visible()
        etKetMata.setText("")
        isPenglihatan = "2"
    }

    /**
     * The panels are checked in order 1, 2, 3, and the first visible one decides. From step 1 the
     * activity closes as usual. From step 2 or 3 the forward transition is undone and the next
     * step's line and label go back to their idle colours. If no panel is visible, nothing
     * happens.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        when {
            viewVerif_1.visibility == View.VISIBLE -> {
                super.onBackPressed()
            }
            viewVerif_2.visibility == View.VISIBLE -> {
                line_1.setBackgroundColor(this.getColorHelper(R.color.green))
                line_2.setBackgroundColor(this.getColorHelper(R.color.colorLine))
                tv_1.setTextColor(this.getColorHelper(R.color.green))
                tv_2.setTextColor(this.getColorHelper(R.color.rippleDefault))
                viewVerif_2.animFadeOut()
                viewVerif_2.gone()
                viewVerif_2.elevation = 0f
                viewVerif_1.animFadeIn()
                viewVerif_1.visible()
                viewVerif_1.elevation = 1f
            }
            viewVerif_3.visibility == View.VISIBLE -> {
                line_2.setBackgroundColor(this.getColorHelper(R.color.green))
                line_3.setBackgroundColor(this.getColorHelper(R.color.colorLine))
                tv_2.setTextColor(this.getColorHelper(R.color.green))
                tv_3.setTextColor(this.getColorHelper(R.color.rippleDefault))
                viewVerif_3.animFadeOut()
                viewVerif_3.gone()
                viewVerif_3.elevation = 0f
                viewVerif_2.animFadeIn()
                viewVerif_2.visible()
                viewVerif_2.elevation = 1f
            }
        }
    }

    /**
     * Builds a confirmation dialog from a custom layout. The listeners are attached after show()
     * and act on the same dialog instance, and both buttons dismiss it before doing anything else.
     */
    private fun dialogConfirm() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogAnimationStyle)
        val view = layoutInflater.inflate(R.layout.dialog_cofirm, null)
        val textCancel = view.findViewById<TextView>(R.id.tvCancel)
        val textYes = view.findViewById<TextView>(R.id.tvYes)
        val textMessage = view.findViewById<TextView>(R.id.tvMsg)
        textMessage.text = resources.getString(R.string.apakah_data_sudah_benar)
        builder.setView(view)
        builder.apply {
            val alertDialog = this.create()
            alertDialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
            alertDialog.show()
            textCancel.setOnClickListener {
                alertDialog.dismiss()
            }
            textYes.setOnClickListener {
                alertDialog.dismiss()

                // The network is checked before calling the view model. When offline, a
                // no-internet bottom sheet is shown and the form stays as it is, so the user can
                // confirm again later.
                if (isNetworkAvailable()) {
                    // Systole and diastole are joined into one value, for example 120 and 80
                    // become "120/80". Every other argument is sent as a string. If a
                    // DataPreference getter returns null, the string template turns it into the
                    // text "null".
                    viewModel.verif(
                        "${etSystole.text}/${etDiastole.text}",
                        "${etNadi.text}",
                        isPendengaran,
                        "${etKetTelinga.text}",
                        "${etMataKanan.text}",
                        "${etMataKiri.text}",
                        isPandang,
                        "${etPandang.text}",
                        isPenglihatan,
                        "${etKetMata.text}",
                        "${DataPreference.getID(this@VarifTestActivity)}",
                        "${DataPreference.getIdKesehatan(this@VarifTestActivity)}",
                        "${DataPreference.getDataPerson(this@VarifTestActivity)}"
                    )
                } else {
                    bottomSheetNoInternet(layoutInflater, 0).show()
                }
            }
        }
    }

    companion object {
        private const val TAG = "VarifTestActivity"
        const val PHOTO_GIGI = "photoGigi"
        const val PHOTO_BADAN = "photoBadan"
    }
}
