/*
 * Lets the user pick or capture one photo, previews it, and stores it as a Base64 string in
 * preferences before leaving. onCreate reads the photo type and the SIM and applicant data from
 * the intent extras. It also routes view-model navigation events to startActivity and registers
 * the launcher that encodes and previews the picked file. Tapping the photo card requests camera
 * and storage permissions on a coroutine, and only a grant opens the picker dialog with that
 * launcher. Tapping done routes by typePhoto: 0 saves the MSTH photo and moves on to
 * VerifDataActivity with the same data, while any other value saves the free photo and returns
 * RESULT_OK.
 */
package com.lorratia.sim.ui.doctor.nav.home

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import butterknife.BindView
import butterknife.OnClick
import coil.load
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.coroutinespermission.PermissionManager
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.util.FileUriUtils
import com.lorratia.sim.R
import com.lorratia.sim.constant.LocaleConstants
import com.lorratia.sim.data.remote.response.DataPemohon
import com.lorratia.sim.data.remote.response.DataSimDoctor
import com.lorratia.sim.extensions.EventObserver
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.goToSettings
import com.lorratia.sim.extensions.imageToBase64
import com.lorratia.sim.extensions.toastLong
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.ui.base.BaseActivity
import com.lorratia.sim.ui.dialog.dialogImagePicker
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PickDocumentActivity : BaseActivity() {

    companion object {
        /**
         * Extras key read with Bundle.getInt in onCreate; when extras exist but lack this key,
         * getInt returns 0, which selects the MSTH path in clickDone.
         */
        const val TYPE_PHOTO = "typePhoto"
        private const val TAG = "PickDocumentActivity"
    }

    override fun layoutRes(): Int {
        return R.layout.activity_pick_document
    }

    @BindView(R.id.imageBack)
    lateinit var imageBack: ImageView

    @BindView(R.id.cvDone)
    lateinit var cvDone: CardView

    @BindView(R.id.cvPhoto)
    lateinit var cvPhoto: CardView

    @BindView(R.id.imageView)
    lateinit var imageView: ImageView

    private var dataPemohon: DataPemohon? = null
    private var dataSIM: ArrayList<DataSimDoctor>? = null
    private val viewModel: HomeDoctorViewModel by viewModels()

    /**
     * Stays -1 only when the intent has no extras at all; any value other than 0 takes the
     * free-photo branch in clickDone.
     */
    private var typePhoto: Int = -1
    private val parentJob = Job()
    /**
     * Coroutines launched here are children of parentJob, so cancelling it in onDestroy also
     * cancels a pending permission request.
     */
    private val coroutineScope = CoroutineScope(parentJob + Dispatchers.Default)
    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Null until a picked file has been encoded; clickDone will not finish while it is null or
     * empty.
     */
    private var base64Picture: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)

        getBind()

        intent.extras?.let {
            typePhoto = it.getInt(TYPE_PHOTO)

            // The typed getParcelableArrayList overload exists only from Android 13 (TIRAMISU);
            // older versions use the untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("dataSIM", DataSimDoctor::class.java)
            } else {
                it.getParcelableArrayList<DataSimDoctor>("dataSIM")
            }?.let { value ->
                dataSIM = value
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("dataPemohon", DataPemohon::class.java)
            } else {
                // The older call returns a plain Parcelable; the as? cast yields null for any
                // other type, which leaves dataPemohon unchanged.
                it.getParcelable<Parcelable>("dataPemohon") as? DataPemohon
            }?.let { value ->
                dataPemohon = value
            }
        }

        viewModel.navEvent.observe(
            this,
            EventObserver
            {
                // The event payload pairs the target activity class with an optional Bundle of
                // extras.
                val intent = Intent(this, it.first.java)
                it.second?.let { extras -> intent.putExtras(extras) }
                startActivity(intent)
            })

        // The launcher must be registered in onCreate, before the activity is started; registering
        // it later throws IllegalStateException.
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val resultCode = result.resultCode
                val data = result.data

                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val fileUri = data?.data

                        val file = fileUri?.let { FileUriUtils.getRealPath(this, it) }
                        file?.let {
                            // The preview loads only for a non-empty encoding, but an empty result
                            // still overwrites any earlier base64Picture, so done then asks for a
                            // photo again.
                            base64Picture = it.imageToBase64()
                            if (!base64Picture.isNullOrEmpty()) {
                                imageView.load(File(it))
                            }
                        }
                    }

                    // Only OK and the picker's error code are handled; any other result code, such
                    // as a cancel, leaves the current picture as it was.
                    ImagePicker.RESULT_ERROR -> toastShort(ImagePicker.getError(data))
                }
            }
    }

    @OnClick(R.id.imageBack)
    fun clickBack() {
        onBackPressed()
    }

    @OnClick(R.id.cvDone)
    fun clickDone() {
        cvDone.didTapButton()
        // Before any photo is picked, base64Picture is null, so tapping done only shows the
        // take_photo toast.
        if (base64Picture.isNullOrEmpty())
            toastShort(resources.getString(R.string.take_photo))
        else {
            // Forwards msth = 1 with the dataSIM and dataPemohon received in onCreate, either of
            // which may still be null if the caller did not supply it.
            if (typePhoto == 0) {
                DataPreference.setPhotoMSTH(this, base64Picture)

                val bundle = Bundle()
                bundle.putInt("msth", 1)
                bundle.putParcelableArrayList("dataSIM", dataSIM)
                bundle.putParcelable("dataPemohon", dataPemohon)
                viewModel.navEvent(Pair(VerifDataActivity::class, bundle))
            } else {
                DataPreference.setPhotoFree(this, base64Picture)

                // The result is set before leaving so the caller receives RESULT_OK when this
                // activity finishes.
                setResult(Activity.RESULT_OK)
                onBackPressed()
            }

        }
    }

    @OnClick(R.id.cvPhoto)
    fun clickPhoto() {
        cvPhoto.didTapButton()
        getPermission()
    }

    /**
     * Expression body around try. Below Android 6 (M), permissions are granted at install time, so
     * the picker dialog opens directly without a request.
     */
    private fun getPermission() = try {
        if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {

            // requestPermissions suspends until the user answers; running on Main keeps
            // handleResultPermissions and the dialog on the UI thread.
            coroutineScope.launch(Dispatchers.Main) {

                // Example: API 29 (Q) is not above Q, so it requests WRITE and READ external
                // storage plus camera. API 30 to 32 request READ_EXTERNAL_STORAGE plus camera, and
                // 33 and above request READ_MEDIA_IMAGES plus camera.
                val response = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                        PermissionManager.requestPermissions(
                            this@PickDocumentActivity,
                            LocaleConstants.PERMISSION_REQUEST,
                            *arrayOf(
                                android.Manifest.permission.READ_MEDIA_IMAGES,
                                android.Manifest.permission.CAMERA
                            )
                        )

                    } else {
                        PermissionManager.requestPermissions(
                            this@PickDocumentActivity,
                            LocaleConstants.PERMISSION_REQUEST,
                            *arrayOf(
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.CAMERA
                            )
                        )
                    }

                } else {
                    PermissionManager.requestPermissions(
                        this@PickDocumentActivity,
                        LocaleConstants.PERMISSION_REQUEST,
                        *arrayOf(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.CAMERA
                        )
                    )
                }

                handleResultPermissions(response)

            }
        } else {
            dialogImagePicker(layoutInflater, launcher)
        }
    } catch (e: IllegalStateException) {
        // Only the synchronous part is covered; launch returns at once, so an exception thrown
        // inside the coroutine does not reach this catch.
        e.printStackTrace()
    }

    /**
     * Denied results do nothing, so the user can tap the photo card again to retry.
     */
    private fun handleResultPermissions(permissionResult: PermissionResult) {
        when (permissionResult) {
            is PermissionResult.PermissionGranted -> {
                when (permissionResult.requestCode) {
                    // PERMISSION_REQUEST matches the request code passed in getPermission; other
                    // codes are ignored.
                    LocaleConstants.PERMISSION_REQUEST -> dialogImagePicker(layoutInflater, launcher)
                }
            }

            is PermissionResult.PermissionDenied -> {

            }

            is PermissionResult.ShowRational -> {
                when (permissionResult.requestCode) {
                    // Asks again at once by re-running getPermission, which launches a new request
                    // coroutine.
                    LocaleConstants.PERMISSION_REQUEST -> getPermission()
                }
            }

            is PermissionResult.PermissionDeniedPermanently -> {
                when (permissionResult.requestCode) {
                    LocaleConstants.PERMISSION_REQUEST -> {
                        toastLong(resources.getString(R.string.permission_denied))
                    }
                }
                // Settings opens for any request code, not only PERMISSION_REQUEST.
                goToSettings()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Cancels any permission request coroutine still running in coroutineScope, so its
            // result is not handled after the activity is gone.
            parentJob.cancel()
        } catch (e: java.lang.RuntimeException) {
            e.printStackTrace()
        }
    }
}
