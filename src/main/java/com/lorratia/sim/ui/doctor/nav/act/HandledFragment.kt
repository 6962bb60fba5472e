/*
 * Shows a doctor's handled acts for one chosen day as a searchable list and lets the user download
 * an item's PDF. Date picks, pull-to-refresh and firstGetData all call viewModel.handled with the
 * stored user ID and the shared startDate/endDate. The observer on viewModel.handled draws each
 * loading, success or error state, keeps the full result in allItem and updates the parent
 * fragment's title count. Typing in the search field filters allItem into the adapter. A row click
 * stores nik and pdf, then runs the storage-permission flow, which ends in DownloadDialog.
 */
package com.lorratia.sim.ui.doctor.nav.act

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTextChanged

import com.aminography.primecalendar.civil.CivilCalendar
import com.aminography.primedatepicker.picker.PrimeDatePicker
import com.aminography.primedatepicker.picker.callback.SingleDayPickCallback
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.coroutinespermission.PermissionManager
import com.lorratia.sim.R
import com.lorratia.sim.constant.LocaleConstants
import com.lorratia.sim.data.remote.response.ActDoctorModel
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.getDefaultTheme
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.goToSettings
import com.lorratia.sim.extensions.isNetworkAvailable
import com.lorratia.sim.extensions.getLocaleCurrentSqlDate
import com.lorratia.sim.extensions.rangeCalenderSqlDate
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.ui.adapter.ActHandledAdapter
import com.lorratia.sim.ui.adapter.ItemClickHandled
import com.lorratia.sim.ui.base.BaseFragment
import com.lorratia.sim.ui.dialog.DownloadDialog
import com.lorratia.sim.ui.dialog.bottomSheetError
import com.lorratia.sim.ui.dialog.bottomSheetNoInternet

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch


/**
 * Must be hosted as a child of ActDoctorFrag, because the success branch casts parentFragment to
 * that type and the cast throws for any other parent.
 */
@AndroidEntryPoint
class HandledFragment : BaseFragment(), ItemClickHandled, SwipeRefreshLayout.OnRefreshListener {

