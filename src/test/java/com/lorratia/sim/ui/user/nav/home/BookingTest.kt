/*
 * Drives the booking flow under Robolectric one screen at a time, building each screen directly
 * with the state the earlier screens would leave. applicant() stores a licence choice in
 * DataPreference and, depending on its step, also submits the health form and the test answers to
 * TestEnv.server. SelectSimActivity tests read the choice back from DataPreference,
 * CompleteActivity and StartTestActivity tests answer through dialogs and check the next started
 * activity, and BillActivity tests check the fee rows and the payment intent. Each test passes its
 * own number n, which gives its applicant a distinct NIK and phone on the shared server.
 */
package com.lorratia.sim.ui.user.nav.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.github.dhaval2404.imagepicker.ImagePickerFileProvider
import com.google.gson.Gson
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import com.lorratia.sim.TestEnv.tap
import com.lorratia.sim.data.remote.model.SendPersonalModel
import com.lorratia.sim.data.remote.model.SendSimData
import com.lorratia.sim.data.remote.response.DataJawabanPemohon
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.ui.cashless.QrisActivity
import com.lorratia.sim.ui.user.Applicant
import com.lorratia.sim.ui.user.main.MainUser
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** The applicant's booking: licence choice, health form, sight and hearing tests, bill. */
@RunWith(RobolectricTestRunner::class)
class BookingTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Looks the view up in the dialog that ShadowDialog saw open last, so it must be called after
     * the wanted dialog has shown.
     */
    private fun tapInDialog(id: Int) = tap(ShadowDialog.getLatestDialog().findViewById(id))

    /**
     * Clears the toast record first, so the result is the toast this tap shows, or null if it
     * shows none, and never one left from an earlier step.
     */
    private fun toastAfter(view: View): CharSequence? = ShadowToast.reset().let { tap(view); ShadowToast.getTextOfLatestToast() }

    private fun tapItem(list: RecyclerView, i: Int) {
        val size = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        TestEnv.tapBeforeLayout(list)
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and the !!
        // then fails the test.
        tap(list.findViewHolderForAdapterPosition(i)!!.itemView)
        // Measuring and laying out after the tap lets RecyclerView apply any adapter change the
        // tap caused, so later findViewHolderForAdapterPosition calls see rebound rows; the exact
        // 2000-pixel size leaves room for the rows.
        list.measure(size, size)
        list.layout(0, 0, 2000, 2000)
    }

    /**
     * A registered applicant (login, OTP, register) saved as the login screen saves it, with a licence
     * choice; [step] 1 sends the health form, 2 also both tests.
     */
    private fun applicant(n: Int, step: Int = 0): DataJawabanPemohon? {
        val a = Applicant("booking$n@example.com", "Booking $n", "327301600600000$n", "0812606000$n")
        // The choice is stored as a JSON array of SendSimData, the same form that storedChoice
        // reads back.
        val sims = Gson().toJson(listOf(SendSimData(a.id, "1", "1", "1")))
        DataPreference.setDataSim(app, sims)
        // Step 0 stops here, with only the choice stored and nothing sent to the server.
        if (step < 1) return null
        a.submit(sims, Gson().toJson(SendPersonalModel(a.id, "170", "60", "-", "0", "0", "-", "0", "-", "0", "0", "0", "AAAA", "AAAA")))
        // Only step 2 returns the answers; step 1 submits the health form yet still returns null.
        // bill() passes the step-2 value as the DATA_PENGAJUAN extra.
        return if (step < 2) null else a.answer()
    }

    // ------------------------------------------------------------------ SelectSimActivity

    private fun selectSim(): SelectSimActivity {
        // setup() creates, starts and resumes the activity at once, so any preference it reads
        // must be in place before the next line.
        DataPreference.setID(app, "801")
        // recreate() rebuilds the activity as after a configuration change, and get() then returns
        // the new instance, so every test here works on a screen that has been through one
        // recreation.
        val screen = Robolectric.buildActivity(SelectSimActivity::class.java).setup().recreate().get()
        // The licence types load asynchronously; the single item in row D is the sign the test
        // waits for before any tap.
        TestEnv.idleUntil("the licence types") { screen.rvSimD.adapter!!.itemCount == 1 }
        return screen
    }

    /** Taps item [i] of a row; with [card] given, picks that card in the sheet and saves. Gives the toast. */
    private fun pick(row: RecyclerView, i: Int, card: Int? = null): CharSequence? {
        ShadowToast.reset()
        tapItem(row, i)
        // The card picks the kind of application in the sheet and cvSave confirms it; without a
        // card only the item tap is made, as for a refused or unmarked item.
        if (card != null) tapInDialog(card).also { tapInDialog(R.id.cvSave) }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Each stored entry becomes id_sim/id_pengajuan. In j8ChoiceIsStoredAndTheHealthFormOpens, row
     * A's first item with cvBaru gives 1/1 and row C's first item with cvHilang gives 5/3, in the
     * order picked.
     */
    private fun storedChoice() = Gson().fromJson(DataPreference.getDataSim(app), Array<SendSimData>::class.java)
        .map { "${it.id_sim}/${it.id_pengajuan}" }

    @Test
    fun j8ChoiceIsStoredAndTheHealthFormOpens() {
        val screen = selectSim()
        pick(screen.rvSimA, 0, R.id.cvBaru)
        pick(screen.rvSimC, 0, R.id.cvHilang)
        tap(screen.cvConfirm)
        // tvYes answers the confirm dialog that cvConfirm opens, and only then is CompleteActivity
        // started.
        tapInDialog(R.id.tvYes)
        assertEquals(CompleteActivity::class.java.name, TestEnv.nextStarted(screen).component?.className)
        assertEquals(listOf("1/1", "5/3"), storedChoice())
    }

    @Test
    fun j8ChoiceRules() {
        val screen = selectSim()
        // Confirming with nothing chosen is refused with a toast.
        assertEquals(screen.getString(R.string.pilih_pengajuan_sim), toastAfter(screen.cvConfirm))
        pick(screen.rvSimA, 0, R.id.cvPerpanjangan)
        // A second choice of the same category, of B with A, or of D: each refused, no sheet.
        for ((row, i) in listOf(screen.rvSimA to 1, screen.rvSimB to 0, screen.rvSimD to 0)) {
            // The latest dialog is captured before each refused tap, and an unchanged dialog
            // afterwards shows that no sheet opened.
            val sheet = ShadowDialog.getLatestDialog()
            assertEquals(screen.getString(R.string.mohon_cek_keterangan), pick(row, i))
            assertEquals(sheet, ShadowDialog.getLatestDialog())
        }
        pick(screen.rvSimC, 0, R.id.cvBaru)
        // With A and C chosen, row B gets the two-choice message rather than the B-with-A one, so
        // the count limit is checked first.
        assertEquals(screen.getString(R.string.maks_2_pengajuan), pick(screen.rvSimB, 1))
        // Tapping a marked item unmarks it and drops it from the choice.
        pick(screen.rvSimA, 0)
        assertEquals(View.GONE, screen.rvSimA.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rlSelect).visibility)
        pick(screen.rvSimB, 0, R.id.cvBaru)
        tap(screen.cvConfirm)
        tapInDialog(R.id.tvYes)
        // With A dropped, B is accepted and the store holds C, then B: 5/1 and 3/1, both with
        // cvBaru's 1, in the order chosen.
        assertEquals(listOf("5/1", "3/1"), storedChoice())
    }

    // ------------------------------------------------------------------ CompleteActivity

    private val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "png", it) }
        .toByteArray()

    /**
     * These are granted in healthForm so the picker does not ask, and checked against the manifest
     * in j9HealthFormIsSentAndTheTestOpens.
     */
    private val photoPermissions = arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)

    private fun healthForm(n: Int): CompleteActivity {
        // Step 0, so only the licence choice is stored, as SelectSimActivity would leave it.
        applicant(n)
        shadowOf(app).grantPermissions(*photoPermissions)
        return Robolectric.buildActivity(CompleteActivity::class.java).setup().recreate().get().apply {
            etTinggi.setText("172")
            etBerat.setText("64")
            // Answers each yes/no question. tattoAda is the one Ada answer, and the form still
            // goes through with it in j9HealthFormIsSentAndTheTestOpens.
            listOf(tandaLahirTidak, tattoAda, cacatTidak, penyakitTidak, obatTidak).forEach { tap(it) }
        }
    }

    /** Taps a photo slot, then the picker's source; the gallery or the camera answers with [png]. */
    private fun CompleteActivity.photo(slot: View, camera: Boolean) {
        tap(slot)
        // The source dialog opens after the slot tap, so the test waits for it before tapping a
        // source.
        TestEnv.idleUntil("the picker dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        tapInDialog(if (camera) R.id.tvCamera else R.id.tvGallery)
        // The form starts the image picker for a result; this intent is kept so the picker's
        // answer can be routed back to the form.
        val toPicker = shadowOf(this).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, toPicker).setup().get()
        // The picker in turn starts the gallery or the camera for a result.
        val toSource = shadowOf(picker).nextStartedActivityForResult.intent
        // The camera app writes its photo to the file behind the picker's provider Uri.
        val answer = if (camera) Intent().also {
            ImagePickerFileProvider.fileFor(this, toSource.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.writeBytes(png)
        } else Intent().setData(Uri.fromFile(File.createTempFile("pick", ".png").apply { writeBytes(png) }))
        // The picker receives the source's answer: for the camera, the PNG is already in the
        // output file; for the gallery, the data is a file Uri to a temporary copy of the PNG.
        shadowOf(picker).receiveResult(toSource, Activity.RESULT_OK, answer)
        // The picker handles the answer before it finishes, so its result is read only once
        // isFinishing is true.
        TestEnv.idleUntil("the picked image") { picker.isFinishing }
        // The picker's result code and intent go back to the form as the answer to toPicker.
        shadowOf(this).receiveResult(toPicker, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Emptying the started-activity queue keeps the two picker launches from being read by a
        // later TestEnv.nextStarted, which should see the form's next screen.
        shadowOf(this).clearNextStartedActivities()
    }

    @Test
    fun j9HealthFormIsSentAndTheTestOpens() {
        // A device refuses, without a prompt, a runtime permission that the manifest does not declare.
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        // The declared check here and the grant in healthForm cover the same two permissions.
        assertTrue(declared.toList().containsAll(photoPermissions.toList()))
        // The device's last GPS fix, which the form sends with the health data.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = -6.9034; longitude = 107.6186 }
        // simulateLocation gives LocationManager this fix before the form is built, so the form
        // finds it as the last position.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        val screen = healthForm(1)
        screen.photo(screen.imgBadan, camera = false)
        screen.photo(screen.imgGigi, camera = true)
        tap(screen.cvNext)
        tapInDialog(R.id.tvYes)
        assertEquals(StartTestActivity::class.java.name, TestEnv.nextStarted(screen).component?.className)
        // The server records the last form posted to pengajuansim; its datakesehatan field holds
        // the health data as JSON, read back here as SendPersonalModel.
        val sent = Gson().fromJson(TestEnv.server.lastForm("pengajuansim")["datakesehatan"], SendPersonalModel::class.java)
        assertEquals("${fix.latitude},${fix.longitude}", "${sent.lat},${sent.lng}")
    }

    @Test
    fun j9FormChecksAndServerRefusal() {
        val screen = healthForm(2)
        val empty = screen.getString(R.string.form_kosong)
        // No teeth photo; then both photos but "Ada" for a condition, which empties its detail.
        screen.photo(screen.imgBadan, camera = false)
        // Only the body photo is set, so the form is refused as incomplete.
        assertEquals(empty, toastAfter(screen.cvNext))
        screen.photo(screen.imgGigi, camera = false)
        tap(screen.cacatAda)
        // Both photos are set now, but cacatAda with an empty detail still leaves the form
        // incomplete.
        assertEquals(empty, toastAfter(screen.cvNext))
        // The server refuses a height that is not a number: its message shows, the form stays.
        screen.etKetCacat.setText("Kaki kiri")
        screen.etTinggi.setText("-")
        tap(screen.cvNext)
        // The record is cleared after the confirm dialog opens and before Yes, so the wait below
        // ends only on the toast from the server's reply.
        ShadowToast.reset()
        tapInDialog(R.id.tvYes)
        TestEnv.idleUntil("the server's answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Tinggi dan berat badan wajib diisi dengan angka", ShadowToast.getTextOfLatestToast())
        // A refused send leaves the form open for correction.
        assertFalse(screen.isFinishing)
    }

    // ------------------------------------------------------------------ StartTestActivity

    private fun startTest(n: Int): StartTestActivity {
        // Step 1 submits the health form, the step before the tests.
        applicant(n, step = 1)
        val screen = Robolectric.buildActivity(StartTestActivity::class.java).setup().recreate().get()
        tap(screen.cvStartTest)
        TestEnv.idleUntil("the sight questions") { screen.viewPenglihatan.visibility == View.VISIBLE }
        return screen
    }

    /** Answers the shown questions with the options (0..3) given, each confirmed; gives the score shown. */
    private fun StartTestActivity.answer(options: List<TextView>, next: View, vararg picks: Int): String {
        for (pick in picks) {
            tap(options[pick])
            // Each answer takes next and then Yes in the confirm dialog before the following
            // question shows.
            tap(next)
            tapInDialog(R.id.tvYes)
        }
        // The score view shows after the last pick; the result is tvBenar and tvSalah joined by a
        // space, such as 3 benar dari 3 soal.
        TestEnv.idleUntil("the score") { viewResultTest.visibility == View.VISIBLE }
        return "${tvBenar.text} ${tvSalah.text}"
    }

    private val StartTestActivity.sight get() = listOf(penglihatan_1, penglihatan_2, penglihatan_3, penglihatan_4)

    @Test
    fun j10BothTestsThenTheBill() {
        val screen = startTest(3)
        // The sight picks 1, 0, 2 score 3 of 3; the retry test changes only the second pick and
        // gets 2.
        assertEquals("3 benar dari 3 soal", screen.answer(screen.sight, screen.cvNextPenglihatan, 1, 0, 2))
        tap(screen.cvSelesai)
        TestEnv.idleUntil("the hearing questions") { screen.viewPendengaran.visibility == View.VISIBLE }
        // The question's sound is the server's media file (MediaPlayer is the host's).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:${TestEnv.server.port}/media/beep-2.wav"),
            ShadowMediaPlayer.MediaInfo(2000, 0))
        // The source was registered with a 2000 ms duration and no preparation delay; once the
        // screen prepares it, the seek bar's max takes that duration.
        tap(screen.imgPlay)
        TestEnv.idleUntil("the sound playing") { screen.seekBarAudio.max == 2000 }
        val hearing = with(screen) { listOf(pendengaran_1, pendengaran_2, pendengaran_3, pendengaran_4) }
        assertEquals("3 benar dari 3 soal", screen.answer(hearing, screen.cvNextPendengaran, 1, 2, 0))
        tap(screen.cvSelesai)
        // After the hearing score, cvSelesai opens the bill, carrying the applicant's answers as
        // DATA_PENGAJUAN.
        val bill = TestEnv.nextStarted(screen)
        assertEquals(BillActivity::class.java.name, bill.component?.className)
        assertEquals("SIM A", bill.getParcelableExtra<DataJawabanPemohon>(BillActivity.DATA_PENGAJUAN)?.pengajuan)
    }

    @Test
    fun j10ScoredFromRightAndWrongAnswersAndRetried() {
        val screen = startTest(4)
        // Next with no option picked is refused with a toast.
        assertEquals(screen.getString(R.string.belum_menjawab), toastAfter(screen.cvNextPenglihatan))
        // 1, 1, 2 differs from the full-score picks 1, 0, 2 only in the second answer, so 2 of 3
        // are right.
        assertEquals("2 benar dari 3 soal", screen.answer(screen.sight, screen.cvNextPenglihatan, 1, 1, 2))
        tap(screen.cvUlangi)
        // A retry restarts at the first of three questions; the wait reads the counter text.
        TestEnv.idleUntil("the sight questions again") { screen.tvJmlPenglihatan.text.toString() == "Soal 1 dari 3" }
        // 3, 3, 3 matches none of 1, 0, 2, so the score is 0.
        assertEquals("0 benar dari 3 soal", screen.answer(screen.sight, screen.cvNextPenglihatan, 3, 3, 3))
    }

    // ------------------------------------------------------------------ BillActivity

    /** The bill as the test screen opens it, for an applicant who took both tests. */
    private fun bill(n: Int): BillActivity {
        // The extra is the step-2 answers from applicant(), the value that StartTestActivity puts
        // under DATA_PENGAJUAN.
        val intent = Intent(app, BillActivity::class.java).putExtra(BillActivity.DATA_PENGAJUAN, applicant(n, step = 2))
        return Robolectric.buildActivity(BillActivity::class.java, intent).setup().get()
    }

    /** Opens the location list, searches [name] and picks the one match. */
    private fun BillActivity.location(name: String) {
        tap(cvLoc)
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvItem)
        // The locations load asynchronously; three are expected before the search.
        TestEnv.idleUntil("the locations") { list.adapter!!.itemCount == 3 }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etSearch).setText(name)
        // The search filters as soon as the text is set, leaving the one match.
        assertEquals(1, list.adapter!!.itemCount)
        tapItem(list, 0)
    }

    /** Picks the day the date picker opens on (today), then the payment type, and confirms. */
    private fun BillActivity.pay(type: View): Intent {
        tap(cvDate)
        val picker = supportFragmentManager.findFragmentByTag("PrimeDatePickerBottomSheet")!!
        // PrimeDatePicker's root holds the selection bar, the DatePicker and the button row, in
        // that order. Child 1 of that row is OK, which reports the day the DatePicker shows:
        // today, unless a min or max bound moves it.
        tap(((picker.requireView() as ViewGroup).getChildAt(2) as ViewGroup).getChildAt(1))
        // The confirm bar shows once place, day and payment type are all chosen.
        assertEquals(View.GONE, cvBottom.visibility)
        tap(type)
        assertEquals(View.VISIBLE, cvBottom.visibility)
        tap(cvDone)
        tapInDialog(R.id.tvYes)
        // The started intent depends on the payment type: MainUser for cash, QrisActivity for
        // QRIS.
        return TestEnv.nextStarted(this)
    }

    @Test
    fun j11CashBookingReturnsToMain() {
        val screen = bill(5)
        // The NIK is 327301600600000 followed by n, so applicant 5 shows 3273016006000005.
        assertEquals("NIK 3273016006000005", screen.tvNIK.text.toString())
        screen.location("semarang")
        assertEquals(MainUser::class.java.name, screen.pay(screen.cvTunai).component?.className)
        assertEquals(screen.getString(R.string.save_berhasil), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun j11FeeRowsDiscountAndQris() {
        val screen = bill(6)
        // Gives the visibility of the admin, registration, discount and discount-note rows, in
        // that order.
        val rows = { listOf(screen.layAdmin, screen.layReg, screen.layDisc, screen.tvKetDisc).map { it.visibility == View.VISIBLE } }
        screen.location("kabupaten")
        // At the kabupaten place there is an admin fee and a student discount, and no registration
        // row.
        assertEquals(listOf(true, false, true, true), rows())
        assertEquals(listOf("Diskon Pelajar", "- Rp. 10,000", "Rp. 65,000"),
            listOf(screen.tvDisc, screen.tvNominalDisc, screen.tvTotal).map { it.text.toString() })
        // Another place: no discount, a registration fee row; then a group price, one row for all.
        screen.location("kota bandung")
        assertEquals(listOf(true, true, false, false), rows())
        assertEquals("Rp. 90,000", screen.tvTotal.text.toString())
        screen.location("semarang")
        assertEquals(listOf(false, false, false, false), rows())
        assertEquals("Rp. 85,000", screen.tvBiayaTes.text.toString())
        val next = screen.pay(screen.cvQris)
        assertEquals(QrisActivity::class.java.name, next.component?.className)
        // QRIS gets the amount as plain digits, 85000, not as the shown Rp. 85,000.
        assertEquals("85000", next.getStringExtra("qrisAmount"))
        // qrisReg must begin with REG.
        assertEquals(true, next.getStringExtra("qrisReg")?.startsWith("REG"))
    }
}
