/*
 * Shows one booking passed in through the dataPending extra and lets the user act on it: cancel
 * it, open its QR code, finish or check its payment, and, when editing is on, change its kabkota
 * location. onCreate hands the extra to ActUserViewModel, then observes its detailBook, getQR,
 * cancel, editLoc, price and navEvent streams, plus CashlessViewModel's getQrisStatus and
 * LocationViewModel's locations. Click handlers only start requests or open dialogs, and the
 * observers render the results. Views inside dialogs are stored in fields so observers can reach
 * them, which is why some observers catch uninitialised access. A location change needs three
 * steps in order: pick a kabkota, confirm in cvSaveLoc, then editLoc is sent.
 */
package com.lorratia.sim.ui.user.nav.act

import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.lorratia.sim.R
import com.lorratia.sim.data.remote.response.ActUserModel
import com.lorratia.sim.data.remote.response.KabKotaModel
import com.lorratia.sim.extensions.EventObserver
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.dateSqlFullDate
import com.lorratia.sim.extensions.dateToMillis
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.getColorHelper
import com.lorratia.sim.extensions.getLocaleDateOrTimeGMT7
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.isNetworkAvailable
import com.lorratia.sim.extensions.textToImage
import com.lorratia.sim.extensions.timpStampToDateTime
import com.lorratia.sim.extensions.toCurrency
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.ui.adapter.ItemClickKabKota
import com.lorratia.sim.ui.adapter.KabKotaAdapter
import com.lorratia.sim.ui.base.BaseActivity
import com.lorratia.sim.ui.cashless.CashlessViewModel
import com.lorratia.sim.ui.cashless.QrisActivity
import com.lorratia.sim.ui.dialog.bottomSheetError
import com.lorratia.sim.ui.dialog.bottomSheetNoInternet
import com.lorratia.sim.ui.dialog.bottomSheetStatusPayment
import com.lorratia.sim.ui.doctor.nav.home.StatusPaymentActivity
import com.lorratia.sim.utils.gps.LocationViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Implements ItemClickKabKota so the kabkota adapter can report a picked row back through
 * itemClickKabKota.
 */
@AndroidEntryPoint
class DetailBookActivity : BaseActivity(), ItemClickKabKota {

    companion object {
        private const val TAG = "DetailBookActivity"
    }

    @BindView(R.id.cvLoc)
    lateinit var cvLoc : CardView

    @BindView(R.id.cvSaveLoc)
    lateinit var cvSaveLoc : CardView

    @BindView(R.id.layReg)
    lateinit var layReg : LinearLayout

    @BindView(R.id.layAdmin)
    lateinit var layAdmin : LinearLayout

    @BindView(R.id.layDisc)
    lateinit var layDisc : LinearLayout

    @BindView(R.id.cvQrisContent)
    lateinit var cvQrisContent : CardView

    @BindView(R.id.tvKetReg)
    lateinit var tvKetReg : TextView

    @BindView(R.id.tvKetBiaya)
    lateinit var tvKetBiaya : TextView

    @BindView(R.id.tvKetAdmin)
    lateinit var tvKetAdmin : TextView

    @BindView(R.id.tvKetLinkAja)
    lateinit var tvKetLinkAja : TextView

    @BindView(R.id.tvKetDisc)
    lateinit var tvKetDisc : TextView

    /**
     * Its text also acts as state: clickQris compares it with selesaikan_pembayaran to choose
     * between opening QrisActivity and querying the payment status.
     */
    @BindView(R.id.tvQris)
    lateinit var tvQris : TextView

    @BindView(R.id.tvBiayaReg)
    lateinit var tvBiayaReg : TextView

    @BindView(R.id.tvBiayaTes)
    lateinit var tvBiayaTes : TextView

    @BindView(R.id.tvBiayaAdmin)
    lateinit var tvBiayaAdmin : TextView

    @BindView(R.id.tvNominalDisc)
    lateinit var tvNominalDisc : TextView

    @BindView(R.id.qrisExp)
    lateinit var qrisExp : TextView

    /**
     * Shown only while the booking is unpaid. Its click opens the cancel confirmation.
     */
    @BindView(R.id.cvCancel)
    lateinit var cvCancel : CardView

    /**
     * Hidden while a status check is loading, so it cannot be tapped again until a result or an
     * error arrives.
     */
    @BindView(R.id.cvQris)
    lateinit var cvQris : CardView

