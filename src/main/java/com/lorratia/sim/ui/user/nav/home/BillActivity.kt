/*
 * Shows a bill screen where the user picks a location, a date and a payment method, then submits
 * the payment. Data enters through an intent extra that is handed to HomeUserViewModel, and the
 * screen reacts to four LiveData streams: price, dataPengajuan, paymentPublic and navEvent. The
 * location dialog loads the price list once and filters it locally, and a tapped item fills the
 * cost breakdown and saves the total in DataPreference. The bottom submit card appears only when
 * location, date and payment type are all set. Confirming the payment posts paymentPublic, and its
 * success result picks the next screen through navEvent according to typePayment.
 */
package com.lorratia.sim.ui.user.nav.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.aminography.primecalendar.PrimeCalendar
import com.aminography.primecalendar.civil.CivilCalendar
import com.aminography.primecalendar.common.CalendarFactory
import com.aminography.primecalendar.common.CalendarType
import com.aminography.primedatepicker.picker.PrimeDatePicker
import com.aminography.primedatepicker.picker.callback.SingleDayPickCallback
import com.google.android.material.card.MaterialCardView
import com.lorratia.sim.R
import com.lorratia.sim.data.remote.response.DataJawabanPemohon
import com.lorratia.sim.data.remote.response.KabKotaModel
import com.lorratia.sim.extensions.EventObserver
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.animSlideUp
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.fullDateToSqlDate
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.getDefaultTheme
import com.lorratia.sim.extensions.isNetworkAvailable
import com.lorratia.sim.extensions.primeCalenderFullDate
import com.lorratia.sim.extensions.toCurrency
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.adapter.ItemClickKabKota
import com.lorratia.sim.ui.adapter.KabKotaAdapter
import com.lorratia.sim.ui.base.BaseActivity
import com.lorratia.sim.ui.cashless.LinkAjaWcoActivity
import com.lorratia.sim.ui.cashless.QrisActivity
import com.lorratia.sim.ui.dialog.bottomSheetError
import com.lorratia.sim.ui.dialog.bottomSheetNoInternet
import com.lorratia.sim.ui.user.main.MainUser
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class BillActivity : BaseActivity(), ItemClickKabKota {
    /**
     * Assigned only inside dialogKabKota, so the price observer wraps each access in a catch for
     * UninitializedPropertyAccessException in case a price state arrives before the dialog has
     * ever been opened.
     */
    private lateinit var progressBarKabKota: ProgressBar

    @BindView(R.id.tvKetBiaya)
    lateinit var tvKetBiaya: TextView

    @BindView(R.id.tvNominalDisc)
    lateinit var tvNominalDisc: TextView

    @BindView(R.id.tvDisc)
    lateinit var tvDisc: TextView

    @BindView(R.id.tvKetDisc)
    lateinit var tvKetDisc: TextView

    @BindView(R.id.layDisc)
    lateinit var layDisc: LinearLayout

    @BindView(R.id.tvKetAdmin)
    lateinit var tvKetAdmin: TextView

    @BindView(R.id.tvKetReg)
    lateinit var tvKetReg: TextView

    @BindView(R.id.tvBiayaAdmin)
    lateinit var tvBiayaAdmin: TextView

    @BindView(R.id.tvBiayaReg)
    lateinit var tvBiayaReg: TextView

    @BindView(R.id.layAdmin)
    lateinit var layAdmin: LinearLayout

    @BindView(R.id.layReg)
    lateinit var layReg: LinearLayout

    @BindView(R.id.tvNIK)
    lateinit var tvNIK: TextView

    @BindView(R.id.tvNama)
    lateinit var tvNama: TextView

    @BindView(R.id.sim_1)
    lateinit var sim_1: TextView

    @BindView(R.id.sim_2)
    lateinit var sim_2: TextView

    @BindView(R.id.tvType_1)
    lateinit var tvType_1: TextView

    @BindView(R.id.tvType_2)
    lateinit var tvType_2: TextView

    @BindView(R.id.tvLoc)
    lateinit var tvLoc: TextView

    @BindView(R.id.tvBiayaTes)
    lateinit var tvBiayaTes: TextView

    @BindView(R.id.tvDate)
    lateinit var tvDate: TextView

    @BindView(R.id.tvDone)
    lateinit var tvDone: TextView

    @BindView(R.id.tvTotal)
    lateinit var tvTotal: TextView

    @BindView(R.id.rlContent)
    lateinit var rlContent: RelativeLayout

    @BindView(R.id.cvBottom)
    lateinit var cvBottom: MaterialCardView

    @BindView(R.id.cvDate)
    lateinit var cvDate: CardView

    @BindView(R.id.cvLoc)
    lateinit var cvLoc: CardView

    @BindView(R.id.cvDone)
    lateinit var cvDone: CardView

    @BindView(R.id.cvTunai)
    lateinit var cvTunai: CardView

    @BindView(R.id.cvQris)
    lateinit var cvQris: CardView

    @BindView(R.id.cvLinkAja)
    lateinit var cvLinkAja: CardView

    @BindView(R.id.rlTunai)
    lateinit var rlTunai: RelativeLayout

    @BindView(R.id.rlQris)
    lateinit var rlQris: RelativeLayout

    @BindView(R.id.rlLinkAja)
    lateinit var rlLinkAja: RelativeLayout

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    /**
     * Shared holder for the price list, the submitted data, the payment result and navigation
     * events; every observer in onCreate reads from it.
     */
    private val viewModel: HomeUserViewModel by viewModels()
    private lateinit var dialogKabKota: AlertDialog
    /**
     * Reused across dialog openings so a list that is already loaded can be shown again without
     * another request.
     */
    private var kabKotaAdapter = KabKotaAdapter()
    private var datePicker: PrimeDatePicker? = null
    /**
     * Stays "0" until the dataPengajuan observer copies id_kesehatan into it, and is sent as-is in
     * the payment request.
     */
    private var idKes = "0"
    /**
     * Set from kdkabkota when a location is tapped; the payment request sends "0" if no location
     * was ever chosen, although clickDone blocks that case through the empty tvLoc check.
     */
    private var idKabKota = "0"
    /**
     * Holds the full unfiltered price list, which the search box filters against, even when the
     * response status is not 1.
     */
    private var listKabKota = ArrayList<KabKotaModel>()
    /**
     * Payment choice: -1 means none, 0 is set by cvTunai, 3 by cvLinkAja and 4 by cvQris. The
     * result and navigation observers branch on these exact values.
     */
    private var typePayment = -1

    companion object {
        const val DATA_PENGAJUAN = "dataPengajuan"
        private const val TAG = "BillActivity"
    }

    override fun layoutRes(): Int {
        return R.layout.activity_bill
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        // getBind is called only on a fresh start, not when the activity is rebuilt from saved
        // state.
        if (null == savedInstanceState)
            getBind()
        if (intent.extras != null) {
            // On API 33 and above the typed getParcelable overload is used; older versions read an
            // untyped Parcelable and safe-cast it. A missing or wrong-typed extra yields null and
            // is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelable(
                    DATA_PENGAJUAN,
                    DataJawabanPemohon::class.java
                )
            } else {
                intent.extras?.getParcelable<Parcelable>(DATA_PENGAJUAN) as? DataJawabanPemohon
            }?.let { viewModel.dataPengajuan(it) }
        }
        viewModel.price.observe(this) {
            when (it) {
                is State.Loading -> {
                    try {
                        progressBarKabKota.visible()
                    } catch (e: UninitializedPropertyAccessException) {
                        e.printStackTrace()
                    }
                }

                is State.Success -> {
                    try {
                        progressBarKabKota.gone()
                    } catch (e: UninitializedPropertyAccessException) {
                        e.printStackTrace()
                    }
                    // The backing list is refilled before the status check, so searching works on
                    // whatever data came back; the adapter is shown empty when status is not 1.
                    listKabKota.clear()
                    it.data.data?.let { items -> listKabKota.addAll(items) }
                    if (it.data.status != 1) {
                        kabKotaAdapter.data = emptyList()
                    } else {
                        it.data.data?.let { items -> kabKotaAdapter.data = items }
                    }
                }

                is State.Error -> {
                    try {
                        progressBarKabKota.gone()
                    } catch (e: UninitializedPropertyAccessException) {
                        e.printStackTrace()
                    }
                    bottomSheetError(layoutInflater, it.message)
                }

                else -> {}
            }
        }

        viewModel.dataPengajuan.observe(this) {
            idKes = it.id_kesehatan.toString()
            tvNIK.text = "NIK ${it.nik}"
            tvNama.text = it.nama
            // Both fields are split on " | " and only the first two pieces are used. For example,
            // "A | B" puts A in sim_1 and B in sim_2, while a single piece leaves sim_2 hidden by
            // the visibility line below.
            val pengajuan = it.pengajuan?.split(" | ")
            val jenisPengajuan = it.jns_pengajuan?.split(" | ")
            pengajuan?.forEachIndexed { i, text ->
                when (i) {
                    0 -> sim_1.text = text
                    1 -> sim_2.text = text
                }
            }
            jenisPengajuan?.forEachIndexed { j, txt ->
                when (j) {
                    0 -> tvType_1.text = txt
                    1 -> tvType_2.text = txt
                }
            }
            sim_2.visibility = if (pengajuan?.size ?: 0 > 1) View.VISIBLE else View.GONE
            tvType_2.visibility = if (jenisPengajuan?.size ?: 0 > 1) View.VISIBLE else View.GONE
            // Saved so the QRIS branch of the payment observer can later read it back into the
            // "qrisReg" extra.
            DataPreference.setNoPengajuan(this, it.no_pengajuan)
        }

        viewModel.paymentPublic.observe(this) {
            when (it) {
                is State.Loading -> {
                    cvDone.gone()
                    progressBar.visible()
                }

                is State.Success -> {
                    progressBar.gone()
                    cvDone.visible()
                    // A non-1 status only shows the server message and stays on this screen;
                    // cvDone is already visible again so the user can retry.
                    if (it.data.status != 1) it.data.message?.let { message -> toastShort(message) }
                    else {
                        when (typePayment) {
                            0 -> {
                                toastShort(resources.getString(R.string.save_berhasil))
                                viewModel.navEvent(Pair(MainUser::class, null))
                            }

                            3 -> viewModel.navEvent(Pair(LinkAjaWcoActivity::class, null))
                            4 -> {
                                // The bundle reads the nominal and pengajuan number from
                                // DataPreference before the navEvent observer clears that data, so
                                // the values still reach QrisActivity.
                                val bundle = Bundle().also {
                                    it.putString(
                                        "qrisAmount",
                                        DataPreference.getNominal(this)
                                    )
                                    it.putString(
                                        "qrisReg",
                                        DataPreference.getNoPengajuan(this)
                                    )
                                }
                                viewModel.navEvent(Pair(QrisActivity::class, bundle))
                            }
                        }
                    }
                }

                is State.Error -> {
                    progressBar.gone()
                    cvDone.visible()
                    bottomSheetError(layoutInflater, it.message)
                }
                else -> {}
            }
        }

        // Each navigation resets the launch-rating flag and increments the rating counter,
        // treating a null count as 0.
        viewModel.navEvent.observe(this, EventObserver {
            LocalePreference.setLauchAppRating(this, false)
            val counterLaunAppRating = LocalePreference.getCountRating(this)
            LocalePreference.setCountRating(this, (counterLaunAppRating ?: 0) + 1)
            // Choosing cvTunai clears the stored data and starts the target with CLEAR_TASK and
            // NEW_TASK, which removes this screen and everything beneath it from the back stack.
            if (typePayment == 0) {
                DataPreference.clearData(this)
                Intent(this, it.first.java).also { intent ->
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            } else {
                Intent(this, it.first.java).also { intent ->
                    it.second?.let { extras -> intent.putExtras(extras) }
                    startActivity(intent)
                }
                // QRIS clears the stored data and finishes this screen. LinkAja (3) does neither,
                // so this screen stays beneath the new one.
                if (typePayment == 4) {
                    DataPreference.clearData(this)
                    finish()
                }
            }
        })
        // After a recreation, the fragment manager can bring back the picker under this tag, but
        // the callback belongs to this activity instance, so it is reattached here.
        datePicker = this.supportFragmentManager.findFragmentByTag("PrimeDatePickerBottomSheet") as? PrimeDatePicker?
        datePicker?.setDayPickCallback(datePickCallback)
    }

    @OnClick(R.id.cvDone)
    fun clickDone() {
        cvDone.didTapButton()
        // All three choices are required: location text, date text, and a payment type other than
        // -1.
        if (tvLoc.text.isNullOrEmpty() || tvDate.text.isNullOrEmpty() || typePayment == -1) toastShort(
            resources.getString(R.string.form_kosong)
        )
        else dialogConfirm()
    }

    @OnClick(R.id.cvQris)
    fun qrisPayment() {
        typePayment = 4
        rlLinkAja.gone()
        rlTunai.gone()
        rlQris.visible()
        // The submit card is revealed here only when the date and location are already filled; the
        // date callback and the location click check the other two fields in the same way.
        if (cvBottom.visibility == View.GONE && tvDate.text.isNotEmpty() && tvLoc.text.isNotEmpty()) {
            cvBottom.animSlideUp()
            cvBottom.visible()
        }
        tvDone.text = resources.getText(R.string.bayar_sekarang)
    }

    @OnClick(R.id.cvLinkAja)
    fun linkAjaPayment() {
        typePayment = 3
        rlTunai.gone()
        rlQris.gone()
        rlLinkAja.visible()
        if (cvBottom.visibility == View.GONE && tvDate.text.isNotEmpty() && tvLoc.text.isNotEmpty()) {
            cvBottom.animSlideUp()
            cvBottom.visible()
        }
        tvDone.text = resources.getText(R.string.bayar_sekarang)
    }

    @OnClick(R.id.cvTunai)
    fun tunaiPayment() {
        typePayment = 0
        rlQris.gone()
        rlLinkAja.gone()
        rlTunai.visible()
        if (cvBottom.visibility == View.GONE && tvDate.text.isNotEmpty() && tvLoc.text.isNotEmpty()) {
            cvBottom.animSlideUp()
            cvBottom.visible()
        }
        tvDone.text = resources.getText(R.string.selesai)
    }

    @OnClick(R.id.cvDate)
    fun clickDate() {
        // The selectable range runs from today up to getMaxDateCalendar, and weeks start on
        // Monday. The picked day arrives through datePickCallback.
        datePicker =
            PrimeDatePicker.bottomSheetWith(CivilCalendar())
                .pickSingleDay(callback = datePickCallback)
                .minPossibleDate(CivilCalendar())
                .maxPossibleDate(getMaxDateCalendar())
                .firstDayOfWeek(Calendar.MONDAY)
                .applyTheme(getDefaultTheme())
                .build()
        datePicker?.show(supportFragmentManager, "PrimeDatePickerBottomSheet")
    }

    @OnClick(R.id.cvLoc)
    fun clickLoc() {
        // Without a network connection, the location dialog is never opened and a no-internet
        // sheet is shown instead.
        if (isNetworkAvailable()) dialogKabKota(resources.getString(R.string.pilih_lokasi)) else bottomSheetNoInternet(
            layoutInflater,
            0
        ).show()
    }

    private val datePickCallback = SingleDayPickCallback { day ->
        tvDate.text = day.longDateString.primeCalenderFullDate()
        if (cvBottom.visibility == View.GONE && tvLoc.text.isNotEmpty() && typePayment != -1) {
            cvBottom.animSlideUp()
            cvBottom.visible()
        }
    }

    /**
     * Back is intercepted: it only shows a toast and never leaves the screen, so the screen can be
     * left only through the navigation paths in the navEvent observer.
     */
    override fun onBackPressed() {
        toastShort(resources.getString(R.string.selesaikan_proses_ini))
    }

    /**
     * Takes a civil calendar set to now and raises its day field by 14, giving the upper bound
     * used by clickDate.
     */
    private fun getMaxDateCalendar(): PrimeCalendar {
        val maxCalendar: PrimeCalendar = CalendarFactory.newInstance(CalendarType.CIVIL)
        maxCalendar.set(
            Calendar.DATE,
            maxCalendar.get(Calendar.DATE) + 14
        ) // 14-day later
        return maxCalendar
    }

    private fun dialogKabKota(title: String) {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogAnimationStyle)
        val dialogLayout: View = layoutInflater.inflate(R.layout.dialog_select_item, null)
        val tvCancel = dialogLayout.findViewById<TextView>(R.id.tvCancel)
        val tvTitle = dialogLayout.findViewById<TextView>(R.id.tvTitle)
        val rvItem = dialogLayout.findViewById<RecyclerView>(R.id.rvItem)
        val etSearch = dialogLayout.findViewById<EditText>(R.id.etSearch)
        // This is the only assignment of progressBarKabKota; each new dialog replaces it with the
        // progress bar of its own layout.
        progressBarKabKota = dialogLayout.findViewById(R.id.progressBar)
        rvItem.layoutManager =
            LinearLayoutManager(rvItem.context, RecyclerView.VERTICAL, false)
        rvItem.adapter = kabKotaAdapter
        // The adapter reports taps to this activity through itemClickKabKota, which also dismisses
        // the dialog.
        kabKotaAdapter.setClickListener(this)
        tvTitle.text = title
        builder.setView(dialogLayout)
        val dialog = builder.create()
        dialogKabKota = dialog
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        dialog.show()
        tvCancel.setOnClickListener { dialogKabKota.dismiss() }
        etSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Case-insensitive substring match on nama against the full list. For example,
                    // typing "ban" keeps "Bandung". An empty query keeps every item with a
                    // non-null nama, and items whose nama is null never match.
                    val listSearch = ArrayList<KabKotaModel>()
                    for (kabKotaModel in listKabKota) {
                        if (kabKotaModel.nama?.lowercase(Locale.getDefault())
                                ?.contains(
                                    s.toString().lowercase(Locale.getDefault())
                                ) == true
                        ) {
                            listSearch.add(kabKotaModel)
                        }
                    }
                    kabKotaAdapter.data = listSearch
                }

                override fun afterTextChanged(editable: Editable) {}
            }
        )
        // The list is requested only if no successful price result is cached; otherwise the list
        // already in memory is shown directly.
        if (viewModel.price.value !is State.Success)
            viewModel.price()
        else
            kabKotaAdapter.data = listKabKota
    }

    override fun itemClickKabKota(view: View?, position: Int, data: KabKotaModel) {
        dialogKabKota.dismiss()
        idKabKota = data.kdkabkota.toString()
        // When a group description is present, the admin and registration rows are hidden and
        // tvBiayaTes shows total_harga. Otherwise the itemized harga and fee_admin are shown, and
        // the registration row appears only when both its description and its amount are
        // non-empty.
        if (!data.kesehatan_group_descp.isNullOrEmpty()) {
            layAdmin.gone()
            layReg.gone()
            tvKetBiaya.text = data.kesehatan_group_descp
            tvBiayaTes.text = "Rp. ${data.total_harga?.toCurrency()}"
        } else {
            if (data.kesehatan_reg_descp.isNullOrEmpty() || data.kesehatan_reg.isNullOrEmpty()) layReg.gone()
            else {
                tvKetReg.text = data.kesehatan_reg_descp
                tvBiayaReg.text = "Rp. ${data.kesehatan_reg?.toCurrency()}"
                layReg.visible()
            }
            tvKetBiaya.text = data.kesehatan_harga_descp
            tvKetAdmin.text = data.kesehatan_adm_descp
            tvBiayaTes.text = "Rp. ${data.harga?.toCurrency()}"
            tvBiayaAdmin.text = "Rp. ${data.fee_admin?.toCurrency()}"
            layAdmin.visible()
        }
        // The total always comes from total_harga, in both branches above.
        tvTotal.text = "Rp. ${data.total_harga?.toCurrency()}"
        tvLoc.text = data.nama
        // The discount row is shown only when is_diskon is exactly the string "1"; the note line
        // under it appears only when ket_diskon is non-empty.
        if (data.is_diskon == "1") {
            layDisc.visible()
            tvDisc.text = data.nm_diskon
            tvNominalDisc.text = "- Rp. ${data.amount_diskon?.toCurrency()}"
            if(!data.ket_diskon.isNullOrEmpty()) {
                tvKetDisc.visible()
                tvKetDisc.text = "*${data.ket_diskon}"
            } else tvKetDisc.gone()
        } else {
            tvKetDisc.gone()
            layDisc.gone()
        }
        // This stored total is the amount later placed in the "qrisAmount" extra for QrisActivity.
        DataPreference.setNominal(this, data.total_harga)
        if (cvBottom.visibility == View.GONE && tvDate.text.isNotEmpty() && typePayment != -1) {
            cvBottom.animSlideUp()
            cvBottom.visible()
        }
    }

    private fun dialogConfirm() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogAnimationStyle)
        val dialogLayout: View = layoutInflater.inflate(R.layout.dialog_cofirm, null)
        val tvCancel = dialogLayout.findViewById<TextView>(R.id.tvCancel)
        val tvYes = dialogLayout.findViewById<TextView>(R.id.tvYes)
        val tvMsg = dialogLayout.findViewById<TextView>(R.id.tvMsg)
        tvMsg.text = resources.getString(R.string.apakah_data_sudah_benar)
        builder.setView(dialogLayout)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        dialog.show()
        tvCancel.setOnClickListener { dialog.dismiss() }
        tvYes.setOnClickListener {
            dialog.dismiss()
            // The request starts 550 ms after the dialog is dismissed. The network is checked at
            // that moment, and the request sends idKes, the picked date in SQL form and idKabKota.
            Handler().postDelayed({
                if (isNetworkAvailable()) viewModel.paymentPublic(
                    idKes,
                    tvDate.text.toString().fullDateToSqlDate(),
                    idKabKota
                )
                else bottomSheetNoInternet(layoutInflater, 0).show()
            }, 550)
        }
    }
}
