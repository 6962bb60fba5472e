/*
 * Lets a doctor record whether a health test meets the requirements and submit that choice,
 * blocking the back button until the flow ends. Tapping one of two cards highlights it and sets
 * resultTest, and confirming opens a dialog for a note before HomeDoctorViewModel.finalResult is
 * called. A successful result either chains into viewModel.payment, when the stored paid flag is
 * "1", or navigates to PaymentActivity. A successful payment navigates to StatusPaymentActivity.
 * All navigation goes through navEvent, whose observer starts the target activity and closes this
 * one.
 */
package com.lorratia.sim.ui.doctor.nav.home

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import butterknife.BindView
import butterknife.OnClick
import com.lorratia.sim.R
import com.lorratia.sim.extensions.EventObserver
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.isNetworkAvailable
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.ui.base.BaseActivity
import com.lorratia.sim.ui.dialog.bottomSheetError
import com.lorratia.sim.ui.dialog.bottomSheetNoInternet
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TestResultActivity : BaseActivity() {

    @BindView(R.id.rlMemenuhiSyarat)
    lateinit var rlMemenuhiSyarat : RelativeLayout
    @BindView(R.id.rlTidakMemenuhiSyarat)
    lateinit var rlTidakMemenuhiSyarat : RelativeLayout
    @BindView(R.id.cvMemenuhiSyarat)
    lateinit var cvMemenuhiSyarat : CardView
    @BindView(R.id.cvTidakMemenuhiSyarat)
    lateinit var cvTidakMemenuhiSyarat : CardView
    @BindView(R.id.cvConfirm)
    lateinit var cvConfirm : CardView
    @BindView(R.id.progressBar)
    lateinit var progressBar : ProgressBar

    private val viewModel : HomeDoctorViewModel by viewModels()

    // -1 until the user picks a result: 1 = meets requirements, 0 = does not
    private var resultTest = -1

    override fun layoutRes() = R.layout.activity_test_result

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is already applied when the base activity
        // sets up the screen.
        setTheme(R.style.LightTextStatusBar)
        supportActionBar?.hide()

        super.onCreate(savedInstanceState)
        getBind()

        // Each event is a pair of an activity class and an optional Bundle, whose extras are
        // copied into the Intent; this activity finishes after every launch.
        viewModel.navEvent.observe(this, EventObserver{
            startActivity(Intent(this, it.first.java).apply { it.second?.let { extras -> putExtras(extras) } })
            finish()
        })

        viewModel.finalResult.observe(this){
            when(it){
                is State.Loading -> {
                    cvConfirm.gone()
                    progressBar.visible()
                }
                is State.Success -> {
                    // With the paid flag at "1", the progress bar stays visible and the confirm
                    // card stays hidden while the payment request runs, so the user cannot submit
                    // twice; the payment observer restores both views.
                    if (DataPreference.getIsPaid(this) == "1"){
                        viewModel.payment(DataPreference.getIdKesehatan(this).toString(), DataPreference.getID(this).toString(), "3", "", "", "")
                    }else{
                        progressBar.gone()
                        cvConfirm.visible()
                        // Only status 1 moves on; any other status shows the server message if one
                        // is present and leaves the confirm card usable for another attempt.
                        if ((it.data.status)==1){
                            viewModel.navEvent(PaymentActivity::class to null)
                        }else{
                            it.data.message?.let { mes ->
                                toastShort(mes)
                            }
                        }
                    }
                }
                is State.Error -> {
                    // Restoring the confirm card after an error lets the user retry from the same
                    // screen.
                    progressBar.gone()
                    cvConfirm.visible()
                    bottomSheetError(layoutInflater, it.message)
                }
            }
        }

        viewModel.payment.observe(this){
            // Loading needs no handling here because the payment call only starts from
            // finalResult's success branch, where the progress bar is already showing and the
            // confirm card is hidden.
            when(it){
                is State.Loading -> {}
                is State.Success -> {
                    progressBar.gone()
                    cvConfirm.visible()
                    if ((it.data.status)==1){
                        viewModel.navEvent(StatusPaymentActivity::class to null)
                        finish()
                    }else{
                        it.data.message?.let { mes ->
                            toastShort(mes)
                        }
                    }
                }
                is State.Error -> {
                    progressBar.gone()
                    cvConfirm.visible()
                    bottomSheetError(layoutInflater, it.message)
                }
            }
        }
    }

    @OnClick(R.id.cvMemenuhiSyarat)
    fun memenuhiSyarat(){
        // Exactly one of the two highlight layouts is visible at a time, matching the value kept
        // in resultTest.
        rlMemenuhiSyarat.visible()
        rlTidakMemenuhiSyarat.gone()
        resultTest = 1
    }

    @OnClick(R.id.cvTidakMemenuhiSyarat)
    fun tidakMemenuhiSyarat(){
        rlMemenuhiSyarat.gone()
        rlTidakMemenuhiSyarat.visible()
        resultTest = 0
    }

    @SuppressLint("MissingSuperCall")
    @Deprecated("Deprecated in Java", ReplaceWith("toastShort(resources.getString(R.string.selesaikan_proses_ini))", "com.lorratia.sim.extensions.toastShort", "com.lorratia.sim.R"))
    override fun onBackPressed(){
        toastShort(resources.getString(R.string.selesaikan_proses_ini))
    }

    @OnClick(R.id.cvConfirm)
    fun confirm(){
        cvConfirm.didTapButton()
        // The confirm dialog only opens once a result has been picked.
        if (resultTest==-1){
            toastShort(resources.getString(R.string.selected_result))
        }else {
            dialogConfirm()
        }
    }

    /**
     * The dialog collects an optional note: the back image just closes it, while the confirm card
     * closes it and submits.
     */
    private fun dialogConfirm(){
        val alertDialogBuilder = AlertDialog.Builder(this, R.style.AlertDialogAnimationStyle)
        val viewOptions = layoutInflater.inflate(R.layout.dialog_verif_checklist, null)
        lateinit var dialog : AlertDialog
        val imageBack = viewOptions.findViewById<ImageView>(R.id.imageBack)
        val cvSearch = viewOptions.findViewById<CardView>(R.id.cvSearch)
        val etKeterangan = viewOptions.findViewById<EditText>(R.id.etKeterangan)
        alertDialogBuilder.setView(viewOptions)
        dialog = alertDialogBuilder.create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        dialog.show()

        imageBack.setOnClickListener {
            dialog.dismiss()
        }

        cvSearch.setOnClickListener {
            cvSearch.didTapButton()
            dialog.dismiss()
            if (isNetworkAvailable()){
                // Sends the stored health id and user id, the choice as "1" or "0", and the note
                // text, which may be empty.
                viewModel.finalResult(DataPreference.getIdKesehatan(this).toString(), DataPreference.getID(this).toString(), resultTest.toString(), etKeterangan.text.toString())
            }else{
                bottomSheetNoInternet(layoutInflater, 0).show()
            }
        }
    }

    companion object{
        const val IS_USER = "isUser"
        private const val TAG = "TestResultActivity"
    }
}