    override fun layoutRes() = R.layout.fragment_handled

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.swipeToRefresh)
    lateinit var swipeToRefresh: SwipeRefreshLayout

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.imgEmpty)
    lateinit var imgEmpty: ImageView

    @BindView(R.id.etSearch)
    lateinit var etSearch: EditText

    @BindView(R.id.cvDate)
    lateinit var cvDate: CardView

    /** VARIABLE **/
    private val viewModel: ActDoctorViewModel by viewModels()
    /**
     * Owns the coroutines started for permission requests, and onDestroy cancels it so a pending
     * request does not resume after the fragment is gone.
     */
    private val parentJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.Default + parentJob)
    private val itemAdapter = ActHandledAdapter()
    private var datePicker: PrimeDatePicker? = null
    /**
     * Both dates start as today, so the first load covers only the current day.
     */
    private var startDate = getLocaleCurrentSqlDate()
    private var endDate = getLocaleCurrentSqlDate()
    /**
     * nik and pdf carry the clicked item's values across the possibly asynchronous permission
     * request until the download bundle is built.
     */
    private var nik: String? = null
    private var pdf: String? = null

    /**
     * Unfiltered copy of the last successful response; search always filters from this list, never
     * from the adapter's current data.
     */
    private var allItem = ArrayList<ActDoctorModel>()

    /**
     * The picked day is converted the same way for start and end, so every picked range is one day
     * long.
     */
    private val pickSingleDay = SingleDayPickCallback { singleDay ->
        startDate = singleDay.longDateString.rangeCalenderSqlDate().toString()
        endDate = singleDay.longDateString.rangeCalenderSqlDate().toString()

        if (context.isNetworkAvailable())
            viewModel.handled(
                DataPreference.getID(context).toString(),
                startDate, endDate
            )
        else
            context?.bottomSheetNoInternet(layoutInflater, 0)?.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = itemAdapter
        }

        itemAdapter.setClickListener(this)

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed even though
        // the ViewModel outlives it.
        viewModel.handled.observe(viewLifecycleOwner, { resource ->
            when (resource) {
                is State.Loading -> {
                    // During a swipe refresh the swipe spinner already shows, so the progress bar
                    // appears only for other loads.
                    if (!swipeToRefresh.isRefreshing)
                        progressBar.visible()
                }

                is State.Success -> {
                    progressBar.gone()
                    swipeToRefresh.isRefreshing = false
                    allItem.clear()
                    // Setting the text fires searchItemData while allItem is still empty, which
                    // briefly shows the empty image and an empty list; the branches below must run
                    // afterwards so they overwrite that result.
                    etSearch.setText("")

                    // Any status other than 1 counts as no data, so the list is emptied and the
                    // title shows a count of "0".
                    if (resource.data.status != 1) {
                        imgEmpty.visible()
                        itemAdapter.data = emptyList()
                        (parentFragment as ActDoctorFrag).setTitle(
                            0, String.format(
                                resources.getString(R.string.handled),
                                "0"
                            )
                        )
                    } else {
                        imgEmpty.gone()

                        // When data is null the adapter keeps its previous list and allItem stays
                        // empty.
                        resource.data.data?.let { itemAdapter.data = it }
                        resource.data.data?.let { allItem.addAll(it) }
                        (parentFragment as ActDoctorFrag).setTitle(
                            0, String.format(
                                resources.getString(R.string.handled),
                                resource.data.data?.size
                            )
                        )
                    }
                }

                is State.Error -> {
                    progressBar.gone()
                    swipeToRefresh.isRefreshing = false
                    context?.bottomSheetError(layoutInflater, resource.message)
                }
            }
        })

        swipeToRefresh.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener(this@HandledFragment)
        }

        // Looks up a picker already shown under the same tag, such as one restored by the child
        // fragment manager, and hands it this fragment's callback.
        datePicker =
            childFragmentManager.findFragmentByTag("PrimeDatePickerBottomSheet") as? PrimeDatePicker
        datePicker?.setDayPickCallback(pickSingleDay)
    }

    /**
     * Loads only when no success is cached, so repeated calls do not reload data that is already
     * shown; unlike the other loaders it does not check the network.
     */
    fun firstGetData() {
        if (viewModel.handled.value !is State.Success) {
            viewModel.handled(
                DataPreference.getID(context).toString(),
                startDate, endDate
            )
        }
    }

    /**
     * Keeps the row's values in fields because the permission flow may finish later in a
     * coroutine.
     */
    override fun itemClickHandled(view: View?, position: Int, data: ActDoctorModel) {
        nik = data.nik
        pdf = data.link_pdf
        getDownloadPermissions()
    }

    @OnClick(R.id.cvDate)
    fun clickDate() {
        cvDate.didTapButton()

        // maxPossibleDate is today, so no future day can be picked.
        val bottomSheet = PrimeDatePicker.bottomSheetWith(CivilCalendar())
            .pickSingleDay(pickSingleDay)
            .maxPossibleDate(CivilCalendar())
            .firstDayOfWeek(Calendar.MONDAY)
            .applyTheme(getDefaultTheme())
            .build()

        datePicker = bottomSheet

        // The tag must match the lookup in onViewCreated, or the callback is not reattached.
        bottomSheet?.show(childFragmentManager, "PrimeDatePickerBottomSheet")
    }

    /**
     * Reloads the current date range; with no network the spinner is stopped here, because no
     * state update would arrive to stop it.
     */
    override fun onRefresh() {
        if (context.isNetworkAvailable())
            viewModel.handled(
                DataPreference.getID(context).toString(),
                startDate, endDate
            )
        else {
            swipeToRefresh.isRefreshing = false
            context?.bottomSheetNoInternet(layoutInflater, 0)?.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        parentJob.cancel()
    }

    /**
     * Below API 23 and from API 33 (TIRAMISU) up, the dialog opens directly. Between these,
     * storage permission is requested on the main dispatcher: API 30 to 32 asks only for READ, and
     * API 23 to 29 asks for WRITE and READ. For example, SDK 31 is greater than Q (29), so only
     * READ is requested.
     */
    private fun getDownloadPermissions() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val bundle = Bundle()
                    bundle.putString("nikDownload", nik)
                    bundle.putString("urlDownload", pdf)
                    DownloadDialog.downloadDialog(requireActivity().supportFragmentManager, bundle)
                } else {
                    coroutineScope.launch(Dispatchers.Main) {
                        val permissionResult = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            PermissionManager.requestPermissions(
                                this@HandledFragment,
                                LocaleConstants.DOWNLOAD_REQUEST,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        } else
                            PermissionManager.requestPermissions(
                                this@HandledFragment,
                                LocaleConstants.DOWNLOAD_REQUEST,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        handleResultPermissions(permissionResult)

                    }
                }
            } else {
                val bundle = Bundle()
                bundle.putString("nikDownload", nik)
                bundle.putString("urlDownload", pdf)
                DownloadDialog.downloadDialog(requireActivity().supportFragmentManager, bundle)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Each outcome is matched against DOWNLOAD_REQUEST, so only results of this fragment's
     * download request open the dialog or retry.
     */
    private fun handleResultPermissions(permissionResult: PermissionResult) {
        when (permissionResult) {
            is PermissionResult.PermissionGranted -> {
                when (permissionResult.requestCode) {
                    // DOWNLOAD_REQUEST must match the request code passed to requestPermissions.
                    LocaleConstants.DOWNLOAD_REQUEST -> {
                        val bundle = Bundle()
                        bundle.putString("nikDownload", nik)
                        bundle.putString("urlDownload", pdf)
                        DownloadDialog.downloadDialog(
                            requireActivity().supportFragmentManager,
                            bundle
                        )
                    }
                }
            }
            is PermissionResult.PermissionDenied -> {

            }
            is PermissionResult.ShowRational -> {
                when (permissionResult.requestCode) {
                    LocaleConstants.DOWNLOAD_REQUEST -> {
                        // Starts the whole request again, so the system dialog is shown once more.
                        getDownloadPermissions()
                    }
                }
            }
            is PermissionResult.PermissionDeniedPermanently -> {
                // Once the permission is denied permanently, it can only be granted from the app's
                // system settings, which opens after the toast.
                context.toastShort(
                    resources.getString(R.string.storage_denied)
                )

                activity?.goToSettings()
            }
        }
    }

    /**
     * Matches case-insensitively, using the default locale, on a substring of nama or nik. Empty
     * text matches every item because contains("") is true, which restores the full list. For
     * example, "ab" matches nama "Abdul".
     */
    @OnTextChanged(R.id.etSearch)
    fun searchItemData(text: CharSequence) {
        val itemFilter = ArrayList<ActDoctorModel>()
        for (model in allItem) {
            if (model.nama?.lowercase(Locale.getDefault())
                    ?.contains(text.toString().lowercase(Locale.getDefault())) == true
                || model.nik?.lowercase(Locale.getDefault())
                    ?.contains(text.toString().lowercase(Locale.getDefault())) == true
            )
                itemFilter.add(model)
        }
        itemAdapter.data = itemFilter

        // The empty image follows the filtered result, so a search with no matches shows it even
        // when allItem has data.
        if (itemFilter.isEmpty())
            imgEmpty.visible()
        else
            imgEmpty.gone()
    }

    companion object {
        private const val TAG = "HandledFragment"

        /**
         * Takes no arguments; the fragment gets its dates from its own defaults and its user ID
         * from DataPreference.
         */
        @JvmStatic
        fun newInstance(): HandledFragment = HandledFragment()
    }
}
