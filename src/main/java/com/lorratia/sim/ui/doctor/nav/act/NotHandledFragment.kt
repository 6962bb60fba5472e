/*
 * Shows a doctor's records that are not yet handled, for one chosen day, loaded through
 * ActDoctorViewModel and listed by ActNotHandledAdapter. The observer on viewModel.notHandled
 * drives the screen: Loading shows a spinner, Success fills both the adapter and the allItem copy
 * and sends the count to the parent ActDoctorFrag, and Error opens a bottom sheet. The date
 * picker, swipe refresh and firstGetData all send the same request, built from the stored user ID,
 * startDate and endDate. The search box then filters allItem on the device without a new request.
 */
package com.lorratia.sim.ui.doctor.nav.act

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
import com.lorratia.sim.R
import com.lorratia.sim.data.remote.response.ActDoctorModel
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.getDefaultTheme
import com.lorratia.sim.extensions.getLocaleCurrentSqlDate
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.isNetworkAvailable
import com.lorratia.sim.extensions.rangeCalenderSqlDate
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.ui.adapter.ActNotHandledAdapter
import com.lorratia.sim.ui.adapter.ItemClickNotHandled
import com.lorratia.sim.ui.base.BaseFragment
import com.lorratia.sim.ui.dialog.bottomSheetError
import com.lorratia.sim.ui.dialog.bottomSheetNoInternet
import com.lorratia.sim.ui.dialog.dialogChatWA
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class NotHandledFragment : BaseFragment(), ItemClickNotHandled,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        private const val TAG = "NotHandledFragment"

        @JvmStatic
        fun newInstance(): NotHandledFragment = NotHandledFragment()
    }

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.swipeToRefresh)
    lateinit var swipeToRefresh: SwipeRefreshLayout

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.cvDate)
    lateinit var cvDate: CardView

    @BindView(R.id.etSearch)
    lateinit var etSearch: EditText

    @BindView(R.id.imgEmpty)
    lateinit var imgEmpty: ImageView

    private val viewModel: ActDoctorViewModel by viewModels()
    private var itemAdapter = ActNotHandledAdapter()

    private var datePicker: PrimeDatePicker? = null
    /**
     * startDate and endDate both begin at today's date, and pickSingleDay sets both to the same
     * day, so each request covers exactly one day.
     */
    private var startDate = getLocaleCurrentSqlDate()
    private var endDate = getLocaleCurrentSqlDate()
    /**
     * Holds the last successful result unfiltered; searchItemData always filters from this list,
     * not from the adapter, so it must be refilled on every Success.
     */
    private var allItem: ArrayList<ActDoctorModel> = arrayListOf()

    override fun layoutRes(): Int {
        return R.layout.fragment_not_handled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = itemAdapter
        itemAdapter.setClickListener(this)
        viewModel.notHandled.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    // During a swipe refresh the refresh indicator already shows progress, so the
                    // progress bar appears only for loads started some other way.
                    if (!swipeToRefresh.isRefreshing) {
                        progressBar.visible()
                    }
                }
                is State.Success -> {
                    progressBar.gone()
                    swipeToRefresh.isRefreshing = false
                    // allItem is cleared first so repeated successes replace the list instead of
                    // adding to it.
                    allItem.clear()
                    // If this triggers searchItemData, the filter runs over the just-cleared
                    // allItem, and the branch below then overwrites the adapter data and imgEmpty.
                    etSearch.setText("")

                    // Any status other than 1 counts as no data: an empty list, the empty image
                    // and a title count of "0".
                    if (state.data.status != 1) {
                        imgEmpty.visible()
                        itemAdapter.data = emptyList()
                        (parentFragment as ActDoctorFrag).setTitle(
                            1,
                            String.format(resources.getString(R.string.not_handled), "0")
                        )
                    } else {
                        imgEmpty.gone()
                        state.data.data?.let { itemAdapter.data = it }
                        state.data.data?.let { allItem.addAll(it) }
                        (parentFragment as ActDoctorFrag).setTitle(
                            1,
                            String.format(resources.getString(R.string.not_handled), state.data.data?.size)
                        )
                    }
                }
                is State.Error -> {
                    progressBar.gone()
                    swipeToRefresh.isRefreshing = false

                    context?.bottomSheetError(layoutInflater, state.message)
                }
            }
        }

        swipeToRefresh.setColorSchemeResources(R.color.colorPrimary)
        swipeToRefresh.setOnRefreshListener(this)

        // After the fragment is recreated, the child fragment manager may restore the picker sheet
        // shown by clickDate; finding it by the same tag reattaches pickSingleDay from this new
        // instance.
        datePicker = childFragmentManager
            .findFragmentByTag("PrimeDatePickerBottomSheet") as? PrimeDatePicker
        datePicker?.setDayPickCallback(pickSingleDay)
    }

    fun firstGetData() {
        // A result already held as Success is reused, so the request is skipped; a Loading or
        // Error state, or no state, still sends a request.
        if (viewModel.notHandled.value !is State.Success) {
            viewModel.notHandled(
                DataPreference.getID(context).toString(), startDate, endDate
            )
        }
    }

    override fun itemClickNotHandled(view: View?, position: Int, data: ActDoctorModel) {
        // Only phone is checked for presence, but the dialog is built from nama and linkwa.
        if (data.phone.isNullOrEmpty()) {
            context?.toastShort("Nomor WhatsApp tidak ditemukan!")
        } else {
            context?.dialogChatWA(layoutInflater, data.nama.toString(), data.linkwa.toString())
        }
    }

    private val pickSingleDay = SingleDayPickCallback {
        // Both bounds come from the same picked day, so the range is that single day.
        startDate = it.longDateString.rangeCalenderSqlDate().toString()
        endDate = it.longDateString.rangeCalenderSqlDate().toString()

        if (context.isNetworkAvailable()) {
            viewModel.notHandled(
                DataPreference.getID(context).toString(), startDate, endDate
            )
        } else {
            context?.bottomSheetNoInternet(layoutInflater, 0)?.show()
        }
    }

    @OnClick(R.id.cvDate)
    fun clickDate() {
        cvDate.didTapButton()

        datePicker = PrimeDatePicker.bottomSheetWith(CivilCalendar())
            .pickSingleDay(pickSingleDay)
            .firstDayOfWeek(Calendar.MONDAY)
            .applyTheme(getDefaultTheme())
            .build()
        datePicker?.show(childFragmentManager, "PrimeDatePickerBottomSheet")
    }

    override fun onRefresh() {
        // When offline, the spinner has to be stopped here, because no state will arrive from the
        // view model to clear it.
        if (context.isNetworkAvailable()) viewModel.notHandled(
            DataPreference.getID(context).toString(), startDate, endDate
        ) else {
            // Stops the refresh indicator that the swipe gesture started.
            swipeToRefresh.isRefreshing = false
            context?.bottomSheetNoInternet(layoutInflater, 0)?.show()
        }
    }

    @OnTextChanged(R.id.etSearch)
    fun searchItemData(text: CharSequence) {
        val itemFilter: MutableList<ActDoctorModel> = ArrayList<ActDoctorModel>()
        // Matches are case-insensitive substrings of nama or nik, using the default locale; a null
        // field never matches. For example, "ani" matches nama "Rani". An empty query keeps every
        // item whose nama or nik is non-null.
        for (model in allItem) {
            if (model.nama?.lowercase(Locale.getDefault())?.contains(
                    text.toString().lowercase(Locale.getDefault())
                ) == true ||
                model.nik?.lowercase(Locale.getDefault())?.contains(
                    text.toString().lowercase(Locale.getDefault())
                ) == true
            ) {
                itemFilter.add(model)
            }
        }

        itemAdapter.data = itemFilter
        // The empty image follows the filtered result, so a search with no matches shows it even
        // when allItem has data.
        if (itemFilter.isEmpty()) {
            imgEmpty.visible()
        } else {
            imgEmpty.gone()
        }
    }
}
