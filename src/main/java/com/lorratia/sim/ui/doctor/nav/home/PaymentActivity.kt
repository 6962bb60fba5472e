/*
 * Loads the fee breakdown for one health-check record, lets the user pick cash, free or LinkAja
 * payment, and submits the choice through HomeDoctorViewModel. The record id comes from
 * DataPreference. The loaded total is written back to DataPreference and read again when a payment
 * is sent, so the form must load before paying. Cash and LinkAja submit straight from the confirm
 * dialog. Free first opens PickDocumentActivity for a result, and the payment is sent from
 * onActivityResult. The typePayment field is set by the card clicks and read by the dialog, the
 * result handler and the payment observer.
 */
package com.lorratia.sim.ui.doctor.nav.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.card.MaterialCardView
import com.lorratia.sim.R
import com.lorratia.sim.extensions.EventObserver
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.animFadeIn
import com.lorratia.sim.extensions.animSlideUp
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.isNetworkAvailable
import com.lorratia.sim.extensions.sqlDateToddmmmyyyy
import com.lorratia.sim.extensions.toCurrency
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.ui.base.BaseActivity
import com.lorratia.sim.ui.cashless.LinkAjaQrActivity
import com.lorratia.sim.ui.dialog.bottomSheetError
import com.lorratia.sim.ui.dialog.bottomSheetNoInternet
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements OnRefreshListener so the pull-to-refresh gesture calls onRefresh, which reloads the
 * form.
 */
