package com.lorratia.sim.ui.user

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import com.lorratia.sim.data.remote.ApiPaymentQris
import com.lorratia.sim.data.remote.ApiService
import com.lorratia.sim.data.remote.ServiceGenerator
import com.lorratia.sim.data.remote.raw.RegisterModel
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.user.main.MainUser
import com.lorratia.sim.ui.user.nav.act.ActUserFrag
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** An applicant signed up on the local server through the app's ApiService, saved as LoginActivity saves one. */
class Applicant(tag: String) {
    private val app = RuntimeEnvironment.getApplication()
    private val api = ServiceGenerator.createService(app, ApiService::class.java)
    val email = "pemohon.$tag@example.test"
    val name = "Pemohon $tag"
    val id: String

    init {
        val n = tag.hashCode().toUInt().toString().padStart(10, '0').takeLast(10)
        id = runBlocking {
            val id = api.login(email, "uid-$tag", "", name, "android", "fcm-$tag").body()!!.data!!.id!!
            api.generateOTP(id, "08$n")
            ok(api.autOTP(id, TestEnv.server.lastOtp("08$n")).body()?.status)
            ok(api.register(RegisterModel(id, "327301$n", name, "1990-01-01", "1", "1", "A", "Jl. Uji 1", "32",
                "3273", "327301", "Bandung", "081299999999", "Saudara")).body()?.status)
            id
        }
        DataPreference.setEmail(app, email)
        DataPreference.setName(app, name)
        DataPreference.setID(app, id)
        LocalePreference.setIsUser(app, 0)
        LocalePreference.setIsLogin(app)
    }

    /** A request with both tests answered and a place and day booked; its id_kesehatan. */
    fun book(): String = runBlocking {
        ok(api.postPengajuanSIM("""[{"id_sim":"1","id_pengajuan":"1"}]""", """{"tinggi":"170","berat":"60"}""", id).body()?.status)
        api.postJawaban("""[{"id_soal":"1","id_jawaban_result":"102"}]""", id, "", "", "0", "0")
        val req = api.postJawaban("""[{"id_soal":"4","id_jawaban_result":"402"}]""", id, "", "", "0", "0").body()!!.pemohon!!
        ok(api.paymentPublic(req.id_kesehatan!!, LocalDate.now().toString(), "3273").body()?.status)
        req.id_kesehatan!!
    }

    /** Doctor 9001 examines the request and gives the final result. */
    fun verify(idKesehatan: String) = runBlocking {
        ok(api.verifDoctor("120/80", "80", "0", "", "6/6", "6/6", "0", "", "0", "", "9001", idKesehatan, "{}").body()?.status)
        ok(api.finalResult(idKesehatan, "9001", "1", "Sehat").body()?.status)
    }

    /** The first pending row, as PendingFragment gets it. */
    fun pending() = runBlocking { api.getPending(id).body()!!.data!!.first() }

    /** A QRIS bill for the pending request, as QrisActivity asks the gateway for one. */
    fun qris() = runBlocking {
        val row = pending()
        ServiceGenerator.createServicePaymentQris(app, ApiPaymentQris::class.java)
            .getQrPayment(row.no_pengajuan!!, row.total_harga!!, "fcm").body()!!
    }

    private fun ok(status: Int?) = assertEquals(1, status)
}

/** MainUser as the launcher opens it for the signed-in applicant (permissions granted), on [tab]. */
fun openMainUser(tab: Int): MainUser {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val main = Robolectric.buildActivity(MainUser::class.java).setup().get()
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