    @BindView(R.id.progressBarQris)
    lateinit var progressBarQris: ProgressBar

    @BindView(R.id.imgEdit)
    lateinit var imgEdit : ImageView

    @BindView(R.id.tvNama)
    lateinit var tvNama: TextView

    @BindView(R.id.tvNIK)
    lateinit var tvNIK: TextView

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

    @BindView(R.id.tvTotal)
    lateinit var tvTotal: TextView

    @BindView(R.id.cvQR)
    lateinit var cvQR: CardView

    @BindView(R.id.imageBack)
    lateinit var imageBack: ImageView

    @BindView(R.id.tvDate)
    lateinit var tvDate: TextView

    @BindView(R.id.tvType)
    lateinit var tvType: TextView

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.tvStatus)
    lateinit var tvStatus: TextView

    @BindView(R.id.tvDisc)
    lateinit var tvDisc: TextView

    /**
     * Assigned each time dialogQR inflates its layout. The getQR observer draws into the dialog
     * opened last.
     */
    private lateinit var imgQR: ImageView

    private lateinit var progressBarQR: ProgressBar

    /**
     * Assigned only in dialogKabKota. The price observer catches the error if no picker has been
     * opened yet.
     */
    private lateinit var progressBarKabKota: ProgressBar

    /**
     * Copy of the editLocWCO extra. Only the value 1 reveals imgEdit and cvSaveLoc for a paid
     * booking and lets clickLoc open the picker. The detail observer resets it to 0 for an unpaid
     * booking.
     */
    private var isedit_loc_wco = 0


    private val viewModel: ActUserViewModel by viewModels()

    /**
     * Its locationData only feeds the location field, which dialogQR sends with the QR request.
     */
    private val locationVM: LocationViewModel by viewModels()

    private val cashlessViewModel: CashlessViewModel by viewModels()

    override fun layoutRes(): Int =
        R.layout.activity_detail_book

    /**
     * Taken from id_kesehatan of the shown booking and used as the id for cancel, getQR and
     * editLoc. While it is null, cancel and editLoc are skipped, but getQR sends the text null.
     */
    private var idQR : String? = null
    private var location: Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        getBind()

        intent.extras?.let {
            // Bundle.getInt returns 0 for a missing key, so location editing stays off by default.
            isedit_loc_wco = it.getInt("editLocWCO")
            // API 33 added the typed getParcelable. Older releases use the untyped call with a
            // safe cast, so an extra of another type yields null and no booking is loaded.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("dataPending", ActUserModel::class.java)
            } else {
                it.getParcelable<Parcelable>("dataPending") as? ActUserModel
            }
            data?.let {
               // The result arrives through the detailBook LiveData observed below. A LiveData
               // hands its latest value to an observer added later, so calling this before
               // observing still renders the booking.
               viewModel.detailBook(it)
            }
        }

        viewModel.detailBook.observe(this) { data ->
            idQR = data.id_kesehatan
            tvNama.text = data.nama
            tvNIK.text = "NIK ${data.nik}"
            tvLoc.text = data.kabkota
            tvTotal.text = "Rp. ${data.total_harga?.toCurrency()}"
            tvDate.text = data.tgl_periksa?.dateSqlFullDate()
            tvType.text = data.ket_pembayaran
            // An empty kesehatan_group_descp means an itemised bill: an optional kesehatan_reg row
            // plus harga and fee_admin rows. Otherwise a single line shows kesehatan_group_descp
            // with total_harga, and the reg and admin rows are hidden.
            if (data.kesehatan_group_descp.isNullOrEmpty()) {
                // The reg row appears only when both its description and its amount are non-empty.
                // Either one missing hides it.
                if (data.kesehatan_reg_descp.isNullOrEmpty()) {
                    layReg.gone()
                } else {
                    if (data.kesehatan_reg.isNullOrEmpty()) {
                        layReg.gone()
                    } else {
                        tvKetReg.text = data.kesehatan_reg_descp
                        tvBiayaReg.text = "Rp. ${data.kesehatan_reg?.toCurrency()}"
                        layReg.visible()
                    }
                }
                tvKetBiaya.text = data.kesehatan_harga_descp
                tvKetAdmin.text = data.kesehatan_adm_descp
                tvBiayaTes.text = "Rp. ${data.harga?.toCurrency()}"
                tvBiayaAdmin.text = "Rp. ${data.fee_admin?.toCurrency()}"
                layAdmin.visible()
            } else {
                layAdmin.gone()
                layReg.gone()
                tvKetBiaya.text = data.kesehatan_group_descp
                tvBiayaTes.text = "Rp. ${data.total_harga?.toCurrency()}"
            }
            // Each field packs up to two entries joined by space, bar, space. For example,
            // pengajuan "A | C" puts A in sim_1 and C in sim_2. A third entry is ignored, and a
            // value without the separator leaves sim_2 hidden.
            val pengajuan = data.pengajuan?.split(" | ")
            val jenisPengajuan = data.jns_pengajuan?.split(" | ")

            pengajuan?.forEachIndexed { index, s ->
                when(index) {
                    0 -> { sim_1.text = s }
                    1 -> { sim_2.text = s }
                }
            }

            jenisPengajuan?.forEachIndexed { index, s ->
                when(index) {
                    0 -> { tvType_1.text = s }
                    1 -> { tvType_2.text = s }
                }
            }

            // A null field counts as size 0, so the second view is hidden while the first keeps
            // whatever text it already had.
            sim_2.isVisible = (pengajuan?.size ?: 0) > 1
            tvType_2.isVisible = (jenisPengajuan?.size ?: 0) > 1

            // is_paid is compared with the string 1. Any other value, null included, is treated as
            // unpaid.
            if (data.is_paid == "1") {
                tvStatus.text = resources.getString(R.string.sudah_terbayar)
                tvStatus.setTextColor(getColorHelper(R.color.green))
                cvCancel.gone()
                tvKetLinkAja.visible()
                // Location editing controls appear only for a paid booking opened with editLocWCO
                // set to 1.
                if (isedit_loc_wco == 1) {
                    imgEdit.visible()
                    cvSaveLoc.visible()
                }
                cvQrisContent.gone()
            } else {
                tvStatus.text = resources.getString(R.string.belum_terbayar)
                tvStatus.setTextColor(getColorHelper(R.color.red))
                cvCancel.visible()
                tvKetLinkAja.gone()
                // Only jns_pembayaran 4 makes cvQrisContent visible here. If date_expired_paid is
                // null, the left side of the expiry check falls back to the current time, read
                // before the right side. That time is never later than the right side, so the
                // expired branch runs.
                if (data.jns_pembayaran == "4") {
                    // QRIS payment can still be completed while its expiry lies in the future
                    if (dateToMillis(data.date_expired_paid ?: getLocaleDateOrTimeGMT7()) > dateToMillis(getLocaleDateOrTimeGMT7())) {
                        // Setting selesaikan_pembayaran here is what makes clickQris open
                        // QrisActivity instead of querying the status.
                        qrisExp.text = String.format(resources.getString(R.string.pembayaran_expired_s),data.date_expired_paid?.timpStampToDateTime())
                        tvQris.setText(R.string.selesaikan_pembayaran)
                    } else {
                        // After expiry the button reads cek_status_pembayaran, so a tap asks
                        // CashlessViewModel for the current status.
                        qrisExp.setText(R.string.pembayaran_after_expired)
                        tvQris.setText(R.string.cek_status_pembayaran)
                    }
                    cvQrisContent.visible()
                }
                // Resetting here disables clickLoc for an unpaid booking, even if the screen was
                // opened with editLocWCO set to 1.
                isedit_loc_wco = 0
            }

            // is_diskon 1 shows the discount row with nm_diskon and amount_diskon as a negative
            // amount. Any other value hides both discount views.
            if (data.is_diskon == "1") {
                layDisc.visible()
                tvDisc.text = data.nm_diskon
                tvNominalDisc.text = "- Rp. ${data.amount_diskon?.toCurrency()}"
                // The note line is revealed only for a non-empty ket_diskon and is prefixed with
                // an asterisk.
                if (!data.ket_diskon.isNullOrEmpty()) {
                    tvKetDisc.visible()
                    tvKetDisc.text = "*${data.ket_diskon}"
                }
            } else {
                tvKetDisc.gone()
                layDisc.gone()
            }
        }

        // Keeps only the latest fix. Nothing here waits for it, so a QR request made before the
        // first update carries no coordinates.
        locationVM.locationData().observe(this) {
            location = it
        }

        // getQR is started only by dialogQR, which assigns imgQR and progressBarQR first. The
        // catches cover states delivered when those fields were never assigned, for example a
        // value handed to this observer after the activity is recreated and before any dialog
        // opens.
        viewModel.getQR.observe(this) {
            when(it) {
                is State.Loading -> {
                    try {
                        progressBarQR.visible()
                    }
                    catch (e: UninitializedPropertyAccessException) {
                        e.printStackTrace()
                    }
                }
                is State.Success -> {
                    try {
                        progressBarQR.gone()
                    }
                    catch (e: UninitializedPropertyAccessException) {
                        e.printStackTrace()
                    }
                    // Status 1 means the response's qr text is turned into a bitmap by
                    // textToImage. A null qr gives a null bitmap, and any other status shows a
                    // toast and leaves the image empty.
                    when(it.data.status) {
                        1 -> {
                            try {
                                val bitmap = it.data.qr?.textToImage(500,500)
                                imgQR.setImageBitmap(bitmap)
                            }
                            catch (e: UninitializedPropertyAccessException) {
                                e.printStackTrace()
                            }
                        }
                        else -> {
                            toastShort(resources.getString(R.string.gagal_qr_pengajuan))
                        }
                    }
                }
                is State.Error -> {
                    try {
                        progressBarQR.gone()
                    }
                    catch (e: UninitializedPropertyAccessException) {
                        e.printStackTrace()
                    }
                    bottomSheetError(layoutInflater, it.message)
                }
            }
        }

        // Shares progressBar with editLoc, so both requests show the same spinner.
        viewModel.cancel.observe(this) {
            when(it) {
                is State.Loading -> {
                    progressBar.visible()
                }
                is State.Success -> {
                    progressBar.gone()
                    when(it.data.status) {
                        // On success the caller receives RESULT_OK and the screen closes. With any
                        // other status, the server message, if present, is toasted and the screen
                        // stays open.
                        1 -> {
                            toastShort(resources.getString(R.string.berhasil_cancel_pengajuan))
                            setResult(RESULT_OK)
                            onBackPressed()
                        }
                        else -> {
                            it.data.message?.let { message -> toastShort(message) }
                        }
                    }
                }
                is State.Error -> {
                    progressBar.gone()
                    bottomSheetError(layoutInflater, it.message)
                }
            }
        }

        // Unlike cancel, a successful save sets RESULT_OK but keeps the screen open, so the picked
        // location stays shown.
        viewModel.editLoc.observe(this) {
            when(it) {
                is State.Loading -> {
                    progressBar.visible()
                }
                is State.Success -> {
                    progressBar.gone()
                    when(it.data.status) {
                        1 -> {
                            setResult(RESULT_OK)
                            toastShort(resources.getString(R.string.save_berhasil))
                        }
                        else -> {
                            it.data.message?.let { message -> toastShort(message) }
                        }
                    }
                }
                is State.Error -> {
                    progressBar.gone()
                    bottomSheetError(layoutInflater, it.message)
                }
            }
        }

        // Feeds the kabkota picker. listKabKota is refilled with whatever data arrives, whatever
        // the status, because the search filter reads it. The adapter shows that data only for
        // status 1 and an empty list otherwise.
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
                    listKabKota.clear()
                    it.data.data?.let { items -> listKabKota.addAll(items) }
                    when(it.data.status) {
                        1 -> {
                            it.data.data?.let { items -> kabKotaAdapter.data = items }
                        }
                        else -> {
                            kabKotaAdapter.data = emptyList()
                        }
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

        // Builds an explicit Intent for the class in request.first and attaches request.second as
        // extras only when it is non-null.
        viewModel.navEvent.observe(this, EventObserver { request ->
            val intent = Intent(this, request.first.java)
            request.second?.let { intent.putExtras(it) }
            startActivity(intent)
        })

        // While a check is running, cvQris is hidden and the spinner takes its place. Both success
        // and error restore the card.
        cashlessViewModel.getQrisStatus.observe(this) {
            when(it) {
                is State.Loading -> {
                    cvQris.gone()
                    progressBarQris.visible()
                }
                is State.Success -> {
                    progressBarQris.gone()
                    cvQris.visible()
                    // The string 00 opens StatusPaymentActivity with isPublic set to true. Any
                    // other code shows the returned message in bottomSheetStatusPayment, or
                    // nothing when the message is null.
                    when(it.data.status) {
                        "00" -> {
                            viewModel.navEvent(StatusPaymentActivity::class to bundleOf(
                                "isPublic" to true))
                        }
                        else -> {
                            it.data.message?.let { message ->
                                bottomSheetStatusPayment(layoutInflater,
                                    message, 0)
                            }
                        }
                    }
                }
                is State.Error -> {
                    progressBarQris.gone()
                    cvQris.visible()
                    bottomSheetError(layoutInflater, it.message)
                }
                else -> {}
            }
        }

    }

    @OnClick(R.id.imageBack)
    fun clickBack() {
        onBackPressed()
    }

    /**
     * idKabKota stays at 0 until a row is picked in the kabkota dialog, so saving requires a pick
     * first.
     */
    @OnClick(R.id.cvSaveLoc)
    fun clickSaveLoc() {
        if (idKabKota != "0") {
            dialogEditLoc()
        } else {
            toastShort(resources.getString(R.string.pilih_lokasi))
        }
    }

    /**
     * Taps are ignored unless isedit_loc_wco is 1. The network is checked first because opening
     * the picker may fetch the list.
     */
    @OnClick(R.id.cvLoc)
    fun clickLoc() {
        if (isedit_loc_wco == 1) {
            if (isNetworkAvailable()) {
                dialogKabKota(resources.getString(R.string.pilih_lokasi))
            } else {
                bottomSheetNoInternet(layoutInflater, 0).show()
            }
        }
    }

    /**
     * The dialog opens 550 ms after didTapButton is applied to the card. The connection is checked
     * at that moment, not at the tap.
     */
    @OnClick(R.id.cvQR)
    fun clickQR() {
        cvQR.didTapButton()
        Handler().postDelayed({
            if (isNetworkAvailable()) {
                dialogQR()
            } else {
                bottomSheetNoInternet(layoutInflater, 0).show()
            }
        }, 550)
    }

    @OnClick(R.id.cvCancel)
    fun clickCancel() {
        dialogCancel()
    }

    @OnClick(R.id.cvQris)
    fun clickQris() {
        cvQris.didTapButton()
        Handler().postDelayed({
           // The branch follows the label the detail observer set. Before expiry, QrisActivity
           // opens with total_harga and no_pengajuan; after expiry, the status is queried instead.
           if (tvQris.text.toString() == resources.getString(R.string.selesaikan_pembayaran)) {
               val bundle = Bundle()
               bundle.putBoolean("qrisBack", true)
               bundle.putString("qrisAmount", viewModel.detailBook.value?.total_harga)
               bundle.putString("qrisReg", viewModel.detailBook.value?.no_pengajuan)
               viewModel.navEvent(QrisActivity::class to bundle)
           } else {
               if (isNetworkAvailable()) {
                   // A null no_pengajuan is sent as the text null.
                   cashlessViewModel.getQrisStatus(viewModel.detailBook.value?.no_pengajuan.toString())
               } else {
                   bottomSheetNoInternet(layoutInflater, 0).show()
               }
           }
        }, 550)
    }

    /**
     * Confirmation step before cancel. The request goes out only from tvYes.
     */
    private fun dialogCancel() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogAnimationStyle)
        val customLayout: View = this.layoutInflater.inflate(R.layout.dialog_cofirm, null)
        val tvNo = customLayout.findViewById<TextView>(R.id.tvCancel)
        val tvYes = customLayout.findViewById<TextView>(R.id.tvYes)
        val message = customLayout.findViewById<TextView>(R.id.tvMsg)
        message.text = resources.getText(R.string.msg_batalkan_pengajuan)
        builder.setView(customLayout)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        dialog.show()

        tvNo.setOnClickListener {
            dialog.dismiss()
        }

        // Confirming dismisses the dialog first, then checks the network. Without an idQR nothing
        // is sent.
        tvYes.setOnClickListener {
            dialog.dismiss()
            if (isNetworkAvailable()) {
                idQR?.let { id -> viewModel.cancel(id) }
            } else {
                bottomSheetNoInternet(layoutInflater, 0).show()
            }
        }
    }

    /**
     * Each call inflates a fresh layout and points imgQR and progressBarQR at it before
     * requesting, so the getQR observer updates this dialog. Tapping outside does not close it;
     * only imageBack does.
     */
    private fun dialogQR() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogAnimationStyle)
        val customLayout: View = this.layoutInflater.inflate(R.layout.dialog_qr, null)
        val imageBack = customLayout.findViewById<ImageView>(R.id.imageBack)
        imgQR = customLayout.findViewById(R.id.imgQR)
        progressBarQR = customLayout.findViewById(R.id.progressBar)

        builder.setView(customLayout)

        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        dialog.show()

        imageBack.setOnClickListener {
            dialog.dismiss()
        }

        // Coordinates come from the last location update. With none yet, both are sent as the text
        // null.
        viewModel.getQR(idQR.toString(), location?.latitude.toString(), location?.longitude.toString())
    }

    /**
     * Assigned in dialogKabKota. itemClickKabKota can dismiss it because the adapter's click
     * listener is registered only there, after the assignment.
     */
    private lateinit var dialogKabKota: AlertDialog

    /**
     * Kept across openings of the picker, so a reopened dialog reuses the same adapter and starts
     * with its last list.
     */
    private val kabKotaAdapter = KabKotaAdapter()

    /**
     * Updates only the visible label and idKabKota; nothing is saved until clickSaveLoc is
     * confirmed. A null kdkabkota falls back to 0, which clickSaveLoc rejects.
     */
    override fun itemClickKabKota(view: View?, position: Int, data: KabKotaModel) {
        tvLoc.text = data.nama
        idKabKota = data.kdkabkota ?: "0"
        dialogKabKota.dismiss()
    }

    /**
     * Full, unfiltered list from the last price response. The search box filters a copy and never
     * changes this list.
     */
    private val listKabKota =  arrayListOf<KabKotaModel>()

    /**
     * The value 0 means no kabkota has been picked.
     */
    private var idKabKota = "0"

    /**
     * Builds the picker dialog and wires the shared adapter, with this activity as its click
     * listener, to a new RecyclerView and search box.
     */
    private fun dialogKabKota(title: String) {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogAnimationStyle)
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_select_item, null)
        val buttonCancel = dialogLayout.findViewById<TextView>(R.id.tvCancel)
        val tvTitle = dialogLayout.findViewById<TextView>(R.id.tvTitle)
        val rvItem = dialogLayout.findViewById<RecyclerView>(R.id.rvItem)
        val etSearch = dialogLayout.findViewById<EditText>(R.id.etSearch)
        progressBarKabKota = dialogLayout.findViewById(R.id.progressBar)

        rvItem.layoutManager = LinearLayoutManager(rvItem.context, RecyclerView.VERTICAL, false)
        rvItem.adapter = kabKotaAdapter
        kabKotaAdapter.setClickListener(this)

        tvTitle.text = title

        builder.setView(dialogLayout)
        dialogKabKota = builder.create()
        dialogKabKota.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        dialogKabKota.show()

        buttonCancel.setOnClickListener {
            dialogKabKota.dismiss()
        }

        etSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Case-insensitive substring match on nama using the default locale. Rows with a null
            // nama never match, and an empty query matches every other row. For example, typing
            // ban keeps a nama such as Urban.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val filteredModeList = arrayListOf<KabKotaModel>()
                for (model in listKabKota) {
                    val text: String? = model.nama?.lowercase(Locale.getDefault())
                    if (text != null && text.contains(s.toString().lowercase(Locale.getDefault()))) {
                        filteredModeList.add(model)
                    }
                }
                kabKotaAdapter.data = filteredModeList
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // The list is fetched only until one request has succeeded. Later openings show the cached
        // listKabKota without a new call, while after an error a reopening requests again.
        if (viewModel.price.value !is State.Success)
            viewModel.price()
        else
            kabKotaAdapter.data = listKabKota
    }

    /**
     * Confirmation before editLoc sends idQR and the picked idKabKota. Without a network a bottom
     * sheet is shown and the selection is kept, so the user can try again.
     */
    private fun dialogEditLoc() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogAnimationStyle)
        val customLayout: View = this.layoutInflater.inflate(R.layout.dialog_cofirm, null)
        val tvNo = customLayout.findViewById<TextView>(R.id.tvCancel)
        val tvYes = customLayout.findViewById<TextView>(R.id.tvYes)
        val message = customLayout.findViewById<TextView>(R.id.tvMsg)
        message.text = resources.getText(R.string.msg_edit_lokasi)
        builder.setView(customLayout)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        dialog.show()

        tvNo.setOnClickListener {
            dialog.dismiss()
        }

        tvYes.setOnClickListener {
            dialog.dismiss()
            if (isNetworkAvailable()) {
                idQR?.let { id -> viewModel.editLoc(id, idKabKota) }
            } else {
                bottomSheetNoInternet(layoutInflater, 0).show()
            }
        }
    }
}
