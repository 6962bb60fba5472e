/*
 * Shows a form for a person's identity, address and emergency contact, and sends it through
 * viewModel.register. The same call serves a new registration or, when the IS_EDIT extra is true,
 * an edit of the data that viewModel.dataUser loads into the form. Prov, KabKota and Kec are
 * picked in cascade. Each choice stores a code and resets the codes below it to "-1", and a lower
 * picker will not open while its parent code is still "-1". Each list picker is a dialog built on
 * demand around a shared adapter, and the matching LiveData observer set up in onCreate fills both
 * that adapter and a master list that the dialog's search box filters. Saving goes through
 * clickSave validation and then dialogConfirm, which builds a RegisterModel from the views and the
 * stored codes.
 */
package com.lorratia.sim.ui.activity.login

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.lorratia.sim.R
import com.lorratia.sim.data.remote.raw.RegisterModel
import com.lorratia.sim.data.remote.response.KabKotaModel
import com.lorratia.sim.data.remote.response.KecModel
import com.lorratia.sim.data.remote.response.PekerjaanModel
import com.lorratia.sim.data.remote.response.ProvModel
import com.lorratia.sim.extensions.EventObserver
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.dateSqlFullDate
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.fullDateToSqlDate
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.hideKeyboard
import com.lorratia.sim.extensions.isNetworkAvailable
import com.lorratia.sim.extensions.getLocaleMinYears
import com.lorratia.sim.extensions.sqlDateToFullDate
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.adapter.AllKabKotaAdapter
import com.lorratia.sim.ui.adapter.ItemClickAllKabKota
import com.lorratia.sim.ui.adapter.ItemClickKabKota
import com.lorratia.sim.ui.adapter.ItemClickKec
import com.lorratia.sim.ui.adapter.ItemClickPekerjaan
import com.lorratia.sim.ui.adapter.ItemClickProv
import com.lorratia.sim.ui.adapter.KabKotaAdapter
import com.lorratia.sim.ui.adapter.KecAdapter
import com.lorratia.sim.ui.adapter.PekerjaanAdapter
import com.lorratia.sim.ui.adapter.ProvAdapter
import com.lorratia.sim.ui.base.BaseActivity
import com.lorratia.sim.ui.dialog.bottomSheetError
import com.lorratia.sim.ui.dialog.bottomSheetNoInternet
import com.lorratia.sim.ui.user.main.MainUser
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * The activity implements all five adapter click interfaces itself. Each picker dialog passes
 * `this` to its adapter, so selections arrive in the itemClick methods at the end of the class.
 */
@AndroidEntryPoint
class RegisterActivity : BaseActivity(), ItemClickProv, ItemClickKabKota, ItemClickKec, ItemClickAllKabKota, ItemClickPekerjaan {

    /**
     * The prov, allKabKota and pekerjaan LiveData keep their last State here. dialogProv,
     * dialogAllKabKota and dialogPekerjaan check that State to skip a repeat request.
     */
    private val viewModel: LoginViewModel by viewModels()

    @BindView(R.id.cvSave)
    lateinit var cvSave: CardView

    @BindView(R.id.tvSave)
    lateinit var tvSave: TextView

    @BindView(R.id.tvTitle)
    lateinit var tvTitle: TextView

    @BindView(R.id.imageBack)
    lateinit var imageBack: ImageView

    @BindView(R.id.etNIK)
    lateinit var etNIK: EditText

    @BindView(R.id.etNama)
    lateinit var etNama: EditText

    @BindView(R.id.etTelpKerabat)
    lateinit var etTelpKerabat: EditText

    @BindView(R.id.etHubKerabat)
    lateinit var etHubKerabat: EditText

    @BindView(R.id.etAlamat)
    lateinit var etAlamat: EditText

    @BindView(R.id.etRT)
    lateinit var etRT: EditText

    @BindView(R.id.etRW)
    lateinit var etRW: EditText

    @BindView(R.id.tvTmpLahir)
    lateinit var tvTmpLahir: TextView

    @BindView(R.id.tvTglLahir)
    lateinit var tvTglLahir: TextView

    @BindView(R.id.tvKelamin)
    lateinit var tvKelamin: TextView

    @BindView(R.id.tvDarah)
    lateinit var tvDarah: TextView

    @BindView(R.id.tvPekerjaan)
    lateinit var tvPekerjaan: TextView

    @BindView(R.id.tvProv)
    lateinit var tvProv: TextView

    @BindView(R.id.tvKabKota)
    lateinit var tvKabKota: TextView

    @BindView(R.id.tvKec)
    lateinit var tvKec: TextView

    @BindView(R.id.msgWarning)
    lateinit var msgWarning: LinearLayout

    /**
     * "-1" marks a level with nothing chosen. clickSave, selectKabKota and selectKec test for it,
     * and itemClickProv and itemClickKabKota put it back for the levels below a new choice.
     */
    private var kodeProv = "-1"
    private var kodeKabKota = "-1"
    private var kodeKec = "-1"

    /**
     * Each dialog is assigned only when its dialog method runs. The itemClick handlers dismiss
     * these, and their clicks come from the adapter shown inside that dialog, so the dialog has
     * been built by then.
     */
    private lateinit var dialogProv: AlertDialog
    private lateinit var dialogKabKota: AlertDialog
    private lateinit var dialogKec: AlertDialog
    private lateinit var dialogPekerjaan: AlertDialog
    private lateinit var dialogAllKabKota: AlertDialog

