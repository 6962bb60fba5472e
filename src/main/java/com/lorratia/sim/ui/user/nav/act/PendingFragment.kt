/*
 * Shows a user's pending items in a vertical list, with swipe-to-refresh and an empty-state image.
 * The list is filled from ActUserViewModel's pending LiveData. Loading shows the progress bar,
 * Success fills the adapter or shows the empty image, and Error shows an error bottom sheet.
 * Tapping an item bundles it with the current edit flag and posts it to navResult, whose observer
 * opens DetailBookActivity with request code 1000. A RESULT_OK reply reloads the list. Nothing
 * loads in onViewCreated; a request starts only through firstGetData or onRefresh.
 */
package com.lorratia.sim.ui.user.nav.act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import butterknife.BindView
import com.lorratia.sim.R
import com.lorratia.sim.data.remote.response.ActUserModel
import com.lorratia.sim.extensions.EventObserver
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.isNetworkAvailable
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.ui.adapter.ItemClickPending
import com.lorratia.sim.ui.adapter.PendingAdapter
import com.lorratia.sim.ui.base.BaseFragment
import com.lorratia.sim.ui.dialog.bottomSheetError
import com.lorratia.sim.ui.dialog.bottomSheetNoInternet
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PendingFragment : BaseFragment(), OnRefreshListener, ItemClickPending {

    @BindView(R.id.imgEmpty)
    lateinit var imgEmpty: ImageView

    @BindView(R.id.swipeToRefresh)
    lateinit var swipeToRefresh: SwipeRefreshLayout

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    private val viewModel: ActUserViewModel by viewModels()

    private val itemAdapter = PendingAdapter()

    /**
     * Edit flag from the last successful response, defaulting to 0. It is sent along with every
     * clicked item.
     */
    private var isEditLocWco = 0

    override fun layoutRes(): Int = R.layout.fragment_pending

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(recyclerView) {
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            adapter = itemAdapter
        }
        itemAdapter.setClickListener(this)

        viewModel.pending.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    // During a swipe refresh the swipe spinner is already visible, so the centre
                    // progress bar stays hidden to avoid showing two indicators.
                    if (!swipeToRefresh.isRefreshing) {
                        progressBar.visible()
                    }
                }

                is State.Success -> {
                    progressBar.gone()
                    swipeToRefresh.isRefreshing = false

                    val value = state.data
                    // Any status other than 1, for example 0, counts as no data: the list is
                    // cleared and the empty image is shown.
                    if (value.status != 1) {
                        imgEmpty.visible()
                        itemAdapter.data = emptyList()
                    } else {
                        imgEmpty.gone()
                        isEditLocWco = value.isedit_loc_wco ?: 0
                        // A null data list leaves the adapter's previous rows in place.
                        value.data?.let { itemAdapter.data = it }
                    }
                }

                is State.Error -> {
                    progressBar.gone()
                    swipeToRefresh.isRefreshing = false
                    context?.bottomSheetError(layoutInflater, state.message)
                }
            }
        }

        // The Pair holds the activity class to open and optional extras. The request code 1000
        // must match the check in onActivityResult.
        viewModel.navResult.observe(viewLifecycleOwner, EventObserver { event ->
            val intent = Intent(context, event.first.java)
            event.second?.let { intent.putExtras(it) }
            startActivityForResult(intent, 1000)
        })


        with(swipeToRefresh) {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener(this@PendingFragment)
        }
    }

    fun firstGetData() {
        try {
            // Check value before call it
            if (viewModel.pending.value !is State.Success) {
                viewModel.pending(DataPreference.getID(context).toString())
            }
        } catch (e: IllegalStateException){
            e.printStackTrace()
        }
    }

    override fun onRefresh() {
        // When offline, no request is sent. The swipe spinner is stopped by hand, because no
        // Loading or Success state will arrive to stop it.
        if (context.isNetworkAvailable()) {
            viewModel.pending(DataPreference.getID(context).toString())
        } else {
            swipeToRefresh.isRefreshing = false
            context?.bottomSheetNoInternet(layoutInflater, 0)?.show()
        }
    }

    override fun itemClickPending(view: View?, position: Int, data: ActUserModel) {
        val bundle = Bundle()
        // The detail screen reads the item and the flag back using the two keys defined in the
        // companion object.
        bundle.putParcelable(DATA_PENDING, data)
        bundle.putInt(EDIT_LOC_WCO, isEditLocWco)
        viewModel.navResult(Pair(DetailBookActivity::class, bundle))
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to request 1000 reloads the list. Cancelling leaves the list as
        // it was.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) onRefresh()
        }
    }

    companion object {
        // Intent Case

        const val DATA_PENDING = "dataPending"
        const val EDIT_LOC_WCO = "editLocWCO"

        private const val TAG = "PendingFragment"

        @JvmStatic
        fun newInstance(): PendingFragment {
            return PendingFragment()
        }
    }
}
