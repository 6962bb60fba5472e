/*
 * Shows a list of verification records loaded through the view model and opens a download dialog
 * for a tapped record, asking for storage permission first on the platform versions that need it.
 * The observer set up in onViewCreated turns each Loading, Success or Error state into changes to
 * the progress bar, the empty image, the adapter or an error sheet. firstGetData and onRefresh
 * start a load by calling viewModel.verif with the stored ID. A tap saves nik and pdf into fields,
 * and getDownloadPermissions and handleResultPermissions later read those fields to build the
 * dialog's arguments, so they must be set before either runs.
 */
package com.lorratia.sim.ui.user.nav.act

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.coroutinespermission.PermissionManager
import com.lorratia.sim.R
import com.lorratia.sim.constant.LocaleConstants
import com.lorratia.sim.data.remote.response.ActUserModel
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.goToSettings
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.isNetworkAvailable
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.ui.adapter.ItemClickVerif
import com.lorratia.sim.ui.adapter.VerifAdapter
import com.lorratia.sim.ui.base.BaseFragment
import com.lorratia.sim.ui.dialog.DownloadDialog
import com.lorratia.sim.ui.dialog.bottomSheetError
import com.lorratia.sim.ui.dialog.bottomSheetNoInternet
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VerifFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, ItemClickVerif {

  companion object {
    private const val TAG = "VerifFragment"

    @JvmStatic
    fun newInstance() = VerifFragment()
  }

  override fun layoutRes(): Int {
    return R.layout.fragment_verif
  }

  /**
   * viewModels() scopes this to the fragment, so the last state outlives configuration changes and
   * lets firstGetData skip a reload.
   */
  private val viewModel: ActUserViewModel by viewModels()

  @BindView(R.id.swipeToRefresh)
  lateinit var swipeToRefresh: SwipeRefreshLayout

  @BindView(R.id.recyclerView)
  lateinit var recyclerView: RecyclerView

  @BindView(R.id.progressBar)
  lateinit var progressBar: ProgressBar

  @BindView(R.id.imgEmpty)
  lateinit var imgEmpty: ImageView

  /**
   * Set only by itemClickVerif and null until the first tap; passed into the dialog bundle
   * unchecked.
   */
  private var nik: String? = null
  private var pdf: String? = null

  /**
   * Cancelled in onDestroy, which also cancels a permission request coroutine that is still
   * waiting.
   */
  private val parentJob = Job()
  /**
   * Default dispatcher, but the one launch below overrides it with Main.
   */
  private val coroutineScope = CoroutineScope(Dispatchers.Default + parentJob)

  private var itemAdapter = VerifAdapter()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    recyclerView.layoutManager = LinearLayoutManager(
      recyclerView.context, LinearLayoutManager.VERTICAL, false
    )
    recyclerView.adapter = itemAdapter
    itemAdapter.setClickListener(this)

    viewModel.verif
      .observe(viewLifecycleOwner) { state ->
        when (state) {
          is State.Loading -> {
            // During a pull-to-refresh the swipe spinner already shows progress, so the bar stays
            // hidden to avoid two indicators.
            if (!swipeToRefresh.isRefreshing) {
              progressBar.visible()
            }
          }
          is State.Success -> {
            progressBar.gone()
            swipeToRefresh.isRefreshing = false

            // Any status other than 1 counts as no data: the empty image shows and the list is
            // cleared. With status 1 but null data, the previous list is kept.
            if (state.data.status == 1) {
              imgEmpty.gone()
              state.data.data?.let { itemAdapter.data = it }
            } else {
              imgEmpty.visible()
              itemAdapter.data = listOf()
            }
          }
          is State.Error -> {
            progressBar.gone()
            swipeToRefresh.isRefreshing = false

            // The current list is left unchanged on error; only the bottom sheet reports it.
            context?.bottomSheetError(layoutInflater, state.message)
          }
        }
      }

    swipeToRefresh.setColorSchemeResources(R.color.colorPrimary)
    swipeToRefresh.setOnRefreshListener(this)
  }

  fun firstGetData(){
    try {
      // Once a Success is held, no new request is made, so returning to the page reuses the loaded
      // data. No value, Loading or Error all lead to a fetch.
      if (viewModel.verif.value !is State.Success) {
        viewModel.verif(DataPreference.getID(context).toString())
      }
    } catch (e: IllegalStateException){
      e.printStackTrace()
    }
  }

  override fun onRefresh() {
    if (context.isNetworkAvailable()) {
      viewModel.verif(DataPreference.getID(context).toString())
    } else {
      // No state will arrive to stop the spinner here, so it is stopped by hand.
      swipeToRefresh.isRefreshing = false
      context?.bottomSheetNoInternet(layoutInflater, 0)?.show()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    parentJob.cancel()
  }

  private fun getDownloadPermissions() {
    try {
      // Three paths: below M and on TIRAMISU or above, the dialog opens directly, while from M up
      // to below TIRAMISU storage permission is asked first. Example: API 30 is above Q, so only
      // READ_EXTERNAL_STORAGE is requested, while API 28 or 29 requests both write and read.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          DownloadDialog.downloadDialog(requireActivity().supportFragmentManager, Bundle().apply {
            putString("nikDownload", nik)
            putString("urlDownload", pdf)
          })
        } else {
          coroutineScope.launch(Dispatchers.Main) {
            val permissionResult = when {
              Build.VERSION.SDK_INT > Build.VERSION_CODES.Q -> {
                PermissionManager.requestPermissions(
                  this@VerifFragment, LocaleConstants.DOWNLOAD_REQUEST, Manifest.permission.READ_EXTERNAL_STORAGE
                )
              }
              else -> {
                PermissionManager.requestPermissions(
                  this@VerifFragment, LocaleConstants.DOWNLOAD_REQUEST,
                  Manifest.permission.WRITE_EXTERNAL_STORAGE,
                  Manifest.permission.READ_EXTERNAL_STORAGE
                )
              }
            }
            // Runs only after the suspending request returns the user's answer.
            handleResultPermissions(permissionResult)
          }
        }
      } else {
        DownloadDialog.downloadDialog(requireActivity().supportFragmentManager, Bundle().apply {
          putString("nikDownload", nik)
          putString("urlDownload", pdf)
        })
      }
    } catch (e: IllegalStateException){
      e.printStackTrace()
    }
  }

  private fun handleResultPermissions(permissionResult: PermissionResult) {
    when (permissionResult) {
      is PermissionResult.PermissionGranted -> {
        // Permission is granted
        when (permissionResult.requestCode) {
          // Grants carrying any other request code are ignored.
          LocaleConstants.DOWNLOAD_REQUEST -> {
            DownloadDialog.downloadDialog(requireActivity().supportFragmentManager, Bundle().apply {
              putString("nikDownload", nik)
              putString("urlDownload", pdf)
            })
          }
        }
      }
      is PermissionResult.PermissionDenied -> {
        // Permission is denied
      }
      is PermissionResult.ShowRational -> {
        // Permission is denied & show rational to app user to ask the permission again
        when (permissionResult.requestCode) {
          LocaleConstants.DOWNLOAD_REQUEST -> {
            // Re-enters getDownloadPermissions, which launches a new request with the same code.
            getDownloadPermissions()
          }
        }
      }
      is PermissionResult.PermissionDeniedPermanently -> {
        // Permission is permanently denied by the user.
        // Ask the user to go to app settings and enable the permission.
        context.toastShort(resources.getString(R.string.storage_denied))
        // Opens app settings because the request can no longer show the system prompt.
        activity?.goToSettings()
      }
    }
  }

  override fun itemClickVerif(view: View?, position: Int, data: ActUserModel) {
    // Both values are saved before the permission step, since every path that opens the dialog
    // reads them from these fields.
    nik = data.nik
    pdf = data.link_pdf
    getDownloadPermissions()
  }
}