@AndroidEntryPoint
class PaymentActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        private const val TAG = "PaymentActivity"
    }

    override fun layoutRes(): Int = R.layout.activity_payment
    /**
     * Scoped to this activity, so the LiveData observed in onCreate survives configuration changes
     * with the activity.
     */
    private val viewModel: HomeDoctorViewModel by viewModels()

    /**
     * All bound views are lateinit, so reading one before it is bound throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.swipeToRefresh)
    lateinit var swipeToRefresh: SwipeRefreshLayout

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.progressBarPayment)
    lateinit var progressBarPayment: ProgressBar

    @BindView(R.id.rlContent)
    lateinit var rlContent: RelativeLayout

    @BindView(R.id.rlTunai)
    lateinit var rlTunai: RelativeLayout

    @BindView(R.id.rlLinkAja)
    lateinit var rlLinkAja: RelativeLayout

    @BindView(R.id.rlFree)
    lateinit var rlFree: RelativeLayout

    @BindView(R.id.tvBiayaAdmin)
    lateinit var tvBiayaAdmin: TextView

    @BindView(R.id.tvBiayaReg)
    lateinit var tvBiayaReg: TextView

    @BindView(R.id.tvBiayaTes)
    lateinit var tvBiayaTes: TextView

    @BindView(R.id.tvNominalDisc)
    lateinit var tvNominalDisc: TextView

    @BindView(R.id.tvDisc)
    lateinit var tvDisc: TextView

    @BindView(R.id.tvKetDisc)
    lateinit var tvKetDisc: TextView

    @BindView(R.id.tvTotal)
    lateinit var tvTotal: TextView

    @BindView(R.id.tvDate)
    lateinit var tvDate: TextView

    @BindView(R.id.tvLokasi)
    lateinit var tvLokasi: TextView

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

    @BindView(R.id.cvBottom)
    lateinit var cvBottom: MaterialCardView

    @BindView(R.id.layAdmin)
    lateinit var layAdmin: LinearLayout

    @BindView(R.id.layReg)
    lateinit var layReg: LinearLayout

    @BindView(R.id.layDisc)
    lateinit var layDisc: LinearLayout

    @BindView(R.id.tvKetBiaya)
    lateinit var tvKetBiaya: TextView

    @BindView(R.id.tvKetAdmin)
    lateinit var tvKetAdmin: TextView

    @BindView(R.id.tvKetReg)
    lateinit var tvKetReg: TextView

    @BindView(R.id.cvPayment)
    lateinit var cvPayment: CardView

    @BindView(R.id.cvTunai)
    lateinit var cvTunai: CardView

    @BindView(R.id.cvLinkAja)
    lateinit var cvLinkAja: CardView

    @BindView(R.id.cvFree)
    lateinit var cvFree: CardView

    // -1 = none selected, 0 = cash, 1 = free, 2 = LinkAja
    private var typePayment = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate, because views created after that point no
        // longer pick up a new theme.
        setTheme(R.style.LightTextStatusBar)
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        getBind()

        // Launches with request code 1001, the same code onActivityResult checks; in this file
        // only the free-payment path uses it, to open PickDocumentActivity.
        viewModel.navResult.observe(this, EventObserver {
            startActivityForResult(Intent(this, it.first.java), 1001)
        })

        // Unlike navResult, this starts the target without expecting a result, and copies the
        // optional Bundle into the intent extras.
        viewModel.navEvent.observe(this, EventObserver {
            val intent = Intent(this, it.first.java)
            it.second?.let { bundle ->
                intent.putExtras(bundle)
            }
            startActivity(intent)
        })

        viewModel.formPayment.observe(this, {
            when (it) {
                is State.Loading -> {
                    // During a pull-to-refresh the swipe spinner is already showing, so the
                    // central progress bar appears only for other loads.
                    if (!swipeToRefresh.isRefreshing) progressBar.visible()
                }
                is State.Success -> {
                    progressBar.gone()
                    swipeToRefresh.isRefreshing = false

                    // A status of 1 means the form data is usable; any other status only toasts
                    // the server message, if one is present.
                    if (it.data.status == 1) {
                        val data = it.data.data
                        // Values arrive joined by " | "; for example "A | C" gives sim_1 = "A" and
                        // sim_2 = "C", and any entries after the second are ignored.
                        val listPengajuan = data?.pengajuan?.split(" | ")
                        val listJenisPengajuan = data?.jns_pengajuan?.split(" | ")

                        listPengajuan?.forEachIndexed { index, value ->
                            when (index) {
                                0 -> {
                                    sim_1.text = value
                                }
                                1 -> {
                                    sim_2.text = value
                                }
                            }
                        }

                        listJenisPengajuan?.forEachIndexed { index, value ->
                            when (index) {
                                0 -> {
                                    tvType_1.text = value
                                }
                                1 -> {
                                    tvType_2.text = value
                                }
                            }
                        }

                        // The elvis operator binds tighter than >, so a null list counts as size 0
                        // and hides the second line; a string with no separator also hides it.
                        sim_2.visibility =
                            if (listPengajuan?.size ?: 0 > 1) View.VISIBLE else View.GONE
                        tvType_2.visibility =
                            if (listJenisPengajuan?.size ?: 0 > 1) View.VISIBLE else View.GONE

                        tvNama.text = data?.nama
                        tvLokasi.text = data?.kabkota
                        tvDate.text = data?.tgl_periksa?.sqlDateToddmmmyyyy()
                        tvTotal.text = "Rp. ${data?.total?.toCurrency()}"
                        // With no group description, the itemised breakdown is shown (test fee,
                        // admin fee and an optional registration fee). Otherwise a single line
                        // shows the group description with the total as its fee.
                        if (data?.kesehatan_group_descp.isNullOrEmpty()) {
                            // The registration row appears only when both its description and its
                            // amount are non-empty.
                            if (!data?.kesehatan_reg_descp.isNullOrEmpty() && !data?.kesehatan_reg.isNullOrEmpty()) {
                                tvKetReg.text = data?.kesehatan_reg_descp
                                tvBiayaReg.text = "Rp. ${data?.kesehatan_reg?.toCurrency()}"
                                layReg.visible()
                            } else layReg.gone()
                            tvKetBiaya.text = data?.kesehatan_harga_descp
                            tvKetAdmin.text = data?.kesehatan_adm_descp
                            tvBiayaTes.text = "Rp. ${data?.amount?.toCurrency()}"
                            tvBiayaAdmin.text = "Rp. ${data?.admin?.toCurrency()}"
                            layAdmin.visible()
                        } else {
                            layAdmin.gone()
                            layReg.gone()
                            tvKetBiaya.text = data?.kesehatan_group_descp
                            tvBiayaTes.text = "Rp. ${data?.total?.toCurrency()}"
                        }

                        // Stored so the later payment calls can send it through getNominal; each
                        // successful refresh overwrites it.
                        DataPreference.setNominal(this, data?.total)
                        // Animates only on the first reveal, so refreshes do not replay the fade
                        // or slide-up.
                        if (rlContent.visibility == View.GONE) {
                            rlContent.animFadeIn()
                            rlContent.visible()
                        }

                        if (cvBottom.visibility == View.GONE) {
                            cvBottom.animSlideUp()
                            cvBottom.visible()
                        }

                        // The discount flag is compared as the string "1". The note line is shown
                        // only when the note text is non-empty, and it is prefixed with an
                        // asterisk.
                        if (data?.is_diskon == "1") {
                            layDisc.visible()
                            tvDisc.text = data.nm_diskon
                            tvNominalDisc.text =
                                "- Rp. ${data.amount_diskon?.toCurrency()}"
                            if (!data.ket_diskon.isNullOrEmpty()) {
                                tvKetDisc.visible()
                                tvKetDisc.text = "*${data.ket_diskon}"
                            }
                        } else {
                            tvKetDisc.gone()
                            layDisc.gone()
                        }
                    } else it.data.message?.let { message -> toastShort(message) }
                }
                is State.Error -> {
                    progressBar.gone()
                    swipeToRefresh.isRefreshing = false
                    // Content that is already shown stays visible on error; only the spinners are
                    // cleared.
                    bottomSheetError(layoutInflater, it.message)
                }
            }
        })

        viewModel.payment.observe(this, {
            when (it) {
                is State.Loading -> {
                    // Hiding the pay card while loading stops a second tap from sending a
                    // duplicate payment.
                    cvPayment.gone()
                    progressBarPayment.visible()
                }
                is State.Success -> {
                    progressBarPayment.gone()
                    cvPayment.visible()

                    if (it.data.status == 1) {
                        // Cash and free both open the status screen and finish this one, so Back
                        // cannot return to the form. LinkAja opens the QR screen and keeps this
                        // activity open.
                        when (typePayment) {
                            0 -> {
                                viewModel.navEvent(Pair(StatusPaymentActivity::class, null))
                                finish()
                            }
                            1 -> {
                                viewModel.navEvent(Pair(StatusPaymentActivity::class, null))
                                finish()
                            }
                            2 -> viewModel.navEvent(Pair(LinkAjaQrActivity::class, null))
                        }
                    } else it.data.message?.let { message -> toastShort(message) }

                }
                is State.Error -> {
                    progressBarPayment.gone()
                    cvPayment.visible()
                    bottomSheetError(layoutInflater, it.message)
                }
            }
        })

        // The first load runs only when a network is available; otherwise the no-internet sheet is
        // shown and no request is made.
        if (isNetworkAvailable()) viewModel.formPayment("${DataPreference.getIdKesehatan(this)}")
        else bottomSheetNoInternet(layoutInflater, 0).show()

        swipeToRefresh.setColorSchemeResources(R.color.colorPrimary)
        swipeToRefresh.setOnRefreshListener(this)
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith(
            "toastShort(resources.getString(R.string.selesaikan_proses_ini))",
            "com.lorratia.sim.extensions.toastShort",
            "com.lorratia.sim.R"
        )
    )
    /**
     * Back is blocked with a toast and super is not called, so the user cannot leave the flow with
     * the Back button.
     */
    override fun onBackPressed() {
        toastShort(resources.getString(R.string.selesaikan_proses_ini))
    }

    @OnClick(R.id.cvPayment)
    fun clickPayment() {
        cvPayment.didTapButton()
        // A value of -1 means no payment card has been tapped yet, so the confirm dialog is not
        // shown.
        if (typePayment == -1) toastShort(resources.getString(R.string.selected_payment))
        else dialogConfirm(resources.getString(R.string.pilihan_pembayaran_sudah_benar))
    }

    /**
     * Each selection handler shows only its own indicator, so after any tap exactly one of
     * rlTunai, rlLinkAja and rlFree is visible.
     */
    @OnClick(R.id.cvFree)
    fun freePayment() {
        typePayment = 1
        rlTunai.gone()
        rlLinkAja.gone()
        rlFree.visible()
    }

    @OnClick(R.id.cvLinkAja)
    fun linkAjaPayment() {
        typePayment = 2
        rlTunai.gone()
        rlLinkAja.visible()
        rlFree.gone()
    }

    @OnClick(R.id.cvTunai)
    fun tunaiPayment() {
        typePayment = 0
        rlTunai.visible()
        rlLinkAja.gone()
        rlFree.gone()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Payment is sent only when the picker returns RESULT_OK. On cancel, typePayment stays 1,
        // so the user can confirm again. typePayment is sent as its number in text, for example
        // "1".
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (isNetworkAvailable()) viewModel.payment(
                "${DataPreference.getIdKesehatan(this)}",
                "${DataPreference.getID(this)}",
                "$typePayment",
                "${DataPreference.getNominal(this)}",
                "${DataPreference.getPhotoFree(this)}",
                "${DataPreference.getPhotoMSTH(this)}",
            )
            else bottomSheetNoInternet(layoutInflater, 0).show()
        }
    }

    /**
     * The dialog uses a custom inflated view. Its listeners are attached after show(), and both
     * buttons dismiss the dialog before acting.
     */
    private fun dialogConfirm(msg: String) {
        val dialogBuilder = AlertDialog.Builder(this, R.style.AlertDialogAnimationStyle)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_cofirm, null)
        val tvCancel = dialogView.findViewById<TextView>(R.id.tvCancel)
        val tvYes = dialogView.findViewById<TextView>(R.id.tvYes)
        val tvMsg = dialogView.findViewById<TextView>(R.id.tvMsg)
        tvMsg.text = msg

        dialogBuilder.setView(dialogView)
        val alertDialog = dialogBuilder.create()
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        alertDialog.show()

        tvCancel.setOnClickListener { alertDialog.dismiss() }
        tvYes.setOnClickListener {
            alertDialog.dismiss()
            // Cash submits after a network check. Free opens the document picker instead of
            // paying. LinkAja submits directly with the same six arguments.
            when (typePayment) {
                0 -> {
                    if (isNetworkAvailable()) viewModel.payment(
                        "${DataPreference.getIdKesehatan(this)}",
                        "${DataPreference.getID(this)}",
                        "$typePayment",
                        "${DataPreference.getNominal(this)}",
                        "${DataPreference.getPhotoFree(this)}",
                        "${DataPreference.getPhotoMSTH(this)}",
                    )
                    else bottomSheetNoInternet(layoutInflater, 0).show()
                }
                1 -> viewModel.navResult(Pair(PickDocumentActivity::class, null))
                2 -> {
                    viewModel.payment(
                        "${DataPreference.getIdKesehatan(this)}",
                        "${DataPreference.getID(this)}",
                        "$typePayment",
                        "${DataPreference.getNominal(this)}",
                        "${DataPreference.getPhotoFree(this)}",
                        "${DataPreference.getPhotoMSTH(this)}",
                    )
                }
            }
        }
    }

    /**
     * Repeats the initial load. The swipe spinner is cleared by the Success and Error branches of
     * the formPayment observer.
     */
    override fun onRefresh() {
        if (isNetworkAvailable()) viewModel.formPayment("${DataPreference.getIdKesehatan(this)}")
        else bottomSheetNoInternet(layoutInflater, 0).show()
    }
}
