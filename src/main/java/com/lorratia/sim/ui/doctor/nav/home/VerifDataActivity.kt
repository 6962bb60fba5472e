/*
 * Runs a two-step screen: a list of DataSimDoctor entries, then a form prefilled from one
 * DataPemohon. Both arrive in the launching Intent's extras and reach the views through
 * HomeDoctorViewModel LiveData observers. Which step shows depends on whether viewSelectedSIM or
 * viewVerifyData is visible, and both the Next button and back press branch on that. Each pair of
 * choice TextViews writes "-1" (unset), "0" or "1" into a String field, which clickNext checks
 * before asking for confirmation. When isMSTH is 1 the form is locked and confirming leads to
 * payment. Otherwise the form values and any picked photos, as base64, are saved to DataPreference
 * and VarifTestActivity opens.
 */
package com.lorratia.sim.ui.doctor.nav.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import coil.Coil
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.coroutinespermission.PermissionManager
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.util.FileUriUtils
import com.google.gson.Gson
import com.lorratia.sim.R
import com.lorratia.sim.constant.LocaleConstants
import com.lorratia.sim.data.remote.model.SendPersonalModel
import com.lorratia.sim.data.remote.response.DataPemohon
import com.lorratia.sim.data.remote.response.DataSimDoctor
import com.lorratia.sim.extensions.EventObserver
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.animFadeIn
import com.lorratia.sim.extensions.animFadeOut
import com.lorratia.sim.extensions.dateSqlFullDate
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.goToSettings
import com.lorratia.sim.extensions.getColorHelper
import com.lorratia.sim.extensions.hideKeyboard
import com.lorratia.sim.extensions.imageToBase64
import com.lorratia.sim.extensions.isNetworkAvailable
import com.lorratia.sim.extensions.isValidContextForGlide
import com.lorratia.sim.extensions.toastLong
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.ui.activity.gallery.GalleryActivity
import com.lorratia.sim.ui.adapter.SimDoctorAdapter
import com.lorratia.sim.ui.base.BaseActivity
import com.lorratia.sim.ui.dialog.bottomSheetError
import com.lorratia.sim.ui.dialog.bottomSheetNoInternet
import com.lorratia.sim.ui.dialog.dialogImagePickerPublic
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VerifDataActivity : BaseActivity() {

    /**
     * Extra keys shared with the caller. DATA_SIM must hold an ArrayList of DataSimDoctor,
     * DATA_PEMOHON a parcelable DataPemohon and MSTH an Int. DATA_PEMOHON is also the key used
     * when forwarding the applicant to VarifTestActivity in dialogConfirm.
     */
    companion object {
        private val TAG = VerifDataActivity::class.java.simpleName
        const val DATA_SIM = "dataSIM"
        const val DATA_PEMOHON = "dataPemohon"
        const val MSTH = "msth"
    }

    override fun layoutRes(): Int = R.layout.activity_verif_data
    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme has to run before super.onCreate inflates anything, otherwise the status bar
        // style would not apply to this window.
        setTheme(R.style.LightTextStatusBar)
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)

        getBind()

        intent.extras?.let {
            // Bundle.getInt returns 0 for a missing key, so a caller that omits MSTH gets the
            // editable mode.
            isMSTH = it.getInt(MSTH)

            // API 33 added the typed getter and deprecated the old one. Either form yields null
            // when the key is absent, and then nothing is handed to the view model.
            val dataSim = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(DATA_SIM, DataSimDoctor::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<DataSimDoctor>(DATA_SIM)
            }
            // The adapter is filled only by the viewModel.sim observer further down, not directly
            // from this list.
            dataSim?.let { data -> viewModel.sim(data) }

            val dataPem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(DATA_PEMOHON, DataPemohon::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<DataPemohon>(DATA_PEMOHON)
            }
            // dataPemohon keeps its own copy because dialogConfirm forwards it to
            // VarifTestActivity; the form fields themselves are filled by the pemohon observer.
            dataPem?.let { data ->
                dataPemohon = data
                viewModel.pemohon(data)
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = itemAdapter

        // The launcher is registered in onCreate because the Activity Result API rejects
        // registration once the activity is started. It is later handed to
        // dialogImagePickerPublic, so its callback receives the picker result.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                // isImage picks the target. 1 means the imgBadan photo; any other value, in
                // practice the 2 set by clickPhotoGigi, means imgGigi. The returned URI is turned
                // into a file path before encoding, and a null URI or path leaves everything
                // unchanged.
                Activity.RESULT_OK -> {
                    val resultUri = result.data?.data
                    resultUri?.let { uri ->
                        val resultPath = FileUriUtils.getRealPath(this, uri)
                        resultPath?.let {
                            if (isImage == 1) {
                                // An empty encoding still overwrites any earlier base64Badan
                                // value, but the preview is only replaced when encoding produced
                                // text.
                                base64Badan = it.imageToBase64()
                                if (base64Badan.isNotEmpty()) {
                                    // Coil shows the local file in the same ImageView that Glide
                                    // filled with the remote URL, so the preview reflects the
                                    // newly picked photo.
                                    Coil.imageLoader(imgBadan.context).enqueue(
                                        ImageRequest.Builder(imgBadan.context)
                                            .data(File(it))
                                            .target(imgBadan)
                                            .build()
                                    )
                                }
                            } else {
                                base64Gigi = it.imageToBase64()
                                if (base64Gigi.isNotEmpty()) {
                                    Coil.imageLoader(imgGigi.context).enqueue(
                                        ImageRequest.Builder(imgGigi.context)
                                            .data(File(it))
                                            .target(imgGigi)
                                            .build()
                                    )
                                }
                            }
                        }
                    }
                }

                // Result codes other than RESULT_OK and this error code, such as a cancel, fall
                // through the when and change nothing.
                ImagePicker.RESULT_ERROR -> {
                    toastShort(ImagePicker.getError(result.data))
                }
            }
        }

        viewModel.sim.observe(this) {
            // Each emission hands the whole list to the adapter.
            itemAdapter.setData(it)
        }

        // This observer copies the applicant into the form and also seeds every choice flag. Each
        // branch below sets its flag to "0" or "1", so after the first emission no flag stays at
        // "-1".
        viewModel.pemohon.observe(this) {
            tvNIK.text = it.nik
            tvNama.text = it.nama
            tvTglLahir.text = it.tgl_lahir?.dateSqlFullDate()
            tvTmpLahir.text = it.tempat_lahir
            // The four address parts are joined with ", " in a fixed order: alamat, kecamatan,
            // kota, provinsi.
            tvAlamat.text = "${it.alamat}, ${it.kecamatan}, ${it.kota}, ${it.provinsi}"
            tvPekerjaan.text = it.nama_pekerjaan
            tvKelamin.text = it.is_sex
            tvDarah.text = it.golongan_darah
            etTinggi.setText(it.tinggi)
            etBerat.setText(it.berat)
            // obat counts as absent when it is null, empty, "-" or the literal text "null". In
            // that case etObat is hidden but set to "-", so the non-empty check in clickNext still
            // passes.
            if (it.obat.isNullOrEmpty() || it.obat == "-" || it.obat == "null") {
                isObat = "0"
                etObat.gone()
                etObat.setText("-")
                // The chosen option of every pair gets green text and bg_rounded_green_select, and
                // the other gets colorMenuUnselected and bg_add_wa. The click handlers below
                // repeat exactly this styling.
                obatAda.setTextColor(getColorHelper(R.color.colorMenuUnselected))
                obatTidak.setTextColor(getColorHelper(R.color.green))
                obatAda.setBackgroundResource(R.drawable.bg_add_wa)
                obatTidak.setBackgroundResource(R.drawable.bg_rounded_green_select)
            } else {
                etObat.setText(it.obat)
                etObat.visible()
                isObat = "1"
                obatAda.setTextColor(getColorHelper(R.color.green))
                obatTidak.setTextColor(getColorHelper(R.color.colorMenuUnselected))
                obatAda.setBackgroundResource(R.drawable.bg_rounded_green_select)
                obatTidak.setBackgroundResource(R.drawable.bg_add_wa)
            }
            // Only the exact string "1" selects the first option. Any other value, null included,
            // becomes "0". The same rule holds for is_tandalahir, is_cacatfisik and riwayat.
            if (it.tato == "1") {
                isTatto = "1"
                tattoAda.setTextColor(getColorHelper(R.color.green))
                tattoTidak.setTextColor(getColorHelper(R.color.colorMenuUnselected))
                tattoAda.setBackgroundResource(R.drawable.bg_rounded_green_select)
                tattoTidak.setBackgroundResource(R.drawable.bg_add_wa)
            } else {
                isTatto = "0"
                tattoAda.setTextColor(getColorHelper(R.color.colorMenuUnselected))
                tattoTidak.setTextColor(getColorHelper(R.color.green))
                tattoAda.setBackgroundResource(R.drawable.bg_add_wa)
                tattoTidak.setBackgroundResource(R.drawable.bg_rounded_green_select)
            }
            if (it.is_tandalahir == "1") {
                isTandaLahir = "1"
                tandaLahirAda.setTextColor(getColorHelper(R.color.green))
                tandaLahirTidak.setTextColor(getColorHelper(R.color.colorMenuUnselected))
                tandaLahirAda.setBackgroundResource(R.drawable.bg_rounded_green_select)
                tandaLahirTidak.setBackgroundResource(R.drawable.bg_add_wa)
            } else {
                isTandaLahir = "0"
                tandaLahirAda.setTextColor(getColorHelper(R.color.colorMenuUnselected))
                tandaLahirTidak.setTextColor(getColorHelper(R.color.green))
                tandaLahirAda.setBackgroundResource(R.drawable.bg_add_wa)
                tandaLahirTidak.setBackgroundResource(R.drawable.bg_rounded_green_select)
            }
            if (it.is_cacatfisik == "1") {
                // The detail fields etKetCacat and etKetPenyakit follow the same pattern as
                // etObat: visible with the server text for "1", hidden with "-" otherwise.
                etKetCacat.visible()
                etKetCacat.setText(it.ket_cacat)
                isCacat = "1"
                cacatAda.setTextColor(getColorHelper(R.color.green))
                cacatTidak.setTextColor(getColorHelper(R.color.colorMenuUnselected))
                cacatAda.setBackgroundResource(R.drawable.bg_rounded_green_select)
                cacatTidak.setBackgroundResource(R.drawable.bg_add_wa)
            } else {
                isCacat = "0"
                etKetCacat.gone()
                etKetCacat.setText("-")
                cacatAda.setTextColor(getColorHelper(R.color.colorMenuUnselected))
                cacatTidak.setTextColor(getColorHelper(R.color.green))
                cacatAda.setBackgroundResource(R.drawable.bg_add_wa)
                cacatTidak.setBackgroundResource(R.drawable.bg_rounded_green_select)
            }
            if (it.riwayat == "1") {
                etKetPenyakit.visible()
                etKetPenyakit.setText(it.ket_riwayat)
                isPenyakit = "1"
                penyakitAda.setTextColor(getColorHelper(R.color.green))
                penyakitTidak.setTextColor(getColorHelper(R.color.colorMenuUnselected))
                penyakitAda.setBackgroundResource(R.drawable.bg_rounded_green_select)
                penyakitTidak.setBackgroundResource(R.drawable.bg_add_wa)
            } else {
                isPenyakit = "0"
                etKetPenyakit.gone()
                etKetPenyakit.setText("-")
                penyakitAda.setTextColor(getColorHelper(R.color.colorMenuUnselected))
                penyakitTidak.setTextColor(getColorHelper(R.color.green))
                penyakitAda.setBackgroundResource(R.drawable.bg_add_wa)
                penyakitTidak.setBackgroundResource(R.drawable.bg_rounded_green_select)
            }
            // The placeholder and the error image are the same drawable, so a missing or failed
            // URL looks the same as a photo still loading.
            val options = RequestOptions()
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image)
            // The URLs are stored even when Glide is skipped, because the gallery screens opened
            // from the photo clicks read gigi and badan.
            gigi = it.foto_gigi
            badan = it.foto_badan
            if (isValidContextForGlide()) {
                Glide
                    .with(this)
                    .load(it.foto_badan)
                    .apply(options)
                    .into(imgBadan)
                Glide
                    .with(this)
                    .load(it.foto_gigi)
                    .apply(options)
                    .into(imgGigi)
            }

            // Data from the health certificate is read-only
            if (isMSTH == 1) {
                // Disabling both views of each pair stops their @OnClick handlers, so the flags
                // keep the server values. For the EditTexts, removing the keyListener along with
                // focus and the enabled state also blocks typing. The photo views stay clickable;
                // their handlers branch on isMSTH instead.
                tattoAda.isEnabled = false
                tattoTidak.isEnabled = false
                obatAda.isEnabled = false
                obatTidak.isEnabled = false
                tandaLahirAda.isEnabled = false
                tandaLahirTidak.isEnabled = false
                cacatAda.isEnabled = false
                cacatTidak.isEnabled = false
                penyakitAda.isEnabled = false
                penyakitTidak.isEnabled = false
                etObat.isFocusable = false
                etObat.isEnabled = false
                etObat.isCursorVisible = false
                etObat.keyListener = null
                etBerat.isFocusable = false
                etBerat.isEnabled = false
                etBerat.isCursorVisible = false
                etBerat.keyListener = null
                etTinggi.isFocusable = false
                etTinggi.isEnabled = false
                etTinggi.isCursorVisible = false
                etTinggi.keyListener = null
                etKetCacat.isFocusable = false
                etKetCacat.isEnabled = false
                etKetCacat.isCursorVisible = false
                etKetCacat.keyListener = null
                etKetPenyakit.isFocusable = false
                etKetPenyakit.isEnabled = false
                etKetPenyakit.isCursorVisible = false
                etKetPenyakit.keyListener = null
            }
        }
        // While a payment request is loading, cvNext is hidden so it cannot be pressed again, and
        // it returns on both success and error.
        viewModel.payment.observe(this) {
            when (it) {
                is State.Loading -> {
                    cvNext.gone()
                    progressBar.visible()
                }

                is State.Success -> {
                    progressBar.gone()
                    cvNext.visible()
                    // Only status 1 counts as paid. That posts navigation to StatusPaymentActivity
                    // and closes this screen; any other status just shows the server message, if
                    // there is one.
                    if (it.data.status == 1) {
                        viewModel.navEvent(StatusPaymentActivity::class to null)
                        finish()
                    } else {
                        it.data.message?.let { message -> toastShort(message) }
                    }
                }

                is State.Error -> {
                    progressBar.gone()
                    cvNext.visible()
                    bottomSheetError(layoutInflater, it.message)
                }
            }
        }
        // A nav event is a pair of an activity KClass and an optional Bundle. The observer builds
        // an explicit Intent and copies the bundle into its extras.
        viewModel.navEvent.observe(this, EventObserver {
            startActivity(Intent(this, it.first.java).apply {
                it.second?.let { extras -> putExtras(extras) }
            })
        })
    }

    @OnClick(R.id.imageBack)
    fun clickBack() {
        // Routes through the onBackPressed override, so the back arrow also steps from the form
        // back to the list instead of always leaving.
        onBackPressed()
    }

    @OnClick(R.id.cvNext)
    fun clickNext() {
        cvNext.didTapButton()
        // On the list step Next only moves forward. On the form step it validates, refusing when
        // any of the five EditTexts is empty or any flag is still "-1". For example, after
        // cacatAda is tapped etKetCacat becomes visible and empty, so Next shows form_kosong until
        // a description is typed.
        if (viewSelectedSIM.isVisible) {
            toVerifData()
        } else {
            if (etBerat.text.isNullOrEmpty() ||
                etTinggi.text.isNullOrEmpty() ||
                etKetCacat.text.isNullOrEmpty() ||
                etKetPenyakit.text.isNullOrEmpty() ||
                etObat.text.isNullOrEmpty() ||
                isTandaLahir == "-1" ||
                isTatto == "-1" ||
                isCacat == "-1" ||
                isPenyakit == "-1" ||
                isObat == "-1"
            ) {
                toastShort(getString(R.string.form_kosong))
            } else {
                dialogConfirm(getString(R.string.apakah_data_sudah_benar))
            }
        }
    }

    @OnClick(R.id.tandaLahirAda)
    fun tandaLahirAda() {
        // Each choice handler sets its flag, restyles the pair and hides the keyboard that an
        // earlier EditText may have opened.
        isTandaLahir = "1"
        tandaLahirAda.setTextColor(getColorHelper(R.color.green))
        tandaLahirTidak.setTextColor(getColorHelper(R.color.colorMenuUnselected))
        tandaLahirAda.setBackgroundResource(R.drawable.bg_rounded_green_select)
        tandaLahirTidak.setBackgroundResource(R.drawable.bg_add_wa)
        hideKeyboard()
    }

    @OnClick(R.id.tandaLahirTidak)
    fun tandaLahirTidak() {
        isTandaLahir = "0"
        tandaLahirAda.setTextColor(getColorHelper(R.color.colorMenuUnselected))
        tandaLahirTidak.setTextColor(getColorHelper(R.color.green))
        tandaLahirAda.setBackgroundResource(R.drawable.bg_add_wa)
        tandaLahirTidak.setBackgroundResource(R.drawable.bg_rounded_green_select)
        hideKeyboard()
    }

    @OnClick(R.id.obatAda)
    fun obatAda() {
        // The text is cleared only when switching from another state. A repeated tap keeps typed
        // input, while coming from "0" removes the "-" placeholder so the user must enter
        // something.
        if (isObat != "1") {
            etObat.visible()
            etObat.setText("")
        }
        isObat = "1"
        obatAda.setTextColor(getColorHelper(R.color.green))
        obatTidak.setTextColor(getColorHelper(R.color.colorMenuUnselected))
        obatAda.setBackgroundResource(R.drawable.bg_rounded_green_select)
        obatTidak.setBackgroundResource(R.drawable.bg_add_wa)
        hideKeyboard()
    }

    @OnClick(R.id.obatTidak)
    fun obatTidak() {
        // Restores the "-" placeholder while hiding etObat, so the hidden field does not block
        // validation in clickNext.
        isObat = "0"
        etObat.gone()
        etObat.setText("-")
        obatAda.setTextColor(getColorHelper(R.color.colorMenuUnselected))
        obatTidak.setTextColor(getColorHelper(R.color.green))
        obatAda.setBackgroundResource(R.drawable.bg_add_wa)
        obatTidak.setBackgroundResource(R.drawable.bg_rounded_green_select)
        hideKeyboard()
    }

    @OnClick(R.id.tattoAda)
    fun tattoAda() {
        isTatto = "1"
        tattoAda.setTextColor(getColorHelper(R.color.green))
        tattoTidak.setTextColor(getColorHelper(R.color.colorMenuUnselected))
        tattoAda.setBackgroundResource(R.drawable.bg_rounded_green_select)
        tattoTidak.setBackgroundResource(R.drawable.bg_add_wa)
        hideKeyboard()
    }

    @OnClick(R.id.tattoTidak)
    fun tattoTidak() {
        isTatto = "0"
        tattoAda.setTextColor(getColorHelper(R.color.colorMenuUnselected))
        tattoTidak.setTextColor(getColorHelper(R.color.green))
        tattoAda.setBackgroundResource(R.drawable.bg_add_wa)
        tattoTidak.setBackgroundResource(R.drawable.bg_rounded_green_select)
        hideKeyboard()
    }

    @OnClick(R.id.cacatAda)
    fun cacatAda() {
        // Same clearing rule as obatAda: the "-" placeholder is removed only on a switch, forcing
        // a description before clickNext accepts the form.
        if (isCacat != "1") {
            etKetCacat.visible()
            etKetCacat.setText("")
        }
        isCacat = "1"
        cacatAda.setTextColor(getColorHelper(R.color.green))
        cacatTidak.setTextColor(getColorHelper(R.color.colorMenuUnselected))
        cacatAda.setBackgroundResource(R.drawable.bg_rounded_green_select)
        cacatTidak.setBackgroundResource(R.drawable.bg_add_wa)
        hideKeyboard()
    }

    @OnClick(R.id.cacatTidak)
    fun cacatTidak() {
        // The hidden etKetCacat gets "-" so clickNext's emptiness check passes for the "0" choice.
        isCacat = "0"
        etKetCacat.gone()
        etKetCacat.setText("-")
        cacatAda.setTextColor(getColorHelper(R.color.colorMenuUnselected))
        cacatTidak.setTextColor(getColorHelper(R.color.green))
        cacatAda.setBackgroundResource(R.drawable.bg_add_wa)
        cacatTidak.setBackgroundResource(R.drawable.bg_rounded_green_select)
        hideKeyboard()
    }

    @OnClick(R.id.penyakitAda)
    fun penyakitAda() {
        // Same switch-only clearing as obatAda and cacatAda, applied to etKetPenyakit.
        if (isPenyakit != "1") {
            etKetPenyakit.visible()
            etKetPenyakit.setText("")
        }
        isPenyakit = "1"
        penyakitAda.setTextColor(getColorHelper(R.color.green))
        penyakitTidak.setTextColor(getColorHelper(R.color.colorMenuUnselected))
        penyakitAda.setBackgroundResource(R.drawable.bg_rounded_green_select)
        penyakitTidak.setBackgroundResource(R.drawable.bg_add_wa)
        hideKeyboard()
    }

    @OnClick(R.id.penyakitTidak)
    fun penyakitTidak() {
        // Puts back the "-" placeholder so the hidden etKetPenyakit counts as filled.
        isPenyakit = "0"
        etKetPenyakit.gone()
        etKetPenyakit.setText("-")
        penyakitAda.setTextColor(getColorHelper(R.color.colorMenuUnselected))
        penyakitTidak.setTextColor(getColorHelper(R.color.green))
        penyakitAda.setBackgroundResource(R.drawable.bg_add_wa)
        penyakitTidak.setBackgroundResource(R.drawable.bg_rounded_green_select)
        hideKeyboard()
    }

    @OnClick(R.id.imgGigi)
    fun clickPhotoGigi() {
        // In locked mode the photo can only be viewed, so the gallery opens directly with the
        // server URL.
        if (isMSTH == 1) {
            val bundle = Bundle().apply {
                putString("imageGallery", gigi)
                putString("titleGallery", resources.getString(R.string.photo_gigi))
            }
            viewModel.navEvent(GalleryActivity::class to bundle)
        } else {
            // isImage must be set before the dialog opens, because both the dialog's view action
            // and the launcher callback read it later to choose between the two photos.
            isImage = 2
            dialogViewImage(resources.getString(R.string.photo_gigi))
        }
    }

    @OnClick(R.id.imgBadan)
    fun clickPhotoBadan() {
        if (isMSTH == 1) {
            val bundle = Bundle().apply {
                putString("imageGallery", badan)
                putString("titleGallery", resources.getString(R.string.photo_badan))
            }
            viewModel.navEvent(GalleryActivity::class to bundle)
        } else {
            // Value 1 routes a picked image to imgBadan and base64Badan in the launcher callback.
            isImage = 1
            dialogViewImage(resources.getString(R.string.photo_badan))
        }
    }

    /**
     * Back leaves the activity only from the list step. From the form step it returns to the list,
     * keeping any values already entered.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (viewSelectedSIM.isVisible) {
            super.onBackPressed()
        } else {
            toSelectedSIM()
        }
    }

    /**
     * Moves the step indicator to step two and swaps the panels. The also block runs as soon as
     * animFadeOut returns; it is not an animation-end callback. The elevation swap keeps the
     * visible panel above the hidden one.
     */
    private fun toVerifData() {
        line_1.setBackgroundColor(getColorHelper(R.color.textGreenTransparant))
        line_2.setBackgroundColor(getColorHelper(R.color.green))
        tv_1.setTextColor(getColorHelper(R.color.textGreenTransparant))
        tv_2.setTextColor(getColorHelper(R.color.green))
        viewSelectedSIM.animFadeOut().also {
            viewSelectedSIM.gone()
            viewSelectedSIM.elevation = 0F
            viewVerifyData.animFadeIn()
            viewVerifyData.visible()
            viewVerifyData.elevation = 1F
        }
    }

    /**
     * Mirror of toVerifData: step one is highlighted again and viewSelectedSIM goes back on top.
     */
    private fun toSelectedSIM() {
        line_1.setBackgroundColor(getColorHelper(R.color.green))
        line_2.setBackgroundColor(getColorHelper(R.color.colorLine))
        tv_1.setTextColor(getColorHelper(R.color.green))
        tv_2.setTextColor(getColorHelper(R.color.rippleDefault))
        viewVerifyData.animFadeOut().also {
            viewVerifyData.gone()
            viewVerifyData.elevation = 0F
            viewSelectedSIM.animFadeIn()
            viewSelectedSIM.visible()
            viewSelectedSIM.elevation = 1F
        }
    }

    @BindView(R.id.viewSelectedSIM)
    lateinit var viewSelectedSIM: View

    @BindView(R.id.viewVerifyData)
    lateinit var viewVerifyData: View

    @BindView(R.id.line_1)
    lateinit var line_1: View

    @BindView(R.id.line_2)
    lateinit var line_2: View

    @BindView(R.id.tv_1)
    lateinit var tv_1: TextView

    @BindView(R.id.tv_2)
    lateinit var tv_2: TextView

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.cvNext)
    lateinit var cvNext: CardView

    @BindView(R.id.imageBack)
    lateinit var imageBack: ImageView

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    /**
     * The viewModels() delegate creates the view model lazily on first access, which here is in
     * onCreate after the extras are read.
     */
    private val viewModel: HomeDoctorViewModel by viewModels()
    private val itemAdapter = SimDoctorAdapter()

    /**
     * Empty until a photo is picked and encoded. Whatever is held at confirmation goes into
     * SendPersonalModel as is.
     */
    private var base64Badan = ""
    private var base64Gigi = ""
    /**
     * Each flag is "-1" until chosen, then "0" or "1". clickNext rejects "-1", and the value is
     * sent unchanged in SendPersonalModel.
     */
    private var isTandaLahir = "-1"
    private var isTatto = "-1"
    private var isCacat = "-1"
    private var isPenyakit = "-1"
    private var isObat = "-1"
    /**
     * lateinit, assigned in onCreate; getPermission and handleResultPermissions read it only after
     * that.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * 0 until a photo view is clicked, then 1 for badan or 2 for gigi.
     */
    private var isImage = 0
    /**
     * Read from the MSTH extra. Only 1 switches on the locked form, the direct gallery view and
     * the payment path in dialogConfirm.
     */
    private var isMSTH = 0
    /**
     * Server photo URLs taken from the pemohon observer; the gallery opens with these, not with a
     * newly picked local file.
     */
    private var gigi: String? = null
    private var badan: String? = null
    private var dataPemohon: DataPemohon? = null

    @BindView(R.id.tvTglLahir)
    lateinit var tvTglLahir: TextView

    @BindView(R.id.tvNIK)
    lateinit var tvNIK: TextView

    @BindView(R.id.tvNama)
    lateinit var tvNama: TextView

    @BindView(R.id.tvTmpLahir)
    lateinit var tvTmpLahir: TextView

    @BindView(R.id.tvAlamat)
    lateinit var tvAlamat: TextView

    @BindView(R.id.tvPekerjaan)
    lateinit var tvPekerjaan: TextView

    @BindView(R.id.tvKelamin)
    lateinit var tvKelamin: TextView

    @BindView(R.id.tvDarah)
    lateinit var tvDarah: TextView

    @BindView(R.id.etTinggi)
    lateinit var etTinggi: EditText

    @BindView(R.id.etBerat)
    lateinit var etBerat: EditText

    @BindView(R.id.obatAda)
    lateinit var obatAda: TextView

    @BindView(R.id.obatTidak)
    lateinit var obatTidak: TextView

    @BindView(R.id.tandaLahirAda)
    lateinit var tandaLahirAda: TextView

    @BindView(R.id.tandaLahirTidak)
    lateinit var tandaLahirTidak: TextView

    @BindView(R.id.tattoAda)
    lateinit var tattoAda: TextView

    @BindView(R.id.tattoTidak)
    lateinit var tattoTidak: TextView

    @BindView(R.id.cacatAda)
    lateinit var cacatAda: TextView

    @BindView(R.id.cacatTidak)
    lateinit var cacatTidak: TextView

    @BindView(R.id.penyakitAda)
    lateinit var penyakitAda: TextView

    @BindView(R.id.penyakitTidak)
    lateinit var penyakitTidak: TextView

    @BindView(R.id.imgBadan)
    lateinit var imgBadan: ImageView

    @BindView(R.id.imgGigi)
    lateinit var imgGigi: ImageView

    @BindView(R.id.etKetPenyakit)
    lateinit var etKetPenyakit: EditText

    @BindView(R.id.etKetCacat)
    lateinit var etKetCacat: EditText

    @BindView(R.id.etObat)
    lateinit var etObat: EditText

    private fun dialogConfirm(msg: String) {
        // The listeners are attached after show(), which still works because clicks only arrive
        // after this method returns on the UI thread.
        val builder = AlertDialog.Builder(this, R.style.AlertDialogAnimationStyle)
        val dialogView = layoutInflater.inflate(R.layout.dialog_cofirm, null)
        val btnCancel = dialogView.findViewById<TextView>(R.id.tvCancel)
        val btnYes = dialogView.findViewById<TextView>(R.id.tvYes)
        val tvMsg = dialogView.findViewById<TextView>(R.id.tvMsg)
        tvMsg.text = msg
        builder.setView(dialogView)
        val alertDialog = builder.create()
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        alertDialog.show()
        btnCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        btnYes.setOnClickListener {
            alertDialog.dismiss()
            // In locked mode no form data is sent. A stored paid flag of "1" triggers
            // viewModel.payment, but only when a network is available. Any other flag value opens
            // PaymentActivity instead.
            if (isMSTH == 1) {
                if (DataPreference.getIsPaid(this) == "1") {
                    if (isNetworkAvailable()) {
                        viewModel.payment(
                            DataPreference.getIdKesehatan(this).toString(),
                            DataPreference.getID(this).toString(), "3", "", "",
                            DataPreference.getPhotoMSTH(this).toString()
                        )
                    } else {
                        bottomSheetNoInternet(layoutInflater, 0).show()
                    }
                } else {
                    viewModel.navEvent(PaymentActivity::class to null)
                }
            } else {
                // The arguments are positional. The form texts, the five flags and the two base64
                // photos fill their slots, and the remaining slots are empty strings.
                val sendModel = SendPersonalModel(
                    "",
                    etTinggi.text.toString(),
                    etBerat.text.toString(),
                    etObat.text.toString(),
                    isTandaLahir,
                    isCacat,
                    etKetCacat.text.toString(),
                    isPenyakit,
                    etKetPenyakit.text.toString(),
                    isTatto,
                    "",
                    "",
                    base64Badan,
                    base64Gigi
                )
                // The form values reach the next screen through DataPreference as Gson JSON; the
                // Intent itself carries only the DATA_PEMOHON bundle.
                DataPreference.setDataPerson(this, Gson().toJson(sendModel))
                val bundle = Bundle().apply {
                    putParcelable(DATA_PEMOHON, dataPemohon)
                }
                viewModel.navEvent(VarifTestActivity::class to bundle)
            }
        }
    }

    /**
     * Offers two actions for one photo: tvView opens the gallery with the stored server URL, and
     * tvPhoto starts the permission flow that ends in the image picker. isImage selects which
     * photo both actions refer to.
     */
    private fun dialogViewImage(title: String) {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogAnimationStyle)
        val dialogView = layoutInflater.inflate(R.layout.dialog_view_image, null)
        val tvPhoto = dialogView.findViewById<TextView>(R.id.tvPhoto)
        val tvView = dialogView.findViewById<TextView>(R.id.tvView)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitlte)
        val imageBack = dialogView.findViewById<ImageView>(R.id.imageBack)
        tvTitle.text = title
        builder.setView(dialogView)
        val alertDialog = builder.create()
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        alertDialog.show()
        imageBack.setOnClickListener {
            alertDialog.dismiss()
        }
        tvView.setOnClickListener {
            alertDialog.dismiss()
            // Any isImage value other than 1 shows the gigi photo, the same fallback the launcher
            // callback uses.
            if (isImage == 1) {
                val bundle = Bundle().apply {
                    putString("imageGallery", badan)
                    putString("titleGallery", resources.getString(R.string.photo_badan))
                }
                viewModel.navEvent(GalleryActivity::class to bundle)
            } else {
                val bundle = Bundle().apply {
                    putString("imageGallery", gigi)
                    putString("titleGallery", resources.getString(R.string.photo_gigi))
                }
                viewModel.navEvent(GalleryActivity::class to bundle)
            }
        }

        tvPhoto.setOnClickListener {
            alertDialog.dismiss()
            // The dialog is dismissed first, so the permission prompt and then the picker are not
            // shown on top of it.
            getPermission()
        }
    }

    /**
     * The job ties launched coroutines to this activity, since onDestroy cancels it. Its Default
     * dispatcher is replaced per launch below.
     */
    private val parentJob = Job()
    private val coroutineScope = CoroutineScope(parentJob + Dispatchers.Default)
    /**
     * Below API 23 permissions are granted at install time, so the picker opens at once. API 23–29
     * asks for both storage permissions and the camera. API 30–32 asks for read storage and the
     * camera. API 33 and up ask for READ_MEDIA_IMAGES and the camera. For example, an API 29
     * device takes the three-permission branch because the check is strictly greater than Q.
     */
    private fun getPermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Launching on Main means the suspended request resumes on the UI thread, where
                // handleResultPermissions may inflate the picker dialog.
                coroutineScope.launch(Dispatchers.Main) {
                    val result = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // Request code PERMISSION_REQUEST must match the checks in
                            // handleResultPermissions, or a granted result does nothing.
                            PermissionManager.requestPermissions(
                                this@VerifDataActivity,
                                LocaleConstants.PERMISSION_REQUEST,
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.CAMERA
                            )
                        } else {
                            PermissionManager.requestPermissions(
                                this@VerifDataActivity,
                                LocaleConstants.PERMISSION_REQUEST,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                            )
                        }
                    } else {
                        PermissionManager.requestPermissions(
                            this@VerifDataActivity, LocaleConstants.PERMISSION_REQUEST,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                    }
                    // requestPermissions suspends until the user answers, so this runs once per
                    // request with the combined result.
                    handleResultPermissions(result)
                }
            } else {
                dialogImagePickerPublic(layoutInflater, isImage, launcher)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Only a grant with the matching request code opens the picker. A plain denial does nothing,
     * and a rationale result asks again.
     */
    private fun handleResultPermissions(permissionResult: PermissionResult) {
        when (permissionResult) {
            is PermissionResult.PermissionGranted -> {
                when (permissionResult.requestCode) {
                    LocaleConstants.PERMISSION_REQUEST -> dialogImagePickerPublic(layoutInflater, isImage, launcher)
                }
            }
            is PermissionResult.PermissionDenied -> {
            }
            is PermissionResult.ShowRational -> {
                when (permissionResult.requestCode) {
                    LocaleConstants.PERMISSION_REQUEST -> {
                        // Ask again after the rationale
                        getPermission()
                    }
                }
            }
            is PermissionResult.PermissionDeniedPermanently -> {
                when (permissionResult.requestCode) {
                    LocaleConstants.PERMISSION_REQUEST -> {
                        toastLong(
                            resources.getString(R.string.permission_denied)
                        )
                    }
                }
                // goToSettings runs for any permanent denial, whatever the request code, while the
                // toast is only shown for PERMISSION_REQUEST.
                goToSettings()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Cancelling the job stops a permission request that is still waiting, so its result
            // does not reach this activity after it is destroyed.
            parentJob.cancel()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }
}
