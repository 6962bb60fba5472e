/*
 * Collects a form made of two text fields, five yes/no choices with optional detail fields, and
 * two photos, then submits it through HomeUserViewModel. Each choice handler records "1" or "0" in
 * its matching is... field and restyles the pair of buttons. Each photo tap stores a target in
 * isImage, asks for runtime permissions in a coroutine and opens the picker, whose result is
 * encoded to base64. next() checks that every field is filled, dialogConfirm builds a
 * SendPersonalModel with the last observed location and posts it. A status of 1 in the
 * postPengajuan result fires navEvent, which opens StartTestActivity and finishes this screen.
 */
package com.lorratia.sim.ui.user.nav.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import butterknife.BindView
import butterknife.OnClick
import coil.load
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.coroutinespermission.PermissionManager
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.util.FileUriUtils
import com.google.gson.Gson
import com.lorratia.sim.R
import com.lorratia.sim.constant.LocaleConstants
import com.lorratia.sim.data.remote.model.SendPersonalModel
import com.lorratia.sim.extensions.EventObserver
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.hideKeyboard
import com.lorratia.sim.extensions.imageToBase64
import com.lorratia.sim.extensions.goToSettings
import com.lorratia.sim.extensions.isNetworkAvailable
import com.lorratia.sim.extensions.toastLong
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.ui.base.BaseActivity
import com.lorratia.sim.ui.dialog.bottomSheetError
import com.lorratia.sim.ui.dialog.bottomSheetNoInternet
import com.lorratia.sim.ui.dialog.dialogImagePickerPublic
import com.lorratia.sim.utils.gps.LocationViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CompleteActivity : BaseActivity() {

    @BindView(R.id.etTinggi)
    lateinit var etTinggi : EditText

    @BindView(R.id.etBerat)
    lateinit var etBerat : EditText

    @BindView(R.id.imageBack)
    lateinit var imageBack : ImageView

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.cvNext)
    lateinit var cvNext: CardView

    @BindView(R.id.tandaLahirAda)
    lateinit var tandaLahirAda : TextView

    @BindView(R.id.tandaLahirTidak)
    lateinit var tandaLahirTidak : TextView

    @BindView(R.id.tattoAda)
    lateinit var tattoAda : TextView

    @BindView(R.id.tattoTidak)
    lateinit var tattoTidak : TextView

    @BindView(R.id.cacatAda)
    lateinit var cacatAda : TextView

    @BindView(R.id.cacatTidak)
    lateinit var cacatTidak : TextView

    @BindView(R.id.etKetCacat)
    lateinit var etKetCacat : EditText

    @BindView(R.id.penyakitAda)
    lateinit var penyakitAda : TextView

    @BindView(R.id.penyakitTidak)
    lateinit var penyakitTidak : TextView

    @BindView(R.id.etKetPenyakit)
    lateinit var etKetPenyakit : EditText

    @BindView(R.id.obatAda)
    lateinit var obatAda : TextView

    @BindView(R.id.obatTidak)
    lateinit var obatTidak : TextView

    @BindView(R.id.etObat)
    lateinit var etObat : EditText

    @BindView(R.id.imgUnggahBadan)
    lateinit var imgUnggahBadan : ImageView

    @BindView(R.id.imgBadan)
    lateinit var imgBadan : ImageView

    @BindView(R.id.imgUnggahGigi)
    lateinit var imgUnggahGigi : ImageView

    @BindView(R.id.imgGigi)
    lateinit var imgGigi : ImageView

    private val viewModel : HomeUserViewModel by viewModels()

    /**
     * "-1" means the user has not chosen yet, "1" is set by the ...Ada handlers and "0" by the
     * ...Tidak handlers. next() refuses to submit while any of the five is still "-1", and the
     * strings are sent as they are.
     */
    private var isTandaLahir = "-1"
    private var isTatto = "-1"
    private var isCacat = "-1"
    private var isPenyakit = "-1"
    private var isObat = "-1"

    /**
     * Each stays null until a picked image encodes to a non-empty string. next() requires both to
     * be non-empty before dialogConfirm can run.
     */
    private var base64Badan : String? = null
    private var base64Gigi : String? = null

    //location
    private var location: Location? = null
    private val locationVM : LocationViewModel by viewModels()

    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Must be set before the picker opens, because the launcher callback reads it to decide where
     * the result goes. Any value other than 1, including 0, sends the image to the imgGigi slot.
     */
    private var isImage = 0 // imageBadan = 1, imgGigi = 2

    private val parentJob = Job()
    /**
     * Work runs on Dispatchers.Default unless switched. getPermission moves to Main because it
     * shows dialogs. Cancelling parentJob in onDestroy stops a permission request that is still
     * pending.
     */
    private val coroutineScope = CoroutineScope( parentJob + Dispatchers.Default)

    override fun layoutRes(): Int {
        return R.layout.activity_complete
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        // Runs before the observers are registered, since their callbacks use the @BindView
        // fields.
        getBind()

        //Location
        locationVM.locationData().observe(this){
            location = it
        }

        // Hides the next button while a request is in flight so it cannot be tapped twice. Every
        // outcome, success or error, brings the button back.
        viewModel.postPengajuan.observe(this) {resource ->
            when (resource) {
                is State.Loading -> {
                    cvNext.gone()
                    progressBar.visible()
                }
                is State.Success -> {
                    progressBar.gone()
                    cvNext.visible()

                    // Only status 1 counts as accepted. Any other status shows the server message
                    // if there is one and leaves the form as it is, so the user can resubmit.
                    if(resource.data.status == 1){
                        viewModel.navEvent(Pair(StartTestActivity::class, null))
                    }else{
                       resource.data.message?.let { toastShort(it) }
                    }
                }
                is State.Error -> {
                    progressBar.gone()
                    cvNext.visible()
                    bottomSheetError(layoutInflater, resource.message)
                }
            }
        }

        // event.first is the activity class to open. finish() removes this screen, so Back from
        // the next screen does not return to a form that was already sent.
        viewModel.navEvent.observe(this, EventObserver{ event->
            startActivity(Intent(this, event.first.java))
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            finish()
        })

        // Registered in onCreate because registerForActivityResult must be called before the
        // activity reaches STARTED. The same launcher is reused for both photo slots.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when(it.resultCode){
                Activity.RESULT_OK -> {
                    // The picker returns a content Uri, which is resolved to a file path. If the
                    // path cannot be resolved, nothing is stored and the slot stays empty.
                    val resultUri = it?.data?.data
                    val path = resultUri?.let {uri ->
                        FileUriUtils.getRealPath(this, uri)
                    }

                    if (path != null){
                        when(isImage){
                            1 ->{
                                // If encoding gives null or empty, the upload icon stays visible
                                // and next() keeps blocking. This happens even though base64Badan
                                // has been overwritten.
                                base64Badan = path.imageToBase64()
                                if(!base64Badan.isNullOrEmpty()){
                                    imgUnggahBadan.gone()
                                    imgBadan.load(File(path))
                                }
                            }
                            else ->{
                                base64Gigi = path.imageToBase64()
                                if(!base64Gigi.isNullOrEmpty()){
                                    imgUnggahGigi.gone()
                                    imgGigi.load(File(path))
                                }
                            }
                        }
                    }
                }
                // Any result code other than RESULT_OK or RESULT_ERROR, such as a cancel, is
                // ignored.
                ImagePicker.RESULT_ERROR -> {
                    toastShort(ImagePicker.getError(it.data))
                }
            }
        }
    }

    @OnClick(R.id.imageBack)
    fun back(){
        onBackPressed()
    }

    @OnClick(R.id.cvNext)
    fun next(){
        cvNext.didTapButton()

        // All five text fields must be non-empty. The ...Tidak handlers write "-" into their
        // hidden detail field, so answering "no" still passes this check. For example, after
        // cacatTidak, etKetCacat holds "-", but after cacatAda it must be typed.
        if(!etBerat.text.isNullOrEmpty() && !etTinggi.text.isNullOrEmpty()
            && !etKetCacat.text.isNullOrEmpty() && !etKetPenyakit.text.isNullOrEmpty() && !etObat.text.isNullOrEmpty()
            && !base64Badan.isNullOrEmpty() && !base64Gigi.isNullOrEmpty() && isTandaLahir != "-1" && isTatto != "-1"
            && isCacat != "-1"  && isPenyakit != "-1" && isObat != "-1"
        ){
            dialogConfirm()
        }else{
            toastShort(resources.getString(R.string.form_kosong))
        }
    }

    @OnClick(R.id.tandaLahirAda)
    fun tandaLahirAda(){
        isTandaLahir = "1"
        tandaLahirAda.setTextColor(resources.getColor(R.color.green))
        tandaLahirTidak.setTextColor(resources.getColor(R.color.colorMenuUnselected))
        tandaLahirAda.setBackgroundResource(R.drawable.bg_rounded_green_select)
        tandaLahirTidak.setBackgroundResource(R.drawable.bg_add_wa)
        hideKeyboard()
    }

    @OnClick(R.id.tandaLahirTidak)
    fun tandaLahirTidak(){
        isTandaLahir = "0"
        tandaLahirAda.setTextColor(resources.getColor(R.color.colorMenuUnselected))
        tandaLahirTidak.setTextColor(resources.getColor(R.color.green))
        tandaLahirAda.setBackgroundResource(R.drawable.bg_add_wa)
        tandaLahirTidak.setBackgroundResource(R.drawable.bg_rounded_green_select)
        hideKeyboard()
    }

    @OnClick(R.id.obatAda)
    fun obatAda(){
        // The field is cleared only when switching into "1". A second tap on "Ada" keeps whatever
        // was typed, while switching from "Tidak" removes the "-" placeholder. For example, "0"
        // followed by obatAda turns "-" into "".
        if(isObat != "1"){
            etObat.visible()
            etObat.setText("")
        }
        isObat = "1"
        obatAda.setTextColor(resources.getColor(R.color.green))
        obatTidak.setTextColor(resources.getColor(R.color.colorMenuUnselected))
        obatAda.setBackgroundResource(R.drawable.bg_rounded_green_select)
        obatTidak.setBackgroundResource(R.drawable.bg_add_wa)
        hideKeyboard()
    }

    @OnClick(R.id.obatTidak)
    fun obatTidak(){
        isObat = "0"
        etObat.gone()
        // The "-" placeholder keeps next() satisfied while the field is hidden, and it is sent as
        // the field's value.
        etObat.setText("-")
        obatAda.setTextColor(resources.getColor(R.color.colorMenuUnselected))
        obatTidak.setTextColor(resources.getColor(R.color.green))
        obatAda.setBackgroundResource(R.drawable.bg_add_wa)
        obatTidak.setBackgroundResource(R.drawable.bg_rounded_green_select)
        hideKeyboard()
    }

    @OnClick(R.id.tattoAda)
    fun tattoAda(){
        isTatto = "1"
        tattoAda.setTextColor(resources.getColor(R.color.green))
        tattoTidak.setTextColor(resources.getColor(R.color.colorMenuUnselected))
        tattoAda.setBackgroundResource(R.drawable.bg_rounded_green_select)
        tattoTidak.setBackgroundResource(R.drawable.bg_add_wa)
        hideKeyboard()
    }

    @OnClick(R.id.tattoTidak)
    fun tattoTidak(){
        isTatto = "0"
        tattoAda.setTextColor(resources.getColor(R.color.colorMenuUnselected))
        tattoTidak.setTextColor(resources.getColor(R.color.green))
        tattoAda.setBackgroundResource(R.drawable.bg_add_wa)
        tattoTidak.setBackgroundResource(R.drawable.bg_rounded_green_select)
        hideKeyboard()
    }

    @OnClick(R.id.cacatAda)
    fun cacatAda(){
        // Same rule as obatAda: the text is reset only on entering the "1" state, so text typed
        // earlier survives repeated taps.
        if(isCacat != "1"){
            etKetCacat.visible()
            etKetCacat.setText("")
        }
        isCacat = "1"
        cacatAda.setTextColor(resources.getColor(R.color.green))
        cacatTidak.setTextColor(resources.getColor(R.color.colorMenuUnselected))
        cacatAda.setBackgroundResource(R.drawable.bg_rounded_green_select)
        cacatTidak.setBackgroundResource(R.drawable.bg_add_wa)
        hideKeyboard()
    }

    @OnClick(R.id.cacatTidak)
    fun cacatTidak(){
        isCacat = "0"
        etKetCacat.gone()
        // Writes the placeholder that next() accepts and that is submitted for this detail when
        // the answer is "0".
        etKetCacat.setText("-")
        cacatAda.setTextColor(resources.getColor(R.color.colorMenuUnselected))
        cacatTidak.setTextColor(resources.getColor(R.color.green))
        cacatAda.setBackgroundResource(R.drawable.bg_add_wa)
        cacatTidak.setBackgroundResource(R.drawable.bg_rounded_green_select)
        hideKeyboard()
    }

    @OnClick(R.id.penyakitAda)
    fun penyakitAda(){
        // Same rule as obatAda: the text is reset only when the answer changes to "1".
        if(isPenyakit != "1"){
            etKetPenyakit.visible()
            etKetPenyakit.setText("")
        }
        isPenyakit = "1"
        penyakitAda.setTextColor(resources.getColor(R.color.green))
        penyakitTidak.setTextColor(resources.getColor(R.color.colorMenuUnselected))
        penyakitAda.setBackgroundResource(R.drawable.bg_rounded_green_select)
        penyakitTidak.setBackgroundResource(R.drawable.bg_add_wa)
        hideKeyboard()
    }

    @OnClick(R.id.penyakitTidak)
    fun penyakitTidak(){
        isPenyakit = "0"
        etKetPenyakit.gone()
        // Writes the same "-" placeholder as the other ...Tidak handlers, so the hidden field
        // passes validation.
        etKetPenyakit.setText("-")
        penyakitAda.setTextColor(resources.getColor(R.color.colorMenuUnselected))
        penyakitTidak.setTextColor(resources.getColor(R.color.green))
        penyakitAda.setBackgroundResource(R.drawable.bg_add_wa)
        penyakitTidak.setBackgroundResource(R.drawable.bg_rounded_green_select)
        hideKeyboard()
    }

    @OnClick(R.id.imgGigi)
    fun imgGigi(){
        hideKeyboard()
        // isImage is set before getPermission so that the asynchronous picker result lands in the
        // gigi slot.
        isImage = 2
        getPermission()
    }

    @OnClick(R.id.imgBadan)
    fun imgBadan(){
        hideKeyboard()
        // isImage is set to 1 so the launcher callback stores the result in base64Badan and
        // imgBadan.
        isImage = 1
        getPermission()
    }

    private fun getPermission(){
        try{
            // Before API 23 there are no runtime permissions, so the picker dialog opens right
            // away.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                coroutineScope.launch(Dispatchers.Main){
                    // API 33 and above asks for READ_MEDIA_IMAGES and CAMERA. API 30 to 32 asks
                    // for READ_EXTERNAL_STORAGE and CAMERA. API 23 to 29 also asks for
                    // WRITE_EXTERNAL_STORAGE. The call is awaited inside the coroutine, and its
                    // result is then handled on the main thread.
                    val result = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q){
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                            PermissionManager.requestPermissions(
                                this@CompleteActivity,
                                LocaleConstants.PERMISSION_REQUEST,
                                Manifest.permission.READ_MEDIA_IMAGES
                                , Manifest.permission.CAMERA)
                        }else {
                            PermissionManager.requestPermissions(
                                this@CompleteActivity,
                                LocaleConstants.PERMISSION_REQUEST,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                                ,Manifest.permission.CAMERA)
                        }

                    }else{
                        PermissionManager.requestPermissions(
                            this@CompleteActivity,
                            LocaleConstants.PERMISSION_REQUEST,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ,Manifest.permission.READ_EXTERNAL_STORAGE
                            ,Manifest.permission.CAMERA)
                    }

                    handleResultPermissions(result)
                }
            }else{
                dialogImagePickerPublic(layoutInflater, isImage, launcher)
            }
        }catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Only a grant whose request code matches opens the picker. A plain denial does nothing, and
     * the user can tap the photo again to retry.
     */
    private fun handleResultPermissions(permissionResult: PermissionResult){
        when (permissionResult) {
            is PermissionResult.PermissionGranted -> {
                // All permission granted
                if(permissionResult.requestCode == LocaleConstants.PERMISSION_REQUEST){
                    dialogImagePickerPublic(layoutInflater, isImage, launcher)
                }

            }
            is PermissionResult.PermissionDenied -> {
                // permission denied

            }
            is PermissionResult.ShowRational -> {
                // request the permissions again
                if(permissionResult.requestCode == LocaleConstants.PERMISSION_REQUEST){
                    // Asks again from the start by calling getPermission, which reuses the current
                    // isImage value.
                    getPermission()
                }

            }
            is PermissionResult.PermissionDeniedPermanently -> {
                // permission denied permanently
                if(permissionResult.requestCode == LocaleConstants.PERMISSION_REQUEST){
                    toastLong(resources.getString(R.string.permission_denied))
                }

                // Opens the app settings on every permanent denial, even when the request code
                // does not match and no toast was shown.
                goToSettings()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job ends any coroutine still waiting on a permission result, so it cannot
        // touch the views of a destroyed activity.
        try {parentJob.cancel()}catch (e : RuntimeException){e.printStackTrace()}
    }

    private fun dialogConfirm(){
        val builder = AlertDialog.Builder(this, R.style.AlertDialogAnimationStyle)
        // Inflated with a null parent because the AlertDialog becomes its parent through setView.
        val view = layoutInflater.inflate(R.layout.dialog_cofirm, null)
        val close : TextView = view.findViewById(R.id.tvCancel)
        val confirm : TextView = view.findViewById(R.id.tvYes)
        val msg : TextView = view.findViewById(R.id.tvMsg)

        msg.text = resources.getString(R.string.msg_next_lengkapi_data)

        builder.setView(view)
        val dialog = builder.create()
        // Replaces the dialog's default window background with bg_dialog. The window is available
        // only after create().
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        dialog.show()

        close.setOnClickListener{
            dialog.dismiss()
        }

        confirm.setOnClickListener {
            // The text fields and choices are read when Yes is tapped, not when next() ran. Edits
            // made while the dialog was open are therefore included.
            val params = SendPersonalModel("${DataPreference.getID(this)}","${etTinggi.text}","${etBerat.text}",
                "${etObat.text}",isTandaLahir,isCacat,"${etKetCacat.text}",isPenyakit,"${etKetPenyakit.text}",
                isTatto,"${location?.latitude}","${location?.longitude}","$base64Badan","$base64Gigi")
            // The dialog closes before the network check, so on failure only the no-internet sheet
            // remains. The form keeps its values for a retry.
            dialog.dismiss()

            if(isNetworkAvailable()){
                // Gson turns params into a JSON string. The ID from DataPreference is sent both
                // inside that JSON and as a separate argument.
                viewModel.postPengajuan("${DataPreference.getDataSim(this)}",Gson().toJson(params),"${DataPreference.getID(this)}")
            }else{
                // Nothing is queued for later. The user has to confirm again once connected.
                bottomSheetNoInternet(layoutInflater, 0).show()
            }
        }
    }

    companion object{
        private const val TAG = "CompleteActivity"
    }
}