    /**
     * These are taken from each dialog's layout and reassigned on every opening, so they stay
     * uninitialised until a picker is first opened. For that reason every observer access to them
     * is wrapped in a catch for UninitializedPropertyAccessException.
     */
    private lateinit var progressBarProv: ProgressBar
    private lateinit var progressBarKabKota: ProgressBar
    private lateinit var progressBarKec: ProgressBar
    private lateinit var progressBarPekerjaan: ProgressBar
    private lateinit var progressBarAllKabKota: ProgressBar

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    /**
     * Read from the IS_EDIT extra in onCreate. It switches the title and button text, triggers
     * loading of existing data, decides what follows a successful save, and decides whether back
     * needs a double press.
     */
    private var isEdit = false
    /**
     * These are the date picker's start values. months is 0-based like Calendar.MONTH and
     * DatePickerDialog, so March is held as 2.
     */
    private var years = 0
    private var months = 0
    private var days = 0

    /**
     * The adapters are created once per activity and reused on every opening of their dialog, so a
     * reopened dialog can show data that is already held.
     */
    private val provAdapter = ProvAdapter()
    private val kabKotaAdapter = KabKotaAdapter()
    private val kecAdapter = KecAdapter()
    private val pekerjaanAdapter = PekerjaanAdapter()
    private val allKabKotaAdapter = AllKabKotaAdapter()

    /**
     * These hold the full lists from the last Success. Search filters them and pushes the result
     * to the adapter, so an adapter may hold a subset while these stay complete.
     */
    private val listPekerjaan = ArrayList<PekerjaanModel>()
    private val listKec = ArrayList<KecModel>()
    private val listKabKota = ArrayList<KabKotaModel>()
    private val listAllKabKota = ArrayList<KabKotaModel>()
    private val listProv = ArrayList<ProvModel>()

    private var doubleTapExit = false

    override fun layoutRes() = R.layout.activity_register

