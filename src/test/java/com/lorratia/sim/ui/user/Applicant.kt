package com.lorratia.sim.ui.user

import android.Manifest
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import com.lorratia.sim.data.remote.ApiPaymentQris
import com.lorratia.sim.data.remote.ApiService
import com.lorratia.sim.data.remote.ServiceGenerator
import com.lorratia.sim.data.remote.raw.RegisterModel
import com.lorratia.sim.data.remote.response.DataJawabanPemohon
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.user.main.MainUser
import com.lorratia.sim.ui.user.nav.act.ActUserFrag
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * An applicant signed up on the local server through the app's ApiService (sign-in, OTP, registration);
 * with [signIn], saved as LoginActivity saves one. Every test gives its own email, NIK and phone.
 */
class Applicant(
    val email: String, val name: String, val nik: String, phone: String, signIn: Boolean = true,
    profile: (RegisterModel) -> RegisterModel = { it },
) {
    private val app = RuntimeEnvironment.getApplication()
    private val api = ServiceGenerator.createService(app, ApiService::class.java)
    val id: String = runBlocking {
        val id = api.login(email, "uid-$email", "", name, "android", "fcm-$nik").body()!!.data!!.id!!
        api.generateOTP(id, phone)
        ok(api.autOTP(id, TestEnv.server.lastOtp(phone)).body()?.status)
        ok(api.register(profile(RegisterModel(id, nik, name, "1990-01-01", "1", "1", "A", "Jl. Uji 1", "32",
            "3273", "327301", "Bandung", "081299999999", "Saudara"))).body()?.status)
        id
    }

    /** An applicant named after [tag], signed in. */
    constructor(tag: String) : this("pemohon.$tag@example.test", "Pemohon $tag", "327301" + digits(tag), "08" + digits(tag))

    init {
        if (signIn) {
            DataPreference.setEmail(app, email)
            DataPreference.setName(app, name)
            DataPreference.setID(app, id)
            LocalePreference.setIsUser(app, 0)
            LocalePreference.setIsLogin(app)
        }
    }

    /** Sends the licence choice [sims] and the health form [health], as CompleteActivity does. */
    fun submit(sims: String = SIM_A, health: String = """{"tinggi":"170","berat":"60"}""") =
        runBlocking { ok(api.postPengajuanSIM(sims, health, id).body()?.status) }

    /** Both tests answered right, as StartTestActivity sends them; the request as the last answer gives it. */
    fun answer(): DataJawabanPemohon = runBlocking {
        listOf("1" to "102", "4" to "402").map { (q, a) ->
            api.postJawaban("""[{"id_soal":"$q","id_jawaban_result":"$a"}]""", id, "", "", "0", "0").body()!!.pemohon!!
        }.last()
    }

    /** A request sent, both tests answered and today booked in Bandung (then [paid] if so); its id_kesehatan. */
    fun book(sims: String = SIM_A, health: String = """{"tinggi":"170","berat":"60"}""", paid: Boolean = false): String {
        submit(sims, health)
        val kes = answer().id_kesehatan!!
        runBlocking { ok(api.paymentPublic(kes, LocalDate.now().toString(), "3273").body()?.status) }
        if (paid) TestEnv.server.markPaid(kes)
        return kes
    }

    /** The first pending row, as PendingFragment gets it. */
    fun pending() = runBlocking { api.getPending(id).body()!!.data!!.first() }

    /** The request's QR, as the applicant's detail screen shows it. */
    fun qr(idKesehatan: String): String = runBlocking { api.getQR(idKesehatan, "0", "0").body()!!.qr!! }

    /** A QRIS bill for the pending request, as QrisActivity asks the gateway for one. */
    fun qris() = runBlocking {
        val row = pending()
        ServiceGenerator.createServicePaymentQris(app, ApiPaymentQris::class.java)
            .getQrPayment(row.no_pengajuan!!, row.total_harga!!, "fcm").body()!!
    }

    companion object {
        const val SIM_A = """[{"id_sim":"1","id_pengajuan":"1"}]"""

        /** Doctor 9001 examines the request and gives the final result "meets" with [note]. */
        fun verify(idKesehatan: String, note: String = "Sehat") = runBlocking {
            val api = ServiceGenerator.createService(RuntimeEnvironment.getApplication(), ApiService::class.java)
            ok(api.verifDoctor("120/80", "80", "0", "", "6/6", "6/6", "0", "", "0", "", "9001", idKesehatan, "{}").body()?.status)
            ok(api.finalResult(idKesehatan, "9001", "1", note).body()?.status)
        }

        private fun ok(status: Int?) = assertEquals(1, status)
        private fun digits(tag: String) = tag.hashCode().toUInt().toString().padStart(10, '0').takeLast(10)
    }
}

/** MainUser as the splash opens it for the signed-in applicant (permissions granted), on [tab]; [rotate]d once if asked. */
fun openMainUser(tab: Int, rotate: Boolean = false): MainUser {
    ShadowLooper.idleMainLooper() // the splash's wait, in which the app start's push token is stored
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val main = TestEnv.open(Intent(RuntimeEnvironment.getApplication(), MainUser::class.java), rotate) as MainUser
    main.navigationBottom.selectedItemId = tab
    ShadowLooper.idleMainLooper()
    return main
}

/** The fragment the selected tab shows. */
val MainUser.tab: Fragment?
    get() = supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

/** The activity tab's list of the given page (0 pending, 1 verified) once it shows [rows] rows. */
fun MainUser.actList(page: Int, rows: Int): RecyclerView {
    navigationBottom.selectedItemId = R.id.act_user
    var list: RecyclerView? = null
    TestEnv.idleUntil("the list of page $page") {
        list = (tab as? ActUserFrag)?.childFragmentManager?.fragments?.getOrNull(page)?.view?.findViewById(R.id.recyclerView)
        list?.childCount == rows
    }
    return list!!
}
