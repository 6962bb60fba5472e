package com.lorratia.sim.ui.cashless

import com.lorratia.sim.TestEnv
import com.lorratia.sim.data.remote.ApiService
import com.lorratia.sim.data.remote.ServiceGenerator
import com.lorratia.sim.data.remote.raw.RegisterModel
import java.time.LocalDate
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.robolectric.RuntimeEnvironment

/** A booked, unpaid request of a new applicant on the local server. */
data class Bill(val userId: String, val no: String, val amount: String)

/**
 * Makes a [Bill] through the app's own ApiService (Retrofit, interceptors, token): sign-in, OTP,
 * registration, request, both tests and booking, as the earlier screens send them.
 */
@OptIn(DelicateCoroutinesApi::class)
fun newBill(n: Int): Bill {
    var out: Result<Bill>? = null
    GlobalScope.launch(Dispatchers.IO) {
        out = runCatching {
            val api = ServiceGenerator.createService(RuntimeEnvironment.getApplication(), ApiService::class.java)
            val id = api.login("payer$n@test.local", "uid-pay-$n", "", "Payer $n", "android", "fcm-$n").body()!!.data!!.id!!
            val phone = "0877700%05d".format(n)
            api.generateOTP(id, phone)
            api.autOTP(id, TestEnv.server.lastOtp(phone))
            api.register(RegisterModel(id, "3273770000%06d".format(n), "Payer $n", "1990-01-01", "1", "1", "A",
                "Jl. Uji", "32", "3273", "327301", "Bandung", "081200000000", "Saudara"))
            api.postPengajuanSIM("""[{"id_sim":"1","id_pengajuan":"1"}]""", """{"tinggi":170,"berat":60}""", id)
            val now = "${LocalDate.now()} 08:00:00"
            api.postJawaban("""[{"id_soal":"1","id_jawaban_result":"102"}]""", id, now, now, "0", "0")
            val req = api.postJawaban("""[{"id_soal":"4","id_jawaban_result":"402"}]""", id, now, now, "0", "0").body()!!.pemohon!!
            api.paymentPublic(req.id_kesehatan!!, LocalDate.now().toString(), "3273")
            Bill(id, req.no_pengajuan!!, api.getPending(id).body()!!.data!!.first().total_harga!!)
        }
    }
    TestEnv.idleUntil("a booked request") { out != null }
    return out!!.getOrThrow()
}