    override fun onCreate(savedInstanceState: Bundle?) {

        // setTheme has to run before super.onCreate so the theme is in place when the window and
        // its views are created.
        setTheme(R.style.LightTextStatusBar)

        supportActionBar?.hide()

        super.onCreate(savedInstanceState)

        getBind()

        val bundle = intent.extras

        // With no extras, or no IS_EDIT key, isEdit stays false and the screen works in
        // registration mode.
        if (bundle != null) isEdit = bundle.getBoolean(IS_EDIT)

        if (isEdit) {
            tvTitle.text = resources.getString(R.string.data_diri)
            tvSave.text = resources.getString(R.string.edit_data)
            imageBack.visible()
            msgWarning.gone()

            // The saved data is requested by the ID from DataPreference, and the dataUser observer
            // fills the form when it arrives. With no network only the no-internet sheet is shown
            // and the form stays empty.
            if (isNetworkAvailable()) {
                viewModel.dataUser(DataPreference.getID(this@RegisterActivity).toString())
            } else {
                bottomSheetNoInternet(layoutInflater, 0).show()
            }

        } else {
            // Only registration mode records this flag.
            LocalePreference.setIsRegister(this@RegisterActivity, true)
        }

        // The date picker opens on today's date minus 17 years. For example, on 10 March of year Y
        // it opens on 10 March of Y-17.
        val calender = Calendar.getInstance()
        calender.add(Calendar.YEAR, -17)
        years = calender.get(Calendar.YEAR)
        months = calender.get(Calendar.MONTH)
        days = calender.get(Calendar.DATE)

        // The prov, kabKota, kec, allKabKota and pekerjaan observers all handle three states.
        // Loading shows the dialog's bar. Success hides the bar and refills the master list with
        // any returned items, whatever the status, but only status 1 reaches the adapter; any
        // other status shows an empty list. Error hides the bar and opens an error sheet.
        viewModel.prov.observe(this) {

            if (it is State.Loading) {
                // Loading can arrive before dialogProv has ever assigned progressBarProv, which
                // makes the lateinit read throw. The catch only prints the trace and lets the
                // observer continue.
                try {
                    progressBarProv.visible()
                } catch (e: UninitializedPropertyAccessException) {
                    e.printStackTrace()
                }

            } else if (it is State.Success) {
                try {
                    progressBarProv.gone()
                } catch (e: UninitializedPropertyAccessException) {
                    e.printStackTrace()
                }

                listProv.clear()
                it.data.data?.let { items -> listProv.addAll(items) }

                if (it.data.status == 1) {
                    it.data.data?.let { items -> provAdapter.data = items }
                } else {
                    provAdapter.data = emptyList()
                }

            } else if (it is State.Error) {
                try {
                    progressBarProv.gone()
                } catch (e: UninitializedPropertyAccessException) {
                    e.printStackTrace()
                }
                bottomSheetError(layoutInflater, it.message)
            }
        }

        // Same handling for the KabKota of kodeProv. dialogKabKota empties the adapter before
        // requesting, so a previous province's list is not shown while Loading.
        viewModel.kabKota.observe(this) {
            if (it is State.Loading) {
                try {
                    progressBarKabKota.visible()
                } catch (e: UninitializedPropertyAccessException) {
                    e.printStackTrace()
                }

            } else if (it is State.Success) {

                try {
                    progressBarKabKota.gone()
                } catch (e: UninitializedPropertyAccessException) {
                    e.printStackTrace()
                }

                listKabKota.clear()
                it.data.data?.let { items -> listKabKota.addAll(items) }

                if (it.data.status == 1) {
                    it.data.data?.let { items -> kabKotaAdapter.data = items }
                } else {
                    kabKotaAdapter.data = emptyList()
                }

            } else if (it is State.Error) {
                try {
                    progressBarKabKota.gone()
                } catch (e: UninitializedPropertyAccessException) {
                    e.printStackTrace()
                }
                bottomSheetError(layoutInflater, it.message)
            }
        }

        // Same handling for the Kec list requested with kodeKabKota.
        viewModel.kec.observe(this) {
            if (it is State.Loading) {
                try {
                    progressBarKec.visible()
                } catch (e: UninitializedPropertyAccessException) {
                    e.printStackTrace()
                }

            } else if (it is State.Success) {
                try {
                    progressBarKec.gone()
                } catch (e: UninitializedPropertyAccessException) {
                    e.printStackTrace()
                }

                listKec.clear()
                it.data.data?.let { items -> listKec.addAll(items) }

                if (it.data.status == 1) {
                    it.data.data?.let { items -> kecAdapter.data = items }
                } else {
                    kecAdapter.data = emptyList()
                }

            } else if (it is State.Error) {
                try {
                    progressBarKec.gone()
                } catch (e: UninitializedPropertyAccessException) {
                    e.printStackTrace()
                }
                bottomSheetError(layoutInflater, it.message)
            }
        }

        // This list feeds the birthplace picker. Unlike kabKota, dialogAllKabKota requests it
        // without a province code.
        viewModel.allKabKota.observe(this) {
            if (it is State.Loading) {
                try {
                    progressBarAllKabKota.visible()
                } catch (e: UninitializedPropertyAccessException) {
                    e.printStackTrace()
                }

            } else if (it is State.Success) {
                try {
                    progressBarAllKabKota.gone()
                } catch (e: UninitializedPropertyAccessException) {
                    e.printStackTrace()
                }

                listAllKabKota.clear()
                it.data.data?.let { items -> listAllKabKota.addAll(items) }

                if (it.data.status == 1) {
                    it.data.data?.let { items -> allKabKotaAdapter.data = items }
                } else {
                    allKabKotaAdapter.data = emptyList()
                }

            } else if (it is State.Error) {
                try {
                    progressBarAllKabKota.gone()
                } catch (e: UninitializedPropertyAccessException) {
                    e.printStackTrace()
                }
                bottomSheetError(layoutInflater, it.message)
            }
        }

        // Same handling for the Pekerjaan list. Its search matches on nama_pekerjaan.
        viewModel.pekerjaan.observe(this) {
            if (it is State.Loading) {
                try {
                    progressBarPekerjaan.visible()
                } catch (e: UninitializedPropertyAccessException) {
                    e.printStackTrace()
                }

            } else if (it is State.Success) {
                try {
                    progressBarPekerjaan.gone()
                } catch (e: UninitializedPropertyAccessException) {
                    e.printStackTrace()
                }

                listPekerjaan.clear()
                it.data.data?.let { items -> listPekerjaan.addAll(items) }

                if (it.data.status == 1) {
                    it.data.data?.let { items -> pekerjaanAdapter.data = items }
                } else {
                    pekerjaanAdapter.data = emptyList()
                }

            } else if (it is State.Error) {
                try {
                    progressBarPekerjaan.gone()
                } catch (e: UninitializedPropertyAccessException) {
                    e.printStackTrace()
                }
                bottomSheetError(layoutInflater, it.message)
            }
        }

        // The save card is hidden while the request runs, so the form cannot be sent again until
        // Success or Error brings the card back.
        viewModel.register.observe(this) {
            if (it is State.Loading) {

                cvSave.gone()
                progressBar.visible()

            } else if (it is State.Success) {

                progressBar.gone()
                cvSave.visible()

                // Status 1 counts as success. In edit mode the caller gets RESULT_OK and this
                // screen stays open. In registration mode a navEvent to MainUser is posted, and
                // the navEvent observer opens it and finishes this activity. Any other status
                // toasts the server message when there is one.
                if (it.data.status == 1) {
                    if (isEdit) {
                        setResult(Activity.RESULT_OK)
                        toastShort(resources.getString(R.string.save_berhasil))

                    } else {
                        toastShort(resources.getString(R.string.register_berhasil))
                        viewModel.navEvent(Pair(MainUser::class, null))
                    }

                } else {
                    it.data.message?.let { message -> toastShort(message) }
                }

            } else if (it is State.Error) {

                progressBar.gone()
                cvSave.visible()
                bottomSheetError(layoutInflater, it.message)
            }
        }

        viewModel.dataUser.observe(this) {
            if (it is State.Loading) {

                cvSave.gone()
                progressBar.visible()

            } else if (it is State.Success) {

                progressBar.gone()
                cvSave.visible()

                if (it.data.status == 1) {

                    // The codes are restored first so that clickSave's "-1" checks pass without
                    // the user picking places again. A missing value falls back to "-1", and
                    // clickSave then rejects until that level is chosen.
                    kodeKabKota = it.data.data?.id_kabupaten ?: "-1"
                    kodeKec = it.data.data?.id_kecamatan ?: "-1"
                    kodeProv = it.data.data?.id_provinsi ?: "-1"

                    etNIK.setText(it.data.data?.nik)
                    etNama.setText(it.data.data?.nama)
                    etTelpKerabat.setText(it.data.data?.notelp_darurat)
                    etHubKerabat.setText(it.data.data?.hubungan)
                    // alamat is stored as "<alamat>, RT <rt>, RW <rw>"
                    etAlamat.setText(it.data.data?.alamat?.replaceAfter("RT", "")?.replace(", RT", ""))
                    // For "Jl X 5, RT 01, RW 02", etAlamat is cut after the first "RT" and ", RT"
                    // is dropped, giving "Jl X 5". For RT, the text is cut after "RW" to "Jl X 5,
                    // RT 01", then everything before "RT" and the "RT " prefix are removed, giving
                    // "01".
                    etRT.setText(it.data.data?.alamat?.replaceAfter("RW", "")?.replace(", RW", "")?.replaceBefore("RT", "")?.replace("RT ", ""))
                    // Here everything before "RW" and then "RW " are removed, so the same example
                    // gives "02".
                    etRW.setText(it.data.data?.alamat?.replaceBefore("RW", "")?.replace("RW ", ""))

                    tvDarah.text = it.data.data?.golongan_darah
                    tvTmpLahir.text = it.data.data?.tempat_lahir
                    // dialogConfirm applies fullDateToSqlDate to this text before sending, the
                    // reverse of the conversion made here.
                    tvTglLahir.text = it.data.data?.tgl_lahir?.sqlDateToFullDate()
                    tvKelamin.text = it.data.data?.is_sex
                    // This view shows id_pekerjaan as stored, and dialogConfirm sends
                    // tvPekerjaan's text back as id_pekerjaan, so both directions carry the same
                    // value.
                    tvPekerjaan.text = it.data.data?.id_pekerjaan
                    tvKec.text = it.data.data?.kecamatan
                    tvKabKota.text = it.data.data?.kota
                    tvProv.text = it.data.data?.provinsi

                } else {
                    it.data.message?.let { message -> toastShort(message) }
                }

            } else if (it is State.Error) {

                progressBar.gone()
                cvSave.visible()
                bottomSheetError(layoutInflater, it.message)
            }
        }


        // Starts the class held in the pair's first element with a fade and then finishes, so back
        // does not return to the form. In this file, only a successful registration posts this
        // event.
        viewModel.navEvent.observe(this, EventObserver {
            startActivity(Intent(this, it.first.java))
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            finish()
        })
    }

