/*
 * Loads license categories through HomeUserViewModel, sorts each category's types into four
 * horizontal lists, and lets the user pick up to two applications, then saves them and moves to
 * CompleteActivity. Data moves from the `viewModel.sim` LiveData into the four lists and their
 * adapters. Taps on an item reach `itemClickSIM`, which checks the pairing rules and opens a
 * bottom sheet where the user chooses an application type. The mutable `sendSimData` list is
 * shared across these steps. `confirm` and `dialogConfirm` turn it into JSON in DataPreference and
 * send a navigation event that `initView` handles with `startActivity`.
 */
package com.lorratia.sim.ui.user.nav.home

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.lorratia.sim.R
import com.lorratia.sim.data.remote.model.SendSimData
import com.lorratia.sim.data.remote.response.JenisSimData
import com.lorratia.sim.extensions.EventObserver
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.animFadeIn
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.isNetworkAvailable
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.ui.adapter.SelectSIMAdapter
import com.lorratia.sim.ui.base.BaseActivity
import com.lorratia.sim.ui.dialog.bottomSheetError
import com.lorratia.sim.ui.dialog.bottomSheetNoInternet
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectSimActivity : BaseActivity(), SelectSIMAdapter.ItemSelectSIM,
    SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.imageBack)
    lateinit var imageBack: ImageView

    @BindView(R.id.layContent)
    lateinit var layContent: LinearLayout

    @BindView(R.id.swipeToRefresh)
    lateinit var swipeToRefresh: SwipeRefreshLayout

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.rvSimA)
    lateinit var rvSimA: RecyclerView

    @BindView(R.id.rvSimB)
    lateinit var rvSimB: RecyclerView

    @BindView(R.id.rvSimC)
    lateinit var rvSimC: RecyclerView

    @BindView(R.id.rvSimD)
    lateinit var rvSimD: RecyclerView

    @BindView(R.id.cvConfirm)
    lateinit var cvConfirm: CardView

    @BindView(R.id.cvBottom)
    lateinit var cvBottom: MaterialCardView

    /**
     * Obtained with viewModels(), so the ViewModel and its `sim` state outlive configuration
     * changes of this activity.
     */
    private val viewModel: HomeUserViewModel by viewModels()
    private val simAAdapter = SelectSIMAdapter()
    private val simBAdapter = SelectSIMAdapter()
    private val simCAdapter = SelectSIMAdapter()
    private val simDAdapter = SelectSIMAdapter()
    /**
     * Holds the adapter of the list the last tapped item belongs to. It is handed to the bottom
     * sheet so the choice is marked in that list.
     */
    private var selectAdapter = SelectSIMAdapter()
    private var simadata = ArrayList<JenisSimData>()
    private var simbdata = ArrayList<JenisSimData>()
    private var simcdata = ArrayList<JenisSimData>()
    private var simddata = ArrayList<JenisSimData>()
    /**
     * The pending applications the user has chosen. `itemClickSIM` keeps it at two entries or
     * fewer, and `confirm` requires at least one.
     */
    private var sendSimData = ArrayList<SendSimData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        // Runs after getBind(). `initView` reads the @BindView fields, which are lateinit and
        // throw if read before they are set.
        getBind()
        initView()
    }

    private fun initView() {
        viewModel.sim.observe(this) { state ->
            when (state) {
                is State.Loading -> {
                    // Shows the progress bar only when the swipe gesture did not start the load,
                    // so two spinners never show at once.
                    if (!swipeToRefresh.isRefreshing) progressBar.visible()
                }
                is State.Success -> {
                    swipeToRefresh.isRefreshing = false
                    progressBar.gone()
                    if (state.data.status == 1) {
                        // After one successful load, pull-to-refresh is switched off. Refreshing
                        // is possible only until the first load with status 1.
                        swipeToRefresh.isEnabled = false
                        // The lists are cleared before refilling so a repeated load does not
                        // duplicate items.
                        simadata.clear()
                        simbdata.clear()
                        simcdata.clear()
                        simddata.clear()
                        // Each entry's `jenis_sim` items go to the list whose label matches the
                        // entry's category name. Items whose name matches none of the four labels,
                        // or is null, are dropped.
                        state.data.data?.forEach { simdata ->
                            simdata.jenis_sim?.forEach { jenis ->
                                when (simdata.kategori?.kategori) {
                                    ("SIM A") -> simadata.add(jenis)
                                    ("SIM B") -> simbdata.add(jenis)
                                    ("SIM C") -> simcdata.add(jenis)
                                    ("SIM D") -> simddata.add(jenis)
                                }
                            }
                        }
                        simAAdapter.setData(simadata)
                        simBAdapter.setData(simbdata)
                        simCAdapter.setData(simcdata)
                        simDAdapter.setData(simddata)
                        // The content fades in only on the first successful load; later loads just
                        // refresh the adapters.
                        if (layContent.visibility == View.GONE) {
                            layContent.animFadeIn()
                            layContent.visible()
                        }
                    } else {
                        // Any status other than 1 only shows the server message and leaves the
                        // current lists as they were.
                        state.data.message?.let { this.toastShort(it) }
                    }
                }
                is State.Error -> {
                    progressBar.gone()
                    swipeToRefresh.isRefreshing = false
                    bottomSheetError(layoutInflater, state.message)
                }
            }
        }

        // Skips the request when the surviving ViewModel already holds a Success, for example
        // after a rotation. The observer above then redraws from that cached state.
        if (viewModel.sim.value !is State.Success) {
            if (isNetworkAvailable()) viewModel.sim() else bottomSheetNoInternet(
                layoutInflater,
                0
            ).show()
        }

        // `event.first` is the activity class to open, and `event.second` is an optional Bundle
        // added as extras.
        viewModel.navEvent.observe(this, EventObserver { event ->
            val intent = Intent(this, event.first.java)
            event.second?.let { intent.putExtras(it) }
            startActivity(intent)
        })

        swipeToRefresh.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // Inside apply, `this` is the SwipeRefreshLayout, so the activity is named explicitly
            // as the listener.
            setOnRefreshListener(this@SelectSimActivity)
        }

        // All four lists share the same setup. Each scrolls horizontally and reports taps to
        // `itemClickSIM` of this activity.
        rvSimA.layoutManager =
            LinearLayoutManager(rvSimA.context, LinearLayoutManager.HORIZONTAL, false)
        simAAdapter.setClickListener(this)
        rvSimA.adapter = simAAdapter
        rvSimB.layoutManager =
            LinearLayoutManager(rvSimB.context, LinearLayoutManager.HORIZONTAL, false)
        simBAdapter.setClickListener(this)
        rvSimB.adapter = simBAdapter
        rvSimC.layoutManager =
            LinearLayoutManager(rvSimC.context, LinearLayoutManager.HORIZONTAL, false)
        simCAdapter.setClickListener(this)
        rvSimC.adapter = simCAdapter
        rvSimD.layoutManager =
            LinearLayoutManager(rvSimD.context, LinearLayoutManager.HORIZONTAL, false)
        simDAdapter.setClickListener(this)
        rvSimD.adapter = simDAdapter
    }

    @OnClick(R.id.imageBack)
    fun back() {
        onBackPressed()
    }

    @OnClick(R.id.cvConfirm)
    fun confirm() {
        cvConfirm.didTapButton()
        // Blocks confirmation until at least one application has been chosen.
        if (sendSimData.isEmpty()) {
            val msg = resources.getString(R.string.pilih_pengajuan_sim)
            toastShort(msg)
        } else dialogConfirm()
    }

    private fun dialogConfirm() {
        val adb = AlertDialog.Builder(this, R.style.AlertDialogAnimationStyle)
        val view = layoutInflater.inflate(R.layout.dialog_cofirm, null)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        val tvYes = view.findViewById<TextView>(R.id.tvYes)
        val tvMsg: TextView = view.findViewById(R.id.tvMsg)
        tvMsg.text = resources.getText(R.string.apakah_sim_sudah_benar)
        adb.setView(view)
        val ad = adb.create()
        ad.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        ad.show()
        tvCancel.setOnClickListener {
            ad.dismiss()
        }
        tvYes.setOnClickListener {
            // Stores the whole selection list as a JSON array before leaving. With two choices,
            // both entries are written in the order they were picked.
            DataPreference.setDataSim(this@SelectSimActivity, Gson().toJson(sendSimData))
            ad.dismiss()
            viewModel.navEvent(Pair(CompleteActivity::class, null))
        }
    }

    /**
     * The three cards act like radio buttons: each tap shows its own panel and hides the other
     * two. Save reads which panel is visible to decide the type code.
     */
    private fun bottomSheetSelectPengajuan(data: JenisSimData, newAdapter: SelectSIMAdapter) {
        val view = layoutInflater.inflate(R.layout.bs_select_sim, null)
        val dialog = BottomSheetDialog(this)
        val cvPerpanjangan = view.findViewById<CardView>(R.id.cvPerpanjangan)
        val cvBaru = view.findViewById<CardView>(R.id.cvBaru)
        val cvHilang = view.findViewById<CardView>(R.id.cvHilang)
        val rlPerpanjangan = view.findViewById<RelativeLayout>(R.id.rlPerpanjangan)
        val rlBaru = view.findViewById<RelativeLayout>(R.id.rlBaru)
        val rlHilang = view.findViewById<RelativeLayout>(R.id.rlHilang)

        cvPerpanjangan.setOnClickListener {
            rlPerpanjangan.visible()
            rlBaru.gone()
            rlHilang.gone()
        }
        cvBaru.setOnClickListener {
            rlPerpanjangan.gone()
            rlBaru.visible()
            rlHilang.gone()
        }
        cvHilang.setOnClickListener {
            rlPerpanjangan.gone()
            rlBaru.gone()
            rlHilang.visible()
        }
        val ivBack = view.findViewById<ImageView>(R.id.imageBack)
        ivBack.setOnClickListener {
            dialog.dismiss()
        }
        val cvSave = view.findViewById<CardView>(R.id.cvSave)
        // Application type code: "1" new, "2" extension, "3" lost
        cvSave.setOnClickListener {
            cvSave.didTapButton()
            // The checks run in the order new, extension, lost. After any card tap exactly one
            // panel is visible, so only one branch applies.
            when {
                rlBaru.isVisible -> {
                    newAdapter.selected(data, "1")
                    // Each entry combines the stored user ID, the item's `id_sim`, the chosen type
                    // code and the item's category ID.
                    val send = SendSimData(
                        DataPreference.getID(this),
                        data.id_sim,
                        "1",
                        data.id_kategori
                    )
                    sendSimData.add(send)
                    dialog.dismiss()
                }
                rlPerpanjangan.isVisible -> {
                    newAdapter.selected(data, "2")
                    val send = SendSimData(
                        DataPreference.getID(this),
                        data.id_sim,
                        "2",
                        data.id_kategori
                    )
                    sendSimData.add(send)
                    dialog.dismiss()
                }
                rlHilang.isVisible -> {
                    newAdapter.selected(data, "3")
                    val send = SendSimData(
                        DataPreference.getID(this),
                        data.id_sim,
                        "3",
                        data.id_kategori
                    )
                    sendSimData.add(send)
                    dialog.dismiss()
                }
                else -> {
                    val msg = resources.getString(R.string.pilih_pengajuan_sim)
                    toastShort(msg)
                }
            }
        }
        dialog.setContentView(view)
        // The sheet cannot be dismissed by back or outside taps, only by the back icon or a
        // successful save.
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun itemClickSIM(view: View?, position: Int, data: JenisSimData) {
        // Picks the adapter that matches the tapped item's category ID; any other ID leaves
        // `selectAdapter` unchanged.
        when (data.id_kategori) {
            "1" -> {
                selectAdapter = simAAdapter
            }
            "2" -> {
                selectAdapter = simBAdapter
            }
            "3" -> {
                selectAdapter = simCAdapter
            }
            "4" -> {
                selectAdapter = simDAdapter
            }
        }
        // The first selection always opens the sheet, whatever the item's current state.
        if (sendSimData.isEmpty()) bottomSheetSelectPengajuan(
            data,
            selectAdapter
        ) else {
            // An item whose `id_pengajuan` is set counts as already chosen, so tapping it again
            // removes it (else branch below).
            if (data.id_pengajuan == null) {
                // With two entries stored, a third choice is refused.
                if (sendSimData.size < 2) {
                    // A second application is only allowed for category 3 combined with 1 or 2
                    if (sendSimData[0].id_kategori != data.id_kategori) {
                        // Category "4" cannot be paired with any other category. For example, a
                        // first choice of "4" followed by "1" is rejected here.
                        if (sendSimData[0].id_kategori != "4" && data.id_kategori != "4") {
                            // Only the pairs 3 with 1 and 3 with 2 pass, in either order. First
                            // "3" then "2" opens the sheet, while first "1" then "2" is rejected.
                            if (
                                (sendSimData[0].id_kategori == "3") && (data.id_kategori == "1") ||
                                (sendSimData[0].id_kategori == "3") && (data.id_kategori == "2") ||
                                (sendSimData[0].id_kategori == "1") && (data.id_kategori == "3") ||
                                (sendSimData[0].id_kategori == "2") && (data.id_kategori == "3")
                            ) {
                                bottomSheetSelectPengajuan(data, selectAdapter)
                            } else {
                                val msg = resources.getString(R.string.mohon_cek_keterangan)
                                toastShort(msg)
                            }
                        } else {
                            val msg = resources.getString(R.string.mohon_cek_keterangan)
                            toastShort(msg)
                        }
                    } else {
                        val msg = resources.getString(R.string.mohon_cek_keterangan)
                        toastShort(msg)
                    }
                } else {
                    val msg = resources.getString(R.string.maks_2_pengajuan)
                    toastShort(msg)
                }
            } else {
                // Clears the item's mark in its list and removes every stored entry with the same
                // `id_sim`.
                selectAdapter.selected(data, "")
                sendSimData.removeAll { it.id_sim == data.id_sim }
            }
        }


    }

    override fun onRefresh() {
        if (isNetworkAvailable()) {
            viewModel.sim()
        } else {
            // Stops the spinner at once, because no request is started while offline.
            swipeToRefresh.isRefreshing = false
            bottomSheetNoInternet(
                layoutInflater,
                0
            ).show()
        }
    }

    override fun layoutRes(): Int = R.layout.activity_select_sim

    companion object {
        private val TAG = SelectSimActivity::class.java.simpleName
    }
}
