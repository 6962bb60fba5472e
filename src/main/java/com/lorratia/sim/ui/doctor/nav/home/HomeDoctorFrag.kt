/*
 * Builds the doctor home screen, which offers two ways to find an applicant: scanning a QR code
 * after the camera permission is granted, or typing a NIK into a search dialog. Navigation is not
 * started directly. Each path emits a pair of activity class and optional bundle through
 * viewModel.navEvent, and the observer in onViewCreated turns it into startActivity. The search
 * dialog assigns cvSearch and progressBar, and the searchNIK observer toggles them, so the dialog
 * must exist before those views are touched. When the stored check marker differs from
 * getLocaleCurrentSqlDate(), the fragment also runs a status check and a force-logout check, and
 * it sends the FCM token unless an earlier update succeeded.
 */
package com.lorratia.sim.ui.doctor.nav.home

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import butterknife.BindView
import butterknife.OnClick
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.coroutinespermission.PermissionManager
import com.google.firebase.auth.FirebaseAuth
import com.lorratia.sim.R
import com.lorratia.sim.constant.LocaleConstants
import com.lorratia.sim.data.remote.response.DataSimDoctor
import com.lorratia.sim.extensions.EventObserver
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.getLocaleCurrentSqlDate
import com.lorratia.sim.extensions.goToSettings
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.isNetworkAvailable
import com.lorratia.sim.extensions.showLog
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.activity.login.LoginActivity
import com.lorratia.sim.ui.activity.webview.WebViewActivity
import com.lorratia.sim.ui.base.BaseFragment
import com.lorratia.sim.ui.dialog.bottomSheetError
import com.lorratia.sim.ui.dialog.bottomSheetNoInternet
import com.lorratia.sim.ui.dialog.dialogUpdateApps
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeDoctorFrag : BaseFragment() {

    /**
     * ViewModel
     */
    private val viewModel: HomeDoctorViewModel by viewModels()

    /**
     * Permissions
     */
    private val parentJob = Job()
    /**
     * Coroutines for permission requests run under parentJob, which onDestroy cancels, so a
     * request still pending when the fragment is destroyed does not resume into it.
     */
    private val coroutineScope = CoroutineScope(parentJob + Dispatchers.Default)

    /**
     * UI
     */
    @BindView(R.id.cvScanQR)
    lateinit var cvScanQR: CardView

    @BindView(R.id.cvSearchNIK)
    lateinit var cvSearchNIK: CardView

    /**
     * These are assigned only inside dialogSearchNIK and are replaced each time the dialog opens.
     * Until the first dialog is created, touching them throws
     * UninitializedPropertyAccessException, which is why the searchNIK observer wraps every
     * access.
     */
    private lateinit var cvSearch: CardView
    private lateinit var progressBar: ProgressBar

    /**
     * Dialog
     */
    var dialogSearch: AlertDialog? = null


    override fun layoutRes(): Int = R.layout.fragment_home_doctor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // event.first is a Kotlin class converted with .java into the target activity. The bundle
        // in event.second is copied as extras only when it is non-null; the QR path, for example,
        // sends null.
        viewModel.navEvent.observe(viewLifecycleOwner, EventObserver { event ->
            val intent = Intent(context, event.first.java)
            if (event.second != null) {
                intent.putExtras(event.second!!)
            }
            startActivity(intent)
        })

        viewModel.searchNIK.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is State.Loading -> {
                    // The state may arrive before any search dialog has been built, so the
                    // exception is caught instead of crashing the screen.
                    try {
                        cvSearch.gone()
                        progressBar.visible()
                    } catch (e: UninitializedPropertyAccessException) {
                        e.printStackTrace()
                    }
                }

                is State.Success -> {
                    try {
                        progressBar.gone()
                        cvSearch.visible()
                    } catch (e: UninitializedPropertyAccessException) {
                        e.printStackTrace()
                    }

                    // Status 1 counts as a found applicant; any other status only shows the server
                    // message as a toast. The applicant ids and the paid flag go into
                    // DataPreference before the navigation event, so the next activity can read
                    // them.
                    if (it.data.status == 1) {
                        dialogSearch?.dismiss()

                        val dataSIM = ArrayList<DataSimDoctor>()
                        // If pilihan_sim is null, dataSIM stays empty and an empty list is still
                        // put into the bundle.
                        it.data.pilihan_sim?.also { data ->
                            dataSIM.addAll(data)
                        }

                        DataPreference.setIdKesehatan(context, it.data.data_pemohon?.id_kesehatan)
                        DataPreference.setNoPengajuan(context, it.data.data_pemohon?.no_pengajuan)
                        DataPreference.setIsPaid(context, it.data.is_bayar)

                        val bundle = Bundle()
                        // Together with typePhoto 0, the bundle carries the dataSIM and
                        // dataPemohon entries that PickDocumentActivity receives as extras.
                        bundle.putInt("typePhoto", 0)
                        bundle.putParcelableArrayList("dataSIM", dataSIM)
                        bundle.putParcelable("dataPemohon", it.data.data_pemohon)
                        viewModel.navEvent(Pair(PickDocumentActivity::class, bundle))
                    } else {
                        context?.toastShort(it.data.message.toString())
                    }
                }

                is State.Error -> {
                    try {
                        progressBar.gone()
                        cvSearch.visible()
                    } catch (e: UninitializedPropertyAccessException) {
                        e.printStackTrace()
                    }

                    context?.also { context ->
                        context.bottomSheetError(layoutInflater, it.message)
                    }
                }
            }
        })

        // The checks run only when the stored marker is not the current date value. If context is
        // null, the right side is null, so the comparison differs and the checks still run.
        if (getLocaleCurrentSqlDate() != context?.let { LocalePreference.getCheckStatus(it) }) {
            viewModel.checkStatus.observe(viewLifecycleOwner) {
                when (it) {
                    is State.Loading -> {}
                    is State.Success -> {
                        // Saving the current date makes the comparison above match on later view
                        // creations, which skips these requests until the date value changes.
                        if (it.data.status == 1 && context != null) {
                            context?.also { ctx ->
                                LocalePreference.setCheckStatus(ctx, getLocaleCurrentSqlDate())
                            }

                            // A null last_code counts as 0 and never shows the update dialog. For
                            // example, "28" gives 28 > 27 and shows the dialog, while "27" falls
                            // through to the block check.
                            if ((it.data.last_code?.toInt() ?: 0) > 27) {
                                context?.also { context ->
                                    context.dialogUpdateApps(layoutInflater)
                                }
                            } else {
                                // A blocked account opens WebViewActivity with urlType 2 and the
                                // server URL, then finishes the host activity so the user cannot
                                // return to this screen.
                                if (it.data.is_block == "1") {
                                    val bundle = Bundle()
                                    bundle.putInt("urlType", 2)
                                    bundle.putString("urlBlock", it.data.url)
                                    viewModel.navEvent(Pair(WebViewActivity::class, bundle))

                                    activity?.finish()
                                }
                            }
                        }
                    }

                    is State.Error -> {
                        // Storing "-" instead of the date keeps the marker different from today's
                        // date, so the check is repeated the next time the view is created.
                        context?.also { context ->
                            LocalePreference.setCheckStatus(context, "-")
                        }
                        showLog("HomeDoctorFrag", it.message)
                    }
                }
            }

            // With a null context, each argument becomes the literal string "null", because
            // toString() is called on a nullable result.
            viewModel.checkStatus(
                context?.let { DataPreference.getID(it) }.toString(),
                context?.let { LocalePreference.getIsUser(it) }.toString(),
                "1.2.1"
            )

            viewModel.forceLogout.observe(viewLifecycleOwner) {
                when (it) {
                    is State.Loading -> {}
                    is State.Success -> {
                        // The date marker is saved here only when a logout is actually required.
                        // In every other successful case, this observer leaves the marker
                        // unchanged.
                        if (it.data.status == 1 && context != null && it.data.is_logout == "1") {
                            context?.also { ctx ->
                                LocalePreference.setCheckStatus(ctx, getLocaleCurrentSqlDate())
                            }
                            dialogLogout()
                        }
                    }

                    is State.Error -> {
                        context?.also { context ->
                            LocalePreference.setCheckStatus(context, "-")
                        }
                        showLog("HomeDoctorFrag", it.message)
                    }
                }
            }

            viewModel.forceLogout(context?.let { DataPreference.getEmail(it) }.toString())
        }

        // Because the ViewModel outlives view recreation, a token update that already succeeded is
        // not sent again when the view is rebuilt.
        if (viewModel.updateFcm.value !is State.Success) {
            viewModel.updateFcm(
                DataPreference.getID(context).toString(),
                LocalePreference.getFCM(context)
            )
        }
    }

    @OnClick(R.id.cvScanQR)
    fun clickQR() {
        cvScanQR.didTapButton()

        // The 550 ms delay lets the tap animation from didTapButton play before the permission
        // prompt appears. Handler() binds to the looper of the calling thread, which is the main
        // thread for a click.
        Handler().postDelayed({
            getCameraPermissions()
        }, 550)
    }

    @OnClick(R.id.cvSearchNIK)
    fun clickNIK() {
        cvSearchNIK.didTapButton()

        dialogSearchNIK()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling parentJob ends every coroutine started in coroutineScope; after this, the
        // scope cannot launch new ones.
        parentJob.cancel()
    }

    private fun getCameraPermissions() {
        try {
            // The request runs on the main dispatcher because it works with this fragment. The
            // result is handled in the same coroutine once the user responds.
            coroutineScope.launch(Dispatchers.Main) {
                val permissionResult = PermissionManager.requestPermissions(
                    this@HomeDoctorFrag,
                    LocaleConstants.CAMERA_REQUEST,
                    Manifest.permission.CAMERA
                )

                handleResultPermissions(permissionResult)
            }
        } catch (exc: IllegalStateException) {
            exc.printStackTrace()
        }
    }

    /**
     * A grant opens ScanActivity only for CAMERA_REQUEST. A plain denial does nothing, a rationale
     * result asks again by calling getCameraPermissions, and a permanent denial shows a toast and
     * then opens the app settings.
     */
    private fun handleResultPermissions(permissionResult: PermissionResult) {
        when (permissionResult) {
            is PermissionResult.PermissionGranted -> {
                // Only results for request code CAMERA_REQUEST lead to the scanner.
                if (permissionResult.requestCode == LocaleConstants.CAMERA_REQUEST) {
                    viewModel.navEvent(Pair(ScanActivity::class, null))
                }
            }
            is PermissionResult.PermissionDenied -> {}
            is PermissionResult.ShowRational -> {
                if (permissionResult.requestCode == LocaleConstants.CAMERA_REQUEST) {
                    getCameraPermissions()
                }
            }
            is PermissionResult.PermissionDeniedPermanently -> {
                val text = resources.getString(R.string.camera_denied)
                context.toastShort(text)

                activity?.also {
                    it.goToSettings()
                }
            }
        }
    }

    private fun dialogSearchNIK() {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogAnimationStyle)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_search_nik, null)

        val etNIK = dialogView.findViewById<EditText>(R.id.etNIK)
        val imageBack = dialogView.findViewById<ImageView>(R.id.imageBack)
        // Reassigning the shared fields here makes the searchNIK observer show and hide the loader
        // in the dialog that is currently open.
        cvSearch = dialogView.findViewById(R.id.cvSearch)
        progressBar = dialogView.findViewById(R.id.progressBar)

        builder.setView(dialogView)
        // Because the dialog is not cancelable, it closes only through imageBack, a successful
        // search, or the no-internet path.
        builder.setCancelable(false)
        dialogSearch = builder.create()
        dialogSearch?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        dialogSearch?.show()

        imageBack.setOnClickListener {
            dialogSearch?.dismiss()
        }

        cvSearch.setOnClickListener {
            cvSearch.didTapButton()

            Handler().postDelayed({
                // Empty input is ignored without any message, and the dialog stays open.
                if (etNIK.text.isNullOrEmpty()) {
                    return@postDelayed
                }

                // Without a network, the dialog is closed before the no-internet bottom sheet
                // appears, so the two never overlap. With a network, the search result arrives
                // through the searchNIK observer.
                if (context.isNetworkAvailable()) {
                    viewModel.searchNIK(
                        etNIK.text.toString(),
                        DataPreference.getID(context).toString()
                    )
                } else {
                    dialogSearch?.dismiss()

                    context?.also { context ->
                        context.bottomSheetNoInternet(layoutInflater, 0)?.show()
                    }
                }
            }, 550)
        }
    }

    /**
     * Builds the force-logout confirmation using the shared confirm layout, with its texts
     * replaced. Because the dialog is not cancelable, the user must choose one of its two buttons.
     */
    private fun dialogLogout() {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogAnimationStyle)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_cofirm, null)

        val tvCancel = dialogView.findViewById<TextView>(R.id.tvCancel)
        val tvYes = dialogView.findViewById<TextView>(R.id.tvYes)

        dialogView.findViewById<TextView>(R.id.tvMsg).setText(R.string.msg_force_logout)
        tvCancel.setText(R.string.tutup)
        tvYes.setText(R.string.logout)

        builder.setView(dialogView)
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        dialog.show()

        tvCancel.setOnClickListener {
            dialog.dismiss()

            // Choosing close does not return to the app: after 500 ms, System.exit(0) ends the
            // whole process.
            Handler().postDelayed({
                System.exit(0)
            }, 500)
        }

        tvYes.setOnClickListener {
            // Both preference stores are cleared and the Firebase session is signed out before
            // LoginActivity starts, so the login screen sees no saved user.
            context?.also {
                LocalePreference.clearLogin(it)
            }
            context?.also {
                DataPreference.clearDataUser(it)
            }
            FirebaseAuth.getInstance().signOut()

            dialog.dismiss()

            val i = Intent(context, LoginActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes the current task's activities, so pressing
            // back from the login screen cannot reach this fragment.
            i.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(i)

            activity?.overridePendingTransition(R.anim.fade, R.anim.fade)
        }
    }

    companion object {
        private const val TAG = "HomeDoctorFrag"
    }

}