    /**
     * Checks run in order. First the three codes must not be "-1", then all twelve fields must be
     * non-empty, then the NIK length is checked. Each failure shows a toast, and only a form that
     * passes all three reaches dialogConfirm.
     */
    @OnClick(R.id.cvSave)
    fun clickSave() {
        hideKeyboard()
        cvSave.didTapButton()

        if (kodeKabKota != "-1" && kodeKec != "-1" && kodeProv != "-1") {
            if (!etNIK.text.isNullOrEmpty() && !etNama.text.isNullOrEmpty() && !tvTmpLahir.text.isNullOrEmpty() && !tvTglLahir.text.isNullOrEmpty() && !tvKelamin.text.isNullOrEmpty() && !tvPekerjaan.text.isNullOrEmpty() && !etAlamat.text.isNullOrEmpty() && !etRT.text.isNullOrEmpty() && !etRW.text.isNullOrEmpty() && !tvDarah.text.isNullOrEmpty() && !etHubKerabat.text.isNullOrEmpty() && !etTelpKerabat.text.isNullOrEmpty()) {
                // Only a length under 16 is rejected. A 15-character NIK shows nik_salah, while 16
                // or more passes.
                if (etNIK.text.length < 16) {
                    toastShort(resources.getString(R.string.nik_salah))
                } else {
                    dialogConfirm()
                }
            } else {
                toastShort(resources.getString(R.string.form_kosong))
            }
        } else {
            toastShort(resources.getString(R.string.form_kosong))
        }
    }

    /**
     * The birthplace picker uses the all-KabKota list, which does not depend on kodeProv, so it
     * only needs network to open.
     */
    @OnClick(R.id.tvTmpLahir)
    fun selectTmpLahir() {
        hideKeyboard()

        if (isNetworkAvailable()) {
            dialogAllKabKota(resources.getString(R.string.tampat_lahir))
        } else {
            bottomSheetNoInternet(layoutInflater, 0).show()
        }
    }

    @OnClick(R.id.tvKelamin)
    fun selectSex() {
        hideKeyboard()
        dialogSex()
    }

    @OnClick(R.id.tvDarah)
    fun selectDarah() {
        hideKeyboard()
        dialogDarah()
    }

