/*
 * Drives RegisterActivity through LoginSteps and TestEnv against the local server. A new user
 * fills the form, picks region, birthplace and job from list dialogs filled by the server, chooses
 * sex and blood type in radio dialogs, sets a birth date, and saves into MainUser. An applicant
 * opened in edit mode sees the stored profile spread back over the fields and saves it. The form's
 * checks refuse a short NIK and an empty field. Dialogs are reached through ShadowDialog's latest
 * dialog, so each step must open its own dialog before reading from it.
 */
package com.lorratia.sim.ui.activity.login

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import com.lorratia.sim.ui.user.Applicant
import com.lorratia.sim.ui.user.main.MainUser
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {

    @Before
    fun server() {
        // Starts the shared local server before any screen calls it.
        TestEnv.server
    }

    /**
     * Closes the login screens that toRegister opened, so their sign-in listeners stop before the
     * next test.
     */
    @After
    fun close() = LoginSteps.closeAll()

    private fun text(reg: Activity, id: Int, value: String) = reg.findViewById<EditText>(id).setText(value)

    /**
     * Looks only in the most recent dialog, so it must follow the tap that opened that dialog.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    /** Opens a list picker and taps the item named [item] once the server's list is shown. */
    private fun pick(reg: Activity, field: Int, item: String) {
        LoginSteps.tap(reg, field)
        val rv = dialogView(R.id.rvItem) as RecyclerView
        var row: View? = null
        // The list fills from a network answer on another thread. Each pass advances the main
        // looper 50 ms and looks for a row showing the wanted text.
        TestEnv.idleUntil("$item in the list") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            row = rv.children.firstOrNull { it.findViewById<TextView>(R.id.tvItem).text == item }
            row != null
        }
        // First taps the first row right after new data and before layout, a tap the row ignores,
        // then lets the layout run. The real tap below must still pick the named item, which the
        // assertion checks.
        TestEnv.tapBeforeLayout(rv)
        // The row is looked up again after the relayout, because layout may have rebound the row
        // views.
        rv.children.first { it.findViewById<TextView>(R.id.tvItem).text == item }.performClick()
        assertEquals(item, reg.findViewById<TextView>(field).text.toString())
    }

    private fun save(reg: Activity) {
        LoginSteps.tap(reg, R.id.cvSave)
        // Confirms the save in the dialog that the tap opened.
        dialogView(R.id.tvYes).performClick()
    }

    @Test
    fun newUserRegistersThroughThePickers() {
        // Reaches the register screen as a new user through Google sign-in and the phone OTP.
        val reg = LoginSteps.toRegister("j4.register@example.test", "81230000401")
        text(reg, R.id.etNIK, "3273010101900401")
        text(reg, R.id.etNama, "Register Tester")
        text(reg, R.id.etTelpKerabat, "081299990401")
        text(reg, R.id.etHubKerabat, "Saudara")
        text(reg, R.id.etAlamat, "Jl. Merdeka 1")
        text(reg, R.id.etRT, "03")
        text(reg, R.id.etRW, "07")
        // Province, city and district are picked in that order.
        pick(reg, R.id.tvProv, "Jawa Barat")
        pick(reg, R.id.tvKabKota, "Kota Bandung")
        pick(reg, R.id.tvKec, "Sukasari")
        pick(reg, R.id.tvTmpLahir, "Kabupaten Bandung")
        pick(reg, R.id.tvPekerjaan, "Wiraswasta")
        // Sex is chosen in a radio dialog and confirmed with tvYes; blood type below works the
        // same way.
        LoginSteps.tap(reg, R.id.tvKelamin)
        (dialogView(R.id.perempuan) as RadioButton).isChecked = true
        dialogView(R.id.tvYes).performClick()
        LoginSteps.tap(reg, R.id.tvDarah)
        (dialogView(R.id.o) as RadioButton).isChecked = true
        dialogView(R.id.tvYes).performClick()

        // The birth date picker ends 17 years back.
        LoginSteps.tap(reg, R.id.tvTglLahir)
        // The date picker is the latest dialog opened by the tap.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val latest = Calendar.getInstance().apply { timeInMillis = picker.datePicker.maxDate }
        // maxDate lies 17 years back, so in a run during year Y the latest selectable year is Y -
        // 17.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 17, latest.get(Calendar.YEAR))
        // DatePickerDialog months are zero-based, so month index 8 is the ninth month.
        picker.updateDate(2001, 8, 5)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        // Lets the date listener run and fill the field before saving.
        shadowOf(Looper.getMainLooper()).idle()

        save(reg)
        // A successful registration opens MainUser and shows the register_berhasil toast.
        assertEquals(MainUser::class.java.name, TestEnv.nextStarted(reg).component?.className)
        assertEquals(reg.getString(R.string.register_berhasil), ShadowToast.getTextOfLatestToast())
    }

    /** An applicant registered through the app's ApiService, with the profile the edit screen loads. */
    private fun editScreenOf(email: String, phone: String, nik: String): RegisterActivity {
        val context = RuntimeEnvironment.getApplication()
        // Registers the applicant through the app's ApiService. The lambda fills the remaining
        // profile fields before storing, so the edit screen has every field to load.
        Applicant(email, "Edit Tester", nik, phone) {
            it.copy(tgl_lahir = "1995-03-04", is_sex = "Laki-laki", id_pekerjaan = "Wiraswasta", golongan_darah = "O",
                alamat = "Jl. Dago 5, RT 03, RW 07", tempat_lahir = "Kota Bandung", notelp_darurat = "081299990501", hubungan = "Kakak")
        }
        // IS_EDIT makes the screen load the stored profile and save it as an edit.
        val intent = Intent(context, RegisterActivity::class.java).putExtra(RegisterActivity.IS_EDIT, true)
        // The activity is recreated as a configuration change would do, and the test continues on
        // the new instance.
        val reg = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().recreate().get()
        // The profile arrives asynchronously; a filled NIK field signals that loading finished.
        TestEnv.idleUntil("the stored profile") { reg.findViewById<EditText>(R.id.etNIK).text.toString() == nik }
        return reg
    }

    @Test
    fun editLoadsTheProfileAndSaves() {
        val reg = editScreenOf("j5.edit@example.test", "081230000501", "3273010101950501")
        // The stored address "Jl. Dago 5, RT 03, RW 07" comes back split into the street, RT and
        // RW fields.
        assertEquals("Jl. Dago 5", reg.findViewById<EditText>(R.id.etAlamat).text.toString())
        assertEquals("03", reg.findViewById<EditText>(R.id.etRT).text.toString())
        assertEquals("07", reg.findViewById<EditText>(R.id.etRW).text.toString())
        assertEquals("Sukasari", reg.findViewById<TextView>(R.id.tvKec).text.toString())

        text(reg, R.id.etNama, "Edited Tester")
        save(reg)
        TestEnv.idleUntil("the save") { ShadowToast.getTextOfLatestToast() == reg.getString(R.string.save_berhasil) }
        // After a save in edit mode, the screen sets RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(reg).resultCode)
    }

    @Test
    fun theFormsChecks() {
        val reg = editScreenOf("j4.checks@example.test", "081230000402", "3273010101950402")
        // A 15-digit NIK is refused with nik_salah; the 16-digit NIK set next passes that check.
        text(reg, R.id.etNIK, "327301010195040")
        LoginSteps.tap(reg, R.id.cvSave)
        assertEquals(reg.getString(R.string.nik_salah), ShadowToast.getTextOfLatestToast())
        text(reg, R.id.etNIK, "3273010101950402")
        // With a valid NIK, an empty RW gives form_kosong.
        text(reg, R.id.etRW, "")
        LoginSteps.tap(reg, R.id.cvSave)
        assertEquals(reg.getString(R.string.form_kosong), ShadowToast.getTextOfLatestToast())
        // A new form without a chosen region is empty too.
        val fresh = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // A screen built without IS_EDIT has no region chosen, so tapping save there also gives
        // form_kosong.
        LoginSteps.tap(fresh, R.id.cvSave)
        assertEquals(fresh.getString(R.string.form_kosong), ShadowToast.getTextOfLatestToast())
    }
}
