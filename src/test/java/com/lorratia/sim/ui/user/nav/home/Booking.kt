package com.lorratia.sim.ui.user.nav.home

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lorratia.sim.TestEnv
import com.lorratia.sim.data.remote.ApiService
import com.lorratia.sim.data.remote.ServiceGenerator
import com.lorratia.sim.data.remote.model.SendJawaban
import com.lorratia.sim.data.remote.model.SendPersonalModel
import com.lorratia.sim.data.remote.model.SendSimData
import com.lorratia.sim.data.remote.raw.RegisterModel
import com.lorratia.sim.data.remote.response.DataJawabanPemohon
import com.lorratia.sim.data.repository.MixRepository
import com.lorratia.sim.extensions.State
import com.lorratia.sim.prefs.DataPreference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** What the booking tests share: taps, and an applicant brought to a step through the app's repository. */
object Booking {

    init {
        TestEnv.server // started before a screen makes its first call
    }

    /** The app, online: its active network has internet, as a device's Wi-Fi has (Robolectric's has none). */
    val app: Application
        get() = RuntimeEnvironment.getApplication().also {
            val cm = it.getSystemService(ConnectivityManager::class.java)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
                .also { c -> shadowOf(c).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        }

    fun tapItem(list: RecyclerView, i: Int) {
        layout(list)
        list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        TestEnv.idleUntil("the tap handled") { true }
        layout(list)
    }

    fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 2000, 2000)
    }

    /**
     * A tap, then the main looper runs 0.6 s on (ButterKnife takes one tap per pass of the looper;
     * several buttons act 550 ms after the tap).
     */
    fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    fun tapInDialog(id: Int) = tap(ShadowDialog.getLatestDialog().findViewById(id))

    private fun <T> call(flow: Flow<State<T>>): T = runBlocking {
        when (val s = flow.first { it !is State.Loading }) {
            is State.Success -> s.data
            else -> error("$s")
        }
    }

    /**
     * A registered applicant (login, OTP, register) saved as the login screen saves it; with
     * [submitted] its licence choice and health form are sent, with [tested] its two tests too.
     */
    fun applicant(n: Int, submitted: Boolean = false, tested: Boolean = false): DataJawabanPemohon? {
        val repo = MixRepository(ServiceGenerator.createService(app, ApiService::class.java))
        val id = call(repo.login("booking$n@example.com", "uid$n", "", "Booking $n", null)).data!!.id!!
        val phone = "0812606000$n"
        call(repo.generateOTP(id, phone))
        call(repo.authOTP(id, TestEnv.server.lastOtp(phone)))
        call(repo.register(RegisterModel(id, "32730160060000$n".padEnd(16, '0').take(16), "Booking $n", "1990-01-01", "1", "1",
            "A", "Jl. Uji", "32", "3273", "327301", "3273", "081200000000", "Saudara")))
        DataPreference.setID(app, id)
        DataPreference.setName(app, "Booking $n")
        val sims = Gson().toJson(listOf(SendSimData(id, "1", "1", "1")))
        DataPreference.setDataSim(app, sims)
        if (!submitted) return null
        val form = SendPersonalModel(id, "170", "60", "-", "0", "0", "-", "0", "-", "0", "0", "0", "AAAA", "AAAA")
        check(call(repo.postPengajuanSIM(sims, Gson().toJson(form), id)).status == 1)
        if (!tested) return null
        var pemohon: DataJawabanPemohon? = null
        for ((soal, jawaban) in listOf("1" to "102", "4" to "402")) {
            val answer = Gson().toJson(listOf(SendJawaban(jawaban, id, null, soal, "2024-01-01 10:00:00")))
            pemohon = call(repo.postJawaban(answer, id, "2024-01-01 10:00:00", "2024-01-01 10:01:00", "0", "0")).pemohon
        }
        return pemohon
    }
}
