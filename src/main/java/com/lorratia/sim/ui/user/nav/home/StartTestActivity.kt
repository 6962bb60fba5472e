/*
 * Runs a two-stage test screen: penglihatan questions (an image with four choices), then
 * pendengaran questions (a streamed audio clip with four choices), shown one at a time from
 * dataSoal. A ViewModel request loads each stage, and its observer refills dataSoal and a parallel
 * dataJawaban list, calls setSoal and swaps the visible panel. Tapping a choice stores its answer
 * id in isJawaban; dialogNext copies that id into dataJawaban[index] and advances, and after the
 * last question it posts the whole list as JSON. The postJawaban result fills the shared result
 * panel, whose buttons retry the stage, load pendengaran or open BillActivity. isTest tells every
 * shared handler which stage it is acting on.
 */
package com.lorratia.sim.ui.user.nav.home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.location.Location
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import butterknife.BindView
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.lorratia.sim.R
import com.lorratia.sim.data.remote.model.SendJawaban
import com.lorratia.sim.data.remote.response.DataJawabanPemohon
import com.lorratia.sim.data.remote.response.DataSoalModel
import com.lorratia.sim.extensions.EventObserver
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.animFadeIn
import com.lorratia.sim.extensions.animFadeOut
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.getLocaleCurrentDateTime
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.isNetworkAvailable
import com.lorratia.sim.extensions.isValidContextForGlide
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.ui.base.BaseActivity
import com.lorratia.sim.ui.dialog.bottomSheetError
import com.lorratia.sim.ui.dialog.bottomSheetNoInternet
import com.lorratia.sim.utils.gps.LocationViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StartTestActivity : BaseActivity() {
    /**
     * Start panel: a tap on cvStartTest loads the penglihatan questions, and progressBarStart
     * takes the card's place while that request runs.
     */
    @BindView(R.id.layStartTest) lateinit var layStartTest: RelativeLayout
    @BindView(R.id.cvStartTest) lateinit var cvStartTest: CardView
    @BindView(R.id.progressBarStart) lateinit var progressBarStart: ProgressBar
    /**
     * Result panel, reused after both stages; while a request started from it runs, cvSelesai and
     * cvUlangi are hidden and progressBarJawaban is shown.
     */
    @BindView(R.id.viewResultTest) lateinit var viewResultTest: RelativeLayout
    @BindView(R.id.progressBarJawaban) lateinit var progressBarJawaban: ProgressBar
    @BindView(R.id.cvSelesai) lateinit var cvSelesai: CardView
    @BindView(R.id.cvUlangi) lateinit var cvUlangi: CardView
    @BindView(R.id.tvBenar) lateinit var tvBenar: TextView
    @BindView(R.id.tvSalah) lateinit var tvSalah: TextView
    @BindView(R.id.selectLayout) lateinit var selectLayout: LinearLayout //Indikator
    /**
     * line_1, line_2, tv_1 and tv_2 are recolored only by the pendengaran success handler, which
     * moves the green highlight from the first entry to the second.
     */
    @BindView(R.id.line_1) lateinit var line_1: View
    @BindView(R.id.line_2) lateinit var line_2: View
    @BindView(R.id.tv_1) lateinit var tv_1: TextView
    @BindView(R.id.tv_2) lateinit var tv_2: TextView
    /**
     * Its text is replaced with the selesai string only after the pendengaran result arrives.
     */
    @BindView(R.id.tvSelesai) lateinit var tvSelesai: TextView

    /**
     * Penglihatan panel: Glide loads the question image into imgPenglihatan, tvReloadImage appears
     * when a load fails, four views hold the choices, and a progress bar replaces
     * cvNextPenglihatan while answers are posted.
     */
    @BindView(R.id.viewPenglihatan) lateinit var viewPenglihatan: RelativeLayout
    @BindView(R.id.tvJmlPenglihatan) lateinit var tvJmlPenglihatan: TextView
    @BindView(R.id.tvSoalPenglihatan) lateinit var tvSoalPenglihatan: TextView
    @BindView(R.id.progressBarImage) lateinit var progressBarImage: ProgressBar
    @BindView(R.id.imgPenglihatan) lateinit var imgPenglihatan: ImageView
    @BindView(R.id.tvReloadImage) lateinit var tvReloadImage: TextView
    @BindView(R.id.penglihatan_1) lateinit var penglihatan_1: TextView
    @BindView(R.id.penglihatan_2) lateinit var penglihatan_2: TextView
    @BindView(R.id.penglihatan_3) lateinit var penglihatan_3: TextView
    @BindView(R.id.penglihatan_4) lateinit var penglihatan_4: TextView
    @BindView(R.id.cvNextPenglihatan) lateinit var cvNextPenglihatan: CardView
    @BindView(R.id.progressBarPenglihatan) lateinit var progressBarPenglihatan: ProgressBar

    /**
     * Pendengaran panel: imgPlay toggles streaming of linkAudio, seekBarAudio tracks the playback
     * position in milliseconds, and progressBarAudio replaces imgPlay while the clip prepares.
     */
    @BindView(R.id.viewPendengaran) lateinit var viewPendengaran: RelativeLayout
    @BindView(R.id.tvJmlPendengaran) lateinit var tvJmlPendengaran: TextView
    @BindView(R.id.tvSoalPendengaran) lateinit var tvSoalPendengaran: TextView
    @BindView(R.id.imgPlay) lateinit var imgPlay: ImageView
    @BindView(R.id.progressBarAudio) lateinit var progressBarAudio: ProgressBar
    @BindView(R.id.seekBarAudio) lateinit var seekBarAudio: SeekBar
    @BindView(R.id.pendengaran_1) lateinit var pendengaran_1: TextView
    @BindView(R.id.pendengaran_2) lateinit var pendengaran_2: TextView
    @BindView(R.id.pendengaran_3) lateinit var pendengaran_3: TextView
    @BindView(R.id.pendengaran_4) lateinit var pendengaran_4: TextView
    @BindView(R.id.cvNextPendengaran) lateinit var cvNextPendengaran: CardView
    @BindView(R.id.progressBarPendengaran) lateinit var progressBarPendengaran: ProgressBar

    /**
     * Supplies the question loads, the answer post and the navigation event; each is observed in
     * onCreate.
     */
    private val viewModel: HomeUserViewModel by viewModels()
    private val locationVM: LocationViewModel by viewModels()
    /**
     * Latest position from locationVM; it stays null until the first update, and its latitude and
     * longitude are read only when answers are posted.
     */
    private var location: Location? = null
    /**
     * 1 while on the penglihatan stage; set to 2 when pendengaran questions load. Nothing here
     * sets it back to 1, so after the second stage cvUlangi reloads pendengaran.
     */
    private var isTest = 1
    /**
     * Source of the current pendengaran question, set by setSoal and handed to Player on the first
     * play tap for that question.
     */
    private var linkAudio: String? = null
    /**
     * Id of the selected choice as a string. "0" means no choice yet: both next buttons refuse to
     * continue, and dialogNext resets it to "0" after recording an answer.
     */
    private var isJawaban = "0"
    /**
     * One SendJawaban per question, in the same order as dataSoal, so dataJawaban[index] always
     * belongs to dataSoal[index]; each entry starts with id_jawaban_result "0".
     */
    private val dataJawaban = arrayListOf<SendJawaban>()
    private val dataSoal = arrayListOf<DataSoalModel>()
    /**
     * Position in both dataSoal and dataJawaban; set to 0 on each successful stage load and raised
     * by one per confirmed answer.
     */
    private var index: Int = 0
    /**
     * Sent as waktu_mulai_test. It is reset on each successful stage load, so it marks when the
     * stage being answered started, not when the activity was created.
     */
    private var startTest = getLocaleCurrentDateTime()
    /**
     * Filled by a successful postJawaban; doneOrNextTest needs it to open BillActivity, and
     * tapping cvSelesai does nothing while it is null.
     */
    private var dataPemohon: DataJawabanPemohon? = null

    //Audio Streaming
    private val mediaPlayer = MediaPlayer()
    /**
     * Created on the main thread with the activity, so updater runs there; it schedules only the
     * seek bar ticks.
     */
    private val handler = Handler()
    /**
     * True while imgPlay shows the pause icon; playAudio toggles it, and onPause, clip completion,
     * a failed prepare and setSoal clear it.
     */
    private var playPause = false
    /**
     * True while mediaPlayer has no prepared source; playAudio then prepares through Player
     * instead of resuming.
     */
    private var initialStage = true


    /**
     * Prepares mediaPlayer away from the main thread, because prepare() on a network source blocks
     * until enough is buffered. It takes one URL string and returns whether prepare succeeded.
     */
    inner class Player : AsyncTask<String, Void, Boolean>() {
        override fun onPreExecute() {
            super.onPreExecute()
            imgPlay.gone()
            progressBarAudio.visible()
        }

        /**
         * strings[0] is linkAudio. Any exception from setting the source or preparing is logged
         * and turns into a false result instead of a crash.
         */
        override fun doInBackground(vararg strings: String?): Boolean {
            var prepared = false
            try {
                mediaPlayer.setDataSource(strings[0])
                // On completion the player goes back to idle and initialStage becomes true, so the
                // next tap prepares the clip again from the start.
                mediaPlayer.setOnCompletionListener {
                    initialStage = true
                    playPause = false
                    it.stop()
                    it.reset()
                    imgPlay.setImageResource(R.drawable.ic_play)
                    seekBarAudio.progress = 0
                }
                mediaPlayer.prepare()
                prepared = true

            } catch (e: Exception) {
                Log.d("StartTestActivity", "Audio Streaming : ${e.message}")
            }

            return prepared
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // onDestroy has released the player by then.
            if (isDestroyed) return

            // Hides the spinner only if it is still shown, because setSoal may already have hidden
            // it when the question changed.
            if (progressBarAudio.isVisible) {
                progressBarAudio.gone()
                imgPlay.visible()
            }
            // A failed prepare leaves the player unusable: it is reset, and the next tap prepares
            // again.
            if (result != true) {
                mediaPlayer.reset()
                playPause = false
                imgPlay.setImageResource(R.drawable.ic_play)
                return
            }

            // Playback starts only after a successful prepare. The seek bar max is set to the
            // duration in milliseconds so currentPosition values fit directly; a 30-second clip
            // gives a max of 30000.
            mediaPlayer.start()
            initialStage = false

            seekBarAudio.max = mediaPlayer.duration
            updateSeekBar()
        }
    }

    /**
     * Each tick re-enters updateSeekBar, which decides whether to schedule the next one.
     */
    private val updater = Runnable{
        updateSeekBar()
    }

    /**
     * Copies the playback position into the seek bar and reschedules itself 1000 ms later. The
     * chain ends on its own once the player stops playing, so completion needs no explicit
     * removal.
     */
    private fun updateSeekBar() {
        if (mediaPlayer.isPlaying) {
            seekBarAudio.progress = mediaPlayer.currentPosition
            handler.postDelayed(updater, 1000)
        }
    }

    /**
     * Pauses audio when the screen leaves the foreground and shows the play icon. initialStage is
     * left unchanged, so the next tap resumes from the same position.
     */
    override fun onPause() {
        super.onPause()
        mediaPlayer.pause()
        playPause = false
        imgPlay.setImageResource(R.drawable.ic_play)
    }

    /**
     * Pending ticks are removed before release, so updater never reads a released player.
     */
    override fun onDestroy() {
        handler.removeCallbacks(updater)
        mediaPlayer.release()
        super.onDestroy()
    }

    override fun layoutRes(): Int = R.layout.activity_start_test

    companion object {
        private const val TAG = "StartTestActivity"
    }

    /**
     * Hides the action bar, binds views and registers all observers; the test itself begins only
     * when cvStartTest is tapped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)

        getBind()

        locationVM.locationData().observe(this) { location = it }

        // Opens the event's target activity with its optional extras, then finishes this one, so
        // leaving the test happens only through this path.
        viewModel.navEvent.observe(this, EventObserver {
            val intent = Intent(this, it.first.java)
            if (it.second != null) it.second?.let { data -> intent.putExtras(data) }
            startActivity(intent)
            finish()
        })

        // Serves both the first start (start panel visible) and a retry from the result panel; the
        // isVisible checks decide which panel's controls to toggle.
        viewModel.soalPenglihatan.observe(this) { state ->
            when (state) {
                is State.Loading -> {
                    if (layStartTest.isVisible) {
                        cvStartTest.gone()
                        progressBarStart.visible()
                    }
                    if (viewResultTest.isVisible) {
                        cvSelesai.gone()
                        cvUlangi.gone()
                        progressBarJawaban.visible()
                    }
                }
                is State.Success -> {
                    if (layStartTest.isVisible) {
                        progressBarStart.gone()
                        cvStartTest.visible()
                    }
                    if (viewResultTest.isVisible) {
                        progressBarJawaban.gone()
                        cvSelesai.visible()
                        cvUlangi.visible()
                    }

                    // On status 1 the index and both lists are cleared before refilling, so a
                    // retry starts from question one with no old answers. setSoal reads only
                    // dataSoal, so it can run before dataJawaban is rebuilt.
                    if (state.data.status == 1) {
                        index = 0
                        dataJawaban.clear()
                        dataSoal.clear()
                        state.data.data?.let { dataSoal.addAll(it) }
                        setSoal()
                        state.data.data?.forEach {
                            // log_answer is set now as a starting value; dialogNext overwrites it
                            // when the question is answered.
                            val data = SendJawaban(
                                id_jawaban_result = "0", // id jawaban
                                id_pemohon = DataPreference.getID(this).toString(),
                                id_kategori_result = it.soal?.id_kategori,
                                id_soal = it.soal?.id,
                                log_answer = getLocaleCurrentDateTime()
                            )
                            dataJawaban.add(data)
                        }

                        // Coming from the start panel, the step indicator is shown together with
                        // the penglihatan panel; elevation 1 keeps the active panel above the
                        // hidden one.
                        if (layStartTest.isVisible) {
                            layStartTest.animFadeOut()
                            layStartTest.gone()
                            layStartTest.elevation = 0f
                            selectLayout.animFadeIn()
                            selectLayout.visible()
                            viewPenglihatan.animFadeIn()
                            viewPenglihatan.visible()
                            viewPenglihatan.elevation = 1f
                        }

                        if (viewResultTest.isVisible) {
                            viewResultTest.animFadeOut()
                            viewResultTest.gone()
                            viewResultTest.elevation = 0f
                            viewPenglihatan.animFadeIn()
                            viewPenglihatan.visible()
                            viewPenglihatan.elevation = 1f
                        }

                        // Restarts the stage clock, so waktu_mulai_test counts from this load.
                        startTest = getLocaleCurrentDateTime()
                    } else {
                        // Any other status shows the server message, and the user stays on the
                        // current panel.
                        state.data.message?.let { toastShort(it) }
                    }
                }
                is State.Error -> {
                    if (layStartTest.isVisible) {
                        progressBarStart.gone()
                        cvStartTest.visible()
                    }
                    if (viewResultTest.isVisible) {
                        progressBarJawaban.gone()
                        cvSelesai.visible()
                        cvUlangi.visible()
                    }
                    // Restores the buttons so the same action can be retried, then shows the error
                    // sheet.
                    bottomSheetError(layoutInflater, state.message)
                }
            }
        }

        // Requested only from the result panel (cvSelesai with isTest 1, or cvUlangi with isTest
        // 2), so its controls are toggled without visibility checks.
        viewModel.soalPendengaran.observe(this) { state ->
            when (state) {
                is State.Loading -> {
                    cvSelesai.gone()
                    cvUlangi.gone()
                    progressBarJawaban.visible()
                }
                is State.Success -> {
                    progressBarJawaban.gone()
                    cvSelesai.visible()
                    cvUlangi.visible()

                    if (state.data.status == 1) {
                        // isTest must become 2 before setSoal, so setSoal takes the audio branch
                        // for the first question.
                        isTest = 2
                        index = 0
                        dataJawaban.clear()
                        dataSoal.clear()
                        state.data.data?.let { dataSoal.addAll(it) }
                        setSoal()
                        state.data.data?.forEach {
                            val data = SendJawaban(
                                id_jawaban_result = "0", // id jawaban
                                id_pemohon = DataPreference.getID(this).toString(),
                                id_kategori_result = it.soal?.id_kategori,
                                id_soal = it.soal?.id,
                                log_answer = getLocaleCurrentDateTime()
                            )
                            dataJawaban.add(data)
                        }

                        // Marks the second step of the indicator as active and dims the first.
                        line_1.setBackgroundColor(resources.getColor(R.color.textGreenTransparant))
                        line_2.setBackgroundColor(resources.getColor(R.color.green))
                        tv_1.setTextColor(resources.getColor(R.color.textGreenTransparant))
                        tv_2.setTextColor(resources.getColor(R.color.green))

                        viewResultTest.animFadeOut()
                        viewResultTest.gone()
                        viewResultTest.elevation = 0f
                        viewPendengaran.animFadeIn()
                        viewPendengaran.visible()
                        viewPendengaran.elevation = 1f

                        startTest = getLocaleCurrentDateTime()
                    } else {
                        state.data.message?.let { toastShort(it) }
                    }
                }
                is State.Error -> {
                    progressBarJawaban.gone()
                    cvSelesai.visible()
                    cvUlangi.visible()
                    bottomSheetError(layoutInflater, state.message)
                }
            }
        }

        // isTest picks which panel's next button and spinner to toggle, because both stages post
        // through this one LiveData.
        viewModel.postJawaban.observe(this) { state ->
            when (state) {
                is State.Loading -> {
                    if (isTest == 1) {
                        cvNextPenglihatan.gone()
                        progressBarPenglihatan.visible()
                    } else {
                        cvNextPendengaran.gone()
                        progressBarPendengaran.visible()
                    }
                }
                is State.Success -> {
                    if (isTest == 1) {
                        progressBarPenglihatan.gone()
                        cvNextPenglihatan.visible()
                    } else {
                        progressBarPendengaran.gone()
                        cvNextPendengaran.visible()
                    }

                    // On status 1 the score and total for the finished stage are formatted into
                    // tvBenar and tvSalah, and dataPemohon is kept for the final navigation.
                    if (state.data.status == 1) {
                        dataPemohon = state.data.pemohon
                        if (isTest == 1) {
                            viewPenglihatan.animFadeOut()
                            viewPenglihatan.gone()
                            viewPenglihatan.elevation = 0f
                            viewResultTest.animFadeIn()
                            viewResultTest.visible()
                            viewResultTest.elevation = 1f
                            tvBenar.text = String.format(resources.getString(R.string.s_benar), state.data.data?.nilai_penglihatan)
                            tvSalah.text = String.format(resources.getString(R.string.dari_s_soal), state.data.data?.total_penglihatan)
                        } else {
                            viewPendengaran.animFadeOut()
                            viewPendengaran.gone()
                            viewPendengaran.elevation = 0f
                            viewResultTest.animFadeIn()
                            viewResultTest.visible()
                            viewResultTest.elevation = 1f
                            // After pendengaran, cvSelesai reads as finish; doneOrNextTest then
                            // navigates instead of loading questions, because isTest is 2.
                            tvSelesai.text = resources.getText(R.string.selesai)
                            tvBenar.text = String.format(resources.getString(R.string.s_benar), state.data.data?.nilai_pendengaran)
                            tvSalah.text = String.format(resources.getString(R.string.dari_s_soal), state.data.data?.total_pendengaran)
                        }
                    } else {
                        state.data.message?.let { toastShort(it) }
                    }
                }
                is State.Error -> {
                    if (isTest == 1) {
                        progressBarPenglihatan.gone()
                        cvNextPenglihatan.visible()
                    } else {
                        progressBarPendengaran.gone()
                        cvNextPendengaran.visible()
                    }
                    bottomSheetError(layoutInflater, state.message)
                }
            }
        }
    }

    /**
     * Renders dataSoal[index] for the current stage and does nothing when the list is empty. It
     * resets the four choices to the unselected style first. The counter passes index + 1 and the
     * size to dari_soal, so index 2 of 10 questions gives "3" and "10".
     */
    private fun setSoal() {
        if (dataSoal.isNotEmpty()) {
            if (isTest == 1) {
                tvReloadImage.gone()
                imgPenglihatan.setImageResource(R.drawable.no_image)
                progressBarImage.visible()

                penglihatan_1.setTextColor(resources.getColor(R.color.green))
                penglihatan_2.setTextColor(resources.getColor(R.color.green))
                penglihatan_3.setTextColor(resources.getColor(R.color.green))
                penglihatan_4.setTextColor(resources.getColor(R.color.green))
                penglihatan_1.setBackgroundResource(R.drawable.bg_answer)
                penglihatan_2.setBackgroundResource(R.drawable.bg_answer)
                penglihatan_3.setBackgroundResource(R.drawable.bg_answer)
                penglihatan_4.setBackgroundResource(R.drawable.bg_answer)

                tvSoalPenglihatan.text = dataSoal[index].soal?.ket_soal
                // Choices fill the views by list position 0–3, and entries past the fourth are not
                // shown. The tap handlers read jawaban[n] for view n, so the two mappings must
                // stay in step.
                dataSoal[index].jawaban?.forEachIndexed { indexJawaban, jawaban ->
                    when (indexJawaban) {
                        0 -> penglihatan_1.text = jawaban.pilihan_jawaban
                        1 -> penglihatan_2.text = jawaban.pilihan_jawaban
                        2 -> penglihatan_3.text = jawaban.pilihan_jawaban
                        3 -> penglihatan_4.text = jawaban.pilihan_jawaban
                    }
                }
                val soal = String.format(
                    resources.getString(R.string.dari_soal),
                    (index + 1).toString(), // increment index soal
                    dataSoal.size.toString()
                )
                tvJmlPenglihatan.text = soal


                val options = RequestOptions().placeholder(R.drawable.no_image).error(R.drawable.no_image)

                // A custom target lets the progress bar and reload control follow the load result.
                // If isValidContextForGlide returns false, only the reload control is shown.
                if (isValidContextForGlide()) {
                    Glide.with(this)
                        .asBitmap()
                        .load(dataSoal[index].soal?.soal)
                        .apply(options)
                        .into(object : SimpleTarget<Bitmap?>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                imgPenglihatan.setImageBitmap(resource)
                                progressBarImage.gone()
                                tvReloadImage.gone()
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                toastShort("Error Loading Image")
                                progressBarImage.gone()
                                tvReloadImage.visible()
                            }
                        })
                } else {
                    tvReloadImage.visible()
                }
            } else {
                // Stops and resets the player, so the previous clip cannot keep playing and the
                // next tap prepares the new linkAudio.
                initialStage = true
                playPause = false
                imgPlay.setImageResource(R.drawable.ic_play)
                mediaPlayer.stop()
                mediaPlayer.reset()
                seekBarAudio.progress = 0
                progressBarAudio.gone()

                pendengaran_1.setTextColor(resources.getColor(R.color.green))
                pendengaran_2.setTextColor(resources.getColor(R.color.green))
                pendengaran_3.setTextColor(resources.getColor(R.color.green))
                pendengaran_4.setTextColor(resources.getColor(R.color.green))
                pendengaran_1.setBackgroundResource(R.drawable.bg_answer)
                pendengaran_2.setBackgroundResource(R.drawable.bg_answer)
                pendengaran_3.setBackgroundResource(R.drawable.bg_answer)
                pendengaran_4.setBackgroundResource(R.drawable.bg_answer)

                linkAudio = dataSoal[index].soal?.soal
                tvSoalPendengaran.text = dataSoal[index].soal?.ket_soal
                dataSoal[index].jawaban?.forEachIndexed { indexJawaban, jawaban ->
                    when (indexJawaban) {
                        0 -> pendengaran_1.text = jawaban.pilihan_jawaban
                        1 -> pendengaran_2.text = jawaban.pilihan_jawaban
                        2 -> pendengaran_3.text = jawaban.pilihan_jawaban
                        3 -> pendengaran_4.text = jawaban.pilihan_jawaban
                    }
                }
                val soal = String.format(
                    resources.getString(R.string.dari_soal),
                    (index+1).toString(), // increment index soal
                    dataSoal.size.toString()
                )
                tvJmlPendengaran.text = soal
            }
        }
    }

    /**
     * Shown only after a failed image load. It repeats the same Glide request for dataSoal[index]
     * with the same progress and reload handling.
     */
    @OnClick(R.id.tvReloadImage)
    fun reloadImage() {
        tvReloadImage.gone()
        imgPenglihatan.setImageResource(R.drawable.no_image)
        progressBarImage.visible()

        val options = RequestOptions().placeholder(R.drawable.no_image).error(R.drawable.no_image)

        if (isValidContextForGlide()) {
            Glide.with(this)
                .asBitmap()
                .load(dataSoal[index].soal?.soal)
                .apply(options)
                .into(object : SimpleTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        imgPenglihatan.setImageBitmap(resource)
                        progressBarImage.gone()
                        tvReloadImage.gone()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        toastShort("Error Loading Image")
                        progressBarImage.gone()
                        tvReloadImage.visible()
                    }
                })
        } else {
            tvReloadImage.visible()
        }
    }

    /**
     * Shows a notice instead of calling super, so Back never leaves the test; leaving happens only
     * through navEvent.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        dialogPressBack()
    }

    /**
     * Runs 550 ms after didTapButton on the main thread. It checks the network before requesting
     * the penglihatan questions and shows the no-internet sheet otherwise.
     */
    @OnClick(R.id.cvStartTest)
    fun startTest() {
        cvStartTest.didTapButton()
        Handler().postDelayed({
            if (isNetworkAvailable()) {
                viewModel.soalPenglihatan()
            } else {
                bottomSheetNoInternet(layoutInflater, 0).show()
            }
        }, 550L)
    }

    /**
     * Reloads the current stage's questions; the success handlers reset index, answers and the
     * stage clock.
     */
    @OnClick(R.id.cvUlangi)
    fun ulangiTest() {
        cvUlangi.didTapButton()
        Handler().postDelayed({
            if (isNetworkAvailable()) {
                if (isTest == 1) viewModel.soalPenglihatan()
                else viewModel.soalPendengaran()
            } else {
                bottomSheetNoInternet(layoutInflater, 0).show()
            }
        }, 550L)
    }

    /**
     * With isTest 1 this loads the pendengaran stage; with isTest 2 it hands dataPemohon to
     * BillActivity under the key "dataPengajuan" through navEvent.
     */
    @OnClick(R.id.cvSelesai)
    fun doneOrNextTest() {
        cvSelesai.didTapButton()
        Handler().postDelayed({
            if (isTest == 1) {
                if (isNetworkAvailable()) {
                    viewModel.soalPendengaran()
                } else {
                    bottomSheetNoInternet(layoutInflater, 0).show()
                }
            } else {
                dataPemohon?.let {
                    val data = Bundle()
                    data.putParcelable("dataPengajuan", it)
                    viewModel.navEvent(Pair(BillActivity::class, data))
                }
            }
        }, 550L)
    }

    /**
     * Requires a choice (isJawaban not "0") before asking for confirmation in dialogNext.
     */
    @OnClick(R.id.cvNextPenglihatan)
    fun nextPenglihatan() {
        if (isJawaban == "0") {
            val message = resources.getString(R.string.belum_menjawab)
            toastShort(message)
        } else {
            dialogNext()
        }
    }

    /**
     * Toggles playback. When paused and the clip is already prepared (initialStage false), it
     * resumes and restarts the ticks. When not prepared, it starts Player only if the network is
     * up, and otherwise reverts the icon and keeps playPause false. When playing, it pauses and
     * drops the pending tick.
     */
    @OnClick(R.id.imgPlay)
    fun playAudio() {
        playPause = if (!playPause) {
            imgPlay.setImageResource(R.drawable.ic_pause)
            if (!initialStage) {
                if (!mediaPlayer.isPlaying) {
                    mediaPlayer.start()
                    updateSeekBar()
                }
                true
            } else {
                if (isNetworkAvailable()) {
                    Player().execute(linkAudio)
                    true
                } else {
                    imgPlay.setImageResource(R.drawable.ic_play)
                    bottomSheetNoInternet(layoutInflater, 0).show()
                    false
                }
            }
        } else {
            imgPlay.setImageResource(R.drawable.ic_play)
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
                handler.removeCallbacks(updater)
            }
            false
        }
    }

    /**
     * Highlights this choice, resets the other three, and stores the id of jawaban[0] as a string;
     * dialogNext later copies that value into id_jawaban_result. The next three handlers do the
     * same for positions 1–3.
     */
    @OnClick(R.id.penglihatan_1)
    fun penglihatan_1() {
        penglihatan_1.setTextColor(resources.getColor(R.color.white))
        penglihatan_2.setTextColor(resources.getColor(R.color.green))
        penglihatan_3.setTextColor(resources.getColor(R.color.green))
        penglihatan_4.setTextColor(resources.getColor(R.color.green))
        penglihatan_1.setBackgroundResource(R.drawable.bg_gradient_primary)
        penglihatan_2.setBackgroundResource(R.drawable.bg_answer)
        penglihatan_3.setBackgroundResource(R.drawable.bg_answer)
        penglihatan_4.setBackgroundResource(R.drawable.bg_answer)
        val jawaban = dataSoal[index].jawaban?.get(0)
        isJawaban = jawaban?.id.toString()
    }

    @OnClick(R.id.penglihatan_2)
    fun penglihatan_2() {
        penglihatan_1.setTextColor(resources.getColor(R.color.green))
        penglihatan_2.setTextColor(resources.getColor(R.color.white))
        penglihatan_3.setTextColor(resources.getColor(R.color.green))
        penglihatan_4.setTextColor(resources.getColor(R.color.green))
        penglihatan_1.setBackgroundResource(R.drawable.bg_answer)
        penglihatan_2.setBackgroundResource(R.drawable.bg_gradient_primary)
        penglihatan_3.setBackgroundResource(R.drawable.bg_answer)
        penglihatan_4.setBackgroundResource(R.drawable.bg_answer)
        val jawaban = dataSoal[index].jawaban?.get(1)
        isJawaban = jawaban?.id.toString()
    }

    @OnClick(R.id.penglihatan_3)
    fun penglihatan_3() {
        penglihatan_1.setTextColor(resources.getColor(R.color.green))
        penglihatan_2.setTextColor(resources.getColor(R.color.green))
        penglihatan_3.setTextColor(resources.getColor(R.color.white))
        penglihatan_4.setTextColor(resources.getColor(R.color.green))
        penglihatan_1.setBackgroundResource(R.drawable.bg_answer)
        penglihatan_2.setBackgroundResource(R.drawable.bg_answer)
        penglihatan_3.setBackgroundResource(R.drawable.bg_gradient_primary)
        penglihatan_4.setBackgroundResource(R.drawable.bg_answer)
        val jawaban = dataSoal[index].jawaban?.get(2)
        isJawaban = jawaban?.id.toString()
    }

    @OnClick(R.id.penglihatan_4)
    fun penglihatan_4() {
        penglihatan_1.setTextColor(resources.getColor(R.color.green))
        penglihatan_2.setTextColor(resources.getColor(R.color.green))
        penglihatan_3.setTextColor(resources.getColor(R.color.green))
        penglihatan_4.setTextColor(resources.getColor(R.color.white))
        penglihatan_1.setBackgroundResource(R.drawable.bg_answer)
        penglihatan_2.setBackgroundResource(R.drawable.bg_answer)
        penglihatan_3.setBackgroundResource(R.drawable.bg_answer)
        penglihatan_4.setBackgroundResource(R.drawable.bg_gradient_primary)
        val jawaban = dataSoal[index].jawaban?.get(3)
        isJawaban = jawaban?.id.toString()
    }

    /**
     * Same guard as nextPenglihatan, applied to the pendengaran panel.
     */
    @OnClick(R.id.cvNextPendengaran)
    fun nextPendengaran() {
        if (isJawaban == "0") {
            val message = resources.getString(R.string.belum_menjawab)
            toastShort(message)
        } else {
            dialogNext()
        }
    }

    /**
     * Mirrors the penglihatan handlers on the pendengaran views. dataSoal holds only the current
     * stage, so the same index and position lookup apply.
     */
    @OnClick(R.id.pendengaran_1)
    fun pendengaran_1() {
        pendengaran_1.setTextColor(resources.getColor(R.color.white))
        pendengaran_2. setTextColor(resources.getColor(R.color.green))
        pendengaran_3.setTextColor(resources.getColor(R.color.green))
        pendengaran_4.setTextColor(resources.getColor(R.color.green))
        pendengaran_1.setBackgroundResource(R.drawable.bg_gradient_primary)
        pendengaran_2.setBackgroundResource(R.drawable.bg_answer)
        pendengaran_3.setBackgroundResource(R.drawable.bg_answer)
        pendengaran_4.setBackgroundResource(R.drawable.bg_answer)

        val jawaban = dataSoal[index].jawaban?.get(0)
        isJawaban = jawaban?.id.toString()
    }

    @OnClick(R.id.pendengaran_2)
    fun pendengaran_2() {
        pendengaran_1.setTextColor(resources.getColor(R.color.green))
        pendengaran_2. setTextColor(resources.getColor(R.color.white))
        pendengaran_3.setTextColor(resources.getColor(R.color.green))
        pendengaran_4.setTextColor(resources.getColor(R.color.green))
        pendengaran_1.setBackgroundResource(R.drawable.bg_answer)
        pendengaran_2.setBackgroundResource(R.drawable.bg_gradient_primary)
        pendengaran_3.setBackgroundResource(R.drawable.bg_answer)
        pendengaran_4.setBackgroundResource(R.drawable.bg_answer)

        val jawaban = dataSoal[index].jawaban?.get(1)
        isJawaban = jawaban?.id.toString()
    }

    @OnClick(R.id.pendengaran_3)
    fun pendengaran_3() {
        pendengaran_1.setTextColor(resources.getColor(R.color.green))
        pendengaran_2. setTextColor(resources.getColor(R.color.green))
        pendengaran_3.setTextColor(resources.getColor(R.color.white))
        pendengaran_4.setTextColor(resources.getColor(R.color.green))
        pendengaran_1.setBackgroundResource(R.drawable.bg_answer)
        pendengaran_2.setBackgroundResource(R.drawable.bg_answer)
        pendengaran_3.setBackgroundResource(R.drawable.bg_gradient_primary)
        pendengaran_4.setBackgroundResource(R.drawable.bg_answer)

        val jawaban = dataSoal[index].jawaban?.get(2)
        isJawaban = jawaban?.id.toString()
    }

    @OnClick(R.id.pendengaran_4)
    fun pendengaran_4() {
        pendengaran_1.setTextColor(resources.getColor(R.color.green))
        pendengaran_2. setTextColor(resources.getColor(R.color.green))
        pendengaran_3.setTextColor(resources.getColor(R.color.green))
        pendengaran_4.setTextColor(resources.getColor(R.color.white))
        pendengaran_1.setBackgroundResource(R.drawable.bg_answer)
        pendengaran_2.setBackgroundResource(R.drawable.bg_answer)
        pendengaran_3.setBackgroundResource(R.drawable.bg_answer)
        pendengaran_4.setBackgroundResource(R.drawable.bg_gradient_primary)

        val jawaban = dataSoal[index].jawaban?.get(3)
        isJawaban = jawaban?.id.toString()
    }

    /**
     *  Dialog-----------------------------------------------------------------------------------------------------------------------------------------------------
     */

    private fun dialogPressBack() {
        // Built from the shared confirm layout; only the message differs from dialogNext.
        val builder = AlertDialog.Builder(this, R.style.AlertDialogAnimationStyle)
        val viewCustom = layoutInflater.inflate(R.layout.dialog_cofirm, null)
        val tvYes: TextView = viewCustom.findViewById(R.id.tvYes)
        val tvCancel: TextView = viewCustom.findViewById(R.id.tvCancel)
        val tvMsg: TextView = viewCustom.findViewById(R.id.tvMsg)

        val message = resources.getString(R.string.msg_back_test)
        tvMsg.text = message

        // With Cancel hidden, Yes only closes the dialog, so Back leaves the user on the test.
        tvCancel.gone()
        builder.setView(viewCustom)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        dialog.show()

        tvYes.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Confirms moving on. Yes records the choice and its time into dataJawaban[index], clears
     * isJawaban, and either shows the next question or, at the last one, posts all answers.
     */
    private fun dialogNext() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogAnimationStyle)
        val viewCustom = layoutInflater.inflate(R.layout.dialog_cofirm, null)
        val tvYes: TextView = viewCustom.findViewById(R.id.tvYes)
        val tvCancel: TextView = viewCustom.findViewById(R.id.tvCancel)
        val tvMsg: TextView = viewCustom.findViewById(R.id.tvMsg)

        val message = resources.getString(R.string.next_soal)
        tvMsg.text = message

        builder.setView(viewCustom)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        dialog.show()

        tvCancel.setOnClickListener { dialog.dismiss() }

        tvYes.setOnClickListener {
            // The answer is stored before the index moves, so it lands in the entry for the
            // question just shown.
            dataJawaban[index].id_jawaban_result = isJawaban
            dataJawaban[index].log_answer = getLocaleCurrentDateTime()

            dialog.dismiss()
            if (isJawaban != "0") {
                isJawaban = "0"
                // With 10 questions lastIndex is 9: indexes 0–8 advance to the next question, and
                // index 9 posts.
                if (dataSoal.lastIndex != index) {
                    index += 1
                    setSoal()
                } else {
                    Handler().postDelayed({
                        if (isNetworkAvailable()) {
                            // Sends every answer as one JSON array, with the stage start and end
                            // times and the last known location.
                            viewModel.postJawaban(
                                jawaban = Gson().toJson(dataJawaban),
                                id_pemohon = DataPreference.getID(this).toString(),
                                waktu_mulai_test = startTest,
                                waktu_selesai_test = getLocaleCurrentDateTime(),
                                long = location?.longitude.toString(),
                                lat = location?.latitude.toString()
                            )
                        } else {
                            bottomSheetNoInternet(layoutInflater, 0).show()
                        }
                    }, 550L)
                }
            }
        }
    }
}