    @OnClick(R.id.tvKec)
    fun selectKec() {
        hideKeyboard()

        // Kec depends on the chosen KabKota, so without a kodeKabKota only a toast is shown and no
        // dialog is built.
        if (kodeKabKota == "-1") {
            toastShort(resources.getString(R.string.select_kota))
        } else {
            if (isNetworkAvailable()) {
                dialogKec(resources.getString(R.string.kecamatan))
            } else {
                bottomSheetNoInternet(layoutInflater, 0).show()
            }
        }
    }

    @OnClick(R.id.tvKabKota)
    fun selectKabKota() {
        hideKeyboard()

        // KabKota depends on the chosen province, so it is refused while kodeProv is "-1".
        if (kodeProv == "-1") {
            toastShort(resources.getString(R.string.select_prov))
        } else {
            if (isNetworkAvailable()) {
                dialogKabKota(resources.getString(R.string.kabbupaten_kota))
            } else {
                bottomSheetNoInternet(layoutInflater, 0).show()
            }
        }
    }

    @OnClick(R.id.tvProv)
    fun selectProv() {
        hideKeyboard()

        if (isNetworkAvailable()) {
            dialogProv(resources.getString(R.string.provinsi))
        } else {
            bottomSheetNoInternet(layoutInflater, 0).show()
        }
    }

    @OnClick(R.id.tvPekerjaan)
    fun selectPekerjaan() {
        hideKeyboard()

        if (isNetworkAvailable()) {
            dialogPekerjaan(resources.getString(R.string.pekerjaan))
        } else {
            bottomSheetNoInternet(layoutInflater, 0).show()
        }
    }

    @OnClick(R.id.tvTglLahir)
    fun selectDate() {
        hideKeyboard()

        val datePickerDialog = DatePickerDialog(this@RegisterActivity, R.style.DialogDateTheme, { _, date_tahun, date_bulan, date_hari ->
            val formatBulan = if (date_bulan < 9) "0${date_bulan + 1}" else (date_bulan + 1).toString()
            val formatHari = if (date_hari < 10) "0$date_hari" else date_hari.toString()
            // The picker's month is 0-based. For 5 March 2001, date_bulan is 2, formatBulan is
            // "03", formatHari is "05" and formatDate is "2001-03-05", which dateSqlFullDate turns
            // into the displayed text.
            val formatDate = String.format("%s-%s-%s", date_tahun.toString(), formatBulan, formatHari)

            tvTglLahir.text = formatDate.dateSqlFullDate()

            // The picked values are kept so the next opening starts on the last chosen date.
            years = date_tahun
            months = date_bulan
            days = date_hari
        }, years, months, days)

        // The latest selectable date is whatever getLocaleMinYears returns.
        datePickerDialog.datePicker.maxDate = getLocaleMinYears()
        datePickerDialog.show()
        // This runs after show() because getButton returns null before the dialog has been shown.
        // Hiding the negative button leaves the positive button as the dialog's only button.
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)?.visibility = View.GONE
    }

    /**
     * Preselects the radio that matches the current tvKelamin text, compared with the string
     * resources. Yes writes the chosen string and closes the dialog. With nothing checked, Yes
     * leaves the dialog open.
     */
    private fun dialogSex() {

        val builder = AlertDialog.Builder(this@RegisterActivity, R.style.AlertDialogAnimationStyle)
        val view = layoutInflater.inflate(R.layout.dialog_sex, null)

        val tvCancel: TextView = view.findViewById(R.id.tvCancel)
        val tvYes: TextView = view.findViewById(R.id.tvYes)
        val laki: RadioButton = view.findViewById(R.id.laki)
        val perempuan: RadioButton = view.findViewById(R.id.perempuan)

        when (tvKelamin.text) {
            resources.getString(R.string.laki_laki) -> laki.isChecked = true
            resources.getString(R.string.perempuan) -> perempuan.isChecked = true
        }

        builder.setView(view)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        dialog.show()

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        tvYes.setOnClickListener {
            if (laki.isChecked || perempuan.isChecked) {

                if (laki.isChecked) {
                    tvKelamin.text = resources.getString(R.string.laki_laki)
                }
                if (perempuan.isChecked) {
                    tvKelamin.text = resources.getString(R.string.perempuan)
                }
                dialog.dismiss()
            }
        }
    }

    // The two radio groups act as one: a check in one group clears the other
    private lateinit var radioGroup_1: RadioGroup
    private lateinit var radioGroup_2: RadioGroup

    /**
     * The listener is detached before clearCheck, so clearing group 1 does not call back into
     * radioBotton_2. A listener is then reattached that clears group 2 on any later change in
     * group 1.
     */
    private fun radioBotton_1() {
        radioGroup_1.setOnCheckedChangeListener(null)
        radioGroup_1.clearCheck()
        radioGroup_1.setOnCheckedChangeListener { _, checkedId ->
            radioBotton_2()
        }
    }

    /**
     * Mirror of radioBotton_1. Group 2 is cleared with its listener detached, then gets a listener
     * that clears group 1.
     */
    private fun radioBotton_2() {
        radioGroup_2.setOnCheckedChangeListener(null)
        radioGroup_2.clearCheck()
        radioGroup_2.setOnCheckedChangeListener { _, checkedId ->
            radioBotton_1()
        }
    }

    /**
     * The five blood-type radios are spread over the two RadioGroups held in the fields above,
     * which are reassigned on every opening. The current tvDarah text preselects a radio. As in
     * dialogSex, Yes does nothing until some radio is checked.
     */
    private fun dialogDarah() {

        val builder = AlertDialog.Builder(this@RegisterActivity, R.style.AlertDialogAnimationStyle)
        val view = layoutInflater.inflate(R.layout.dialog_darah, null)

        val tvCancel: TextView = view.findViewById(R.id.tvCancel)
        val tvYes: TextView = view.findViewById(R.id.tvYes)

        val radioA: RadioButton = view.findViewById(R.id.a)
        val radioB: RadioButton = view.findViewById(R.id.b)
        val radioAB: RadioButton = view.findViewById(R.id.ab)
        val radioO: RadioButton = view.findViewById(R.id.o)
        val radioTidakTahu: RadioButton = view.findViewById(R.id.tidakTahu)

        radioGroup_1 = view.findViewById(R.id.radioGroup_1)
        radioGroup_2 = view.findViewById(R.id.radioGroup_2)

        // A checkedId of NO_ID comes from clearCheck. Ignoring it stops the two groups from clearing
        // each other back and forth.
        radioGroup_1.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId != View.NO_ID) {
                radioBotton_2()
            }
        }

        radioGroup_2.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId != View.NO_ID) {
                radioBotton_1()
            }
        }

        when (tvDarah.text) {
            "A" -> radioA.isChecked = true
            "B" -> radioB.isChecked = true
            "AB" -> radioAB.isChecked = true
            "O" -> radioO.isChecked = true
            resources.getString(R.string.tidak_tahu) -> radioTidakTahu.isChecked = true
        }

        builder.setView(view)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        dialog.show()

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        tvYes.setOnClickListener {
            if (radioA.isChecked || radioB.isChecked || radioAB.isChecked || radioO.isChecked || radioTidakTahu.isChecked) {

                if (radioA.isChecked) {
                    tvDarah.text = "A"
                }

                if (radioB.isChecked) {
                    tvDarah.text = "B"
                }

                if (radioAB.isChecked) {
                    tvDarah.text = "AB"
                }

                if (radioO.isChecked) {
                    tvDarah.text = "O"
                }

                if (radioTidakTahu.isChecked) {
                    tvDarah.text = resources.getString(R.string.tidak_tahu)
                }
                dialog.dismiss()
            }
        }
    }

    /**
     * progressBarProv and dialogProv are assigned before any fetch, so the prov observer and
     * itemClickProv work on this dialog. If prov already holds a Success, listProv is shown
     * without a new request. Otherwise viewModel.prov() is called and the observer fills the
     * adapter.
     */
    private fun dialogProv(title: String) {

        val builder = AlertDialog.Builder(this@RegisterActivity, R.style.AlertDialogAnimationStyle)
        val view = layoutInflater.inflate(R.layout.dialog_select_item, null)

        val tvCancel: TextView = view.findViewById(R.id.tvCancel)
        val tvDialogTitle: TextView = view.findViewById(R.id.tvTitle)
        val rvItem: RecyclerView = view.findViewById(R.id.rvItem)
        val etSearch: EditText = view.findViewById(R.id.etSearch)
        progressBarProv = view.findViewById(R.id.progressBar)

        rvItem.layoutManager = LinearLayoutManager(rvItem.context, LinearLayoutManager.VERTICAL, false)
        rvItem.adapter = provAdapter
        provAdapter.setClickListener(this)
        tvDialogTitle.text = title

        builder.setView(view)
        dialogProv = builder.create()
        dialogProv.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        dialogProv.show()

        tvCancel.setOnClickListener {
            dialogProv.dismiss()
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // The match is a case-insensitive substring test in the default locale, so "ab"
            // matches both "Xabc" and "ABD". An empty query matches every item whose nama is not
            // null, and items with a null nama never match.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                val filterList = ArrayList<ProvModel>()
                listProv.forEach {
                    if (it.nama?.lowercase(Locale.getDefault())?.contains(s.toString().lowercase(Locale.getDefault())) == true) {
                        filterList.add(it)
                    }
                }
                provAdapter.data = filterList
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        if (viewModel.prov.value is State.Success) {
            provAdapter.data = listProv
        } else {
            viewModel.prov()
        }

    }

    /**
     * There is no cache check here because the list depends on kodeProv. The adapter is emptied
     * and the list is requested again on every opening.
     */
    private fun dialogKabKota(title: String) {

        val builder = AlertDialog.Builder(this@RegisterActivity, R.style.AlertDialogAnimationStyle)
        val view = layoutInflater.inflate(R.layout.dialog_select_item, null)

        val tvCancel: TextView = view.findViewById(R.id.tvCancel)
        val tvDialogTitle: TextView = view.findViewById(R.id.tvTitle)
        val rvItem: RecyclerView = view.findViewById(R.id.rvItem)
        val etSearch: EditText = view.findViewById(R.id.etSearch)
        progressBarKabKota = view.findViewById(R.id.progressBar)

        rvItem.layoutManager = LinearLayoutManager(rvItem.context, LinearLayoutManager.VERTICAL, false)
        rvItem.adapter = kabKotaAdapter
        kabKotaAdapter.data = emptyList()
        kabKotaAdapter.setClickListener(this)
        tvDialogTitle.text = title

        builder.setView(view)
        dialogKabKota = builder.create()
        dialogKabKota.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        dialogKabKota.show()

        tvCancel.setOnClickListener {
            dialogKabKota.dismiss()
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                val filterList = ArrayList<KabKotaModel>()
                listKabKota.forEach {
                    if (it.nama?.lowercase(Locale.getDefault())?.contains(s.toString().lowercase(Locale.getDefault())) == true) {
                        filterList.add(it)
                    }
                }
                kabKotaAdapter.data = filterList
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // The result arrives through the kabKota observer, which fills listKabKota and, on status
        // 1, the adapter.
        viewModel.kabKota(kodeProv)
    }

    /**
     * Built like dialogKabKota, but the list is keyed by kodeKabKota and always requested again.
     */
    private fun dialogKec(title: String) {

        val builder = AlertDialog.Builder(this@RegisterActivity, R.style.AlertDialogAnimationStyle)
        val view = layoutInflater.inflate(R.layout.dialog_select_item, null)

        val tvCancel: TextView = view.findViewById(R.id.tvCancel)
        val tvDialogTitle: TextView = view.findViewById(R.id.tvTitle)
        val rvItem: RecyclerView = view.findViewById(R.id.rvItem)
        val etSearch: EditText = view.findViewById(R.id.etSearch)
        progressBarKec = view.findViewById(R.id.progressBar)

        rvItem.layoutManager = LinearLayoutManager(rvItem.context, LinearLayoutManager.VERTICAL, false)
        rvItem.adapter = kecAdapter
        kecAdapter.data = emptyList()
        kecAdapter.setClickListener(this)
        tvDialogTitle.text = title

        builder.setView(view)
        dialogKec = builder.create()
        dialogKec.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        dialogKec.show()

        tvCancel.setOnClickListener {
            dialogKec.dismiss()
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                val filterList = ArrayList<KecModel>()
                listKec.forEach {
                    if (it.nama?.lowercase(Locale.getDefault())?.contains(s.toString().lowercase(Locale.getDefault())) == true) {
                        filterList.add(it)
                    }
                }
                kecAdapter.data = filterList
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        viewModel.kec(kodeKabKota)
    }

    @OnClick(R.id.imageBack)
    fun clickBack() {
        onBackPressed()
    }

    /**
     * Edit mode leaves on the first press. Registration mode needs two presses within 3000 ms. The
     * first press sets doubleTapExit and shows a toast, and the TimerTask clears the flag 3000 ms
     * later, so a later press starts over.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (isEdit) {
            super.onBackPressed()

        } else {
            if (doubleTapExit) {
                super.onBackPressed()

            } else {
                doubleTapExit = true
                toastShort(resources.getString(R.string.double_tap_exit))

                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        doubleTapExit = false
                    }
                }, 3000)
            }
        }
    }

    /**
     * The birthplace picker is cached like dialogProv. A previous Success shows listAllKabKota
     * again, and any other state triggers viewModel.allKabKota().
     */
    private fun dialogAllKabKota(title: String) {

        val builder = AlertDialog.Builder(this@RegisterActivity, R.style.AlertDialogAnimationStyle)
        val view = layoutInflater.inflate(R.layout.dialog_select_item, null)

        val tvCancel: TextView = view.findViewById(R.id.tvCancel)
        val tvDialogTitle: TextView = view.findViewById(R.id.tvTitle)
        val rvItem: RecyclerView = view.findViewById(R.id.rvItem)
        val etSearch: EditText = view.findViewById(R.id.etSearch)
        progressBarAllKabKota = view.findViewById(R.id.progressBar)

        rvItem.layoutManager = LinearLayoutManager(rvItem.context, LinearLayoutManager.VERTICAL, false)
        rvItem.adapter = allKabKotaAdapter
        allKabKotaAdapter.setClickListener(this)
        tvDialogTitle.text = title

        builder.setView(view)
        dialogAllKabKota = builder.create()
        dialogAllKabKota.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        dialogAllKabKota.show()

        tvCancel.setOnClickListener {
            dialogAllKabKota.dismiss()
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                val filterList = ArrayList<KabKotaModel>()
                listAllKabKota.forEach {
                    if (it.nama?.lowercase(Locale.getDefault())?.contains(s.toString().lowercase(Locale.getDefault())) == true) {
                        filterList.add(it)
                    }
                }
                allKabKotaAdapter.data = filterList
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        if (viewModel.allKabKota.value is State.Success) {
            allKabKotaAdapter.data = listAllKabKota
        } else {
            viewModel.allKabKota()
        }
    }

    /**
     * Cached like dialogProv. The search box filters on nama_pekerjaan instead of nama.
     */
    private fun dialogPekerjaan(title: String) {

        val builder = AlertDialog.Builder(this@RegisterActivity, R.style.AlertDialogAnimationStyle)
        val view = layoutInflater.inflate(R.layout.dialog_select_item, null)

        val tvCancel: TextView = view.findViewById(R.id.tvCancel)
        val tvDialogTitle: TextView = view.findViewById(R.id.tvTitle)
        val rvItem: RecyclerView = view.findViewById(R.id.rvItem)
        val etSearch: EditText = view.findViewById(R.id.etSearch)
        progressBarPekerjaan = view.findViewById(R.id.progressBar)

        rvItem.layoutManager = LinearLayoutManager(rvItem.context, LinearLayoutManager.VERTICAL, false)
        rvItem.adapter = pekerjaanAdapter
        pekerjaanAdapter.setClickListener(this)
        tvDialogTitle.text = title

        builder.setView(view)
        dialogPekerjaan = builder.create()
        dialogPekerjaan.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        dialogPekerjaan.show()

        tvCancel.setOnClickListener {
            dialogPekerjaan.dismiss()
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                val filterList = ArrayList<PekerjaanModel>()
                listPekerjaan.forEach {
                    if (it.nama_pekerjaan?.lowercase(Locale.getDefault())?.contains(s.toString().lowercase(Locale.getDefault())) == true) {
                        filterList.add(it)
                    }
                }
                pekerjaanAdapter.data = filterList
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        if (viewModel.pekerjaan.value is State.Success) {
            pekerjaanAdapter.data = listPekerjaan
        } else {
            viewModel.pekerjaan()
        }
    }

    /**
     * A new province makes the KabKota and Kec choices invalid, so their text is cleared and their
     * codes go back to "-1". clickSave then rejects the form until both are chosen again.
     */
    override fun itemClickProv(view: View?, position: Int, data: ProvModel) {
        hideKeyboard()
        dialogProv.dismiss()
        tvProv.text = data.nama
        tvKabKota.text = ""
        tvKec.text = ""
        kodeProv = data.kodeprov.toString()
        kodeKabKota = "-1"
        kodeKec = "-1"
    }

    /**
     * Only the Kec level is reset here, because it belonged to the previous KabKota.
     */
    override fun itemClickKabKota(view: View?, position: Int, data: KabKotaModel) {
        hideKeyboard()

        dialogKabKota.dismiss()
        tvKabKota.text = data.nama
        kodeKabKota = data.kdkabkota.toString()
        kodeKec = "-1"
        tvKec.text = ""
    }

    /**
     * The last level of the cascade, so nothing below it is reset.
     */
    override fun itemClickKec(view: View?, position: Int, data: KecModel) {
        hideKeyboard()
        dialogKec.dismiss()
        tvKec.text = data.nama
        kodeKec = data.kdkec.toString()
    }

    /**
     * Birthplace keeps only the name and stores no code. tvTmpLahir's text is what dialogConfirm
     * sends as tempat_lahir.
     */
    override fun itemClickAllKabKota(view: View?, position: Int, data: KabKotaModel) {
        hideKeyboard()
        dialogAllKabKota.dismiss()
        tvTmpLahir.text = data.nama
    }

    override fun itemClickPekerjaan(view: View?, position: Int, data: PekerjaanModel) {
        hideKeyboard()
        dialogPekerjaan.dismiss()
        tvPekerjaan.text = data.nama_pekerjaan
    }

    /**
     * Yes builds the RegisterModel from the current views and codes, using the same request for
     * registration and edit. alamat is joined as "<alamat>, RT <rt>, RW <rw>", so "Jl X 5", "01"
     * and "02" become "Jl X 5, RT 01, RW 02", which the dataUser observer splits again.
     */
    private fun dialogConfirm() {

        val builder = AlertDialog.Builder(this@RegisterActivity, R.style.AlertDialogAnimationStyle)
        val view = layoutInflater.inflate(R.layout.dialog_cofirm, null)

        val tvCancel: TextView = view.findViewById(R.id.tvCancel)
        val tvYes: TextView = view.findViewById(R.id.tvYes)
        val tvMsg: TextView = view.findViewById(R.id.tvMsg)

        tvMsg.text = resources.getString(R.string.apakah_data_sudah_benar)

        builder.setView(view)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        dialog.show()

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        tvYes.setOnClickListener {
            val registerModel = RegisterModel(
                mobile_id = DataPreference.getID(this@RegisterActivity).toString(),
                nik = etNIK.text.toString(),
                nama = etNama.text.toString(),
                tgl_lahir = tvTglLahir.text.toString().fullDateToSqlDate(),
                is_sex = tvKelamin.text.toString(),
                id_pekerjaan = tvPekerjaan.text.toString(),
                golongan_darah = tvDarah.text.toString(),
                alamat = "${etAlamat.text}, RT ${etRT.text}, RW ${etRW.text}",
                id_provinsi = kodeProv,
                id_kabupaten = kodeKabKota,
                id_kecamatan = kodeKec,
                tempat_lahir = tvTmpLahir.text.toString(),
                notelp_darurat = etTelpKerabat.text.toString(),
                hubungan = etHubKerabat.text.toString()
            )

            // The dialog closes before the network check. Offline, only the no-internet sheet
            // appears and the form keeps its input for another try.
            dialog.dismiss()

            if (isNetworkAvailable()) {
                // The name is stored in DataPreference before the request is sent, in both modes.
                DataPreference.setName(this@RegisterActivity, etNama.text.toString())
                viewModel.register(registerModel)
            } else {
                bottomSheetNoInternet(layoutInflater, 0).show()
            }
        }
    }

    companion object {

        /**
         * onCreate reads this key from the intent extras. Callers set it to true to open the
         * screen in edit mode.
         */
        const val IS_EDIT = "isEdit"

        @Suppress("unused")
        private const val TAG = "RegisterActivity"
    }
}
