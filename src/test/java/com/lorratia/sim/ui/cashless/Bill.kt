package com.lorratia.sim.ui.cashless

import com.lorratia.sim.ui.user.Applicant

/** A booked, unpaid request of a new applicant on the local server. */
data class Bill(val userId: String, val no: String, val amount: String)

/** Makes a [Bill] for a new applicant (not signed in on this device) through the app's own ApiService. */
fun newBill(n: Int): Bill {
    val a = Applicant("payer$n@test.local", "Payer $n", "3273770000%06d".format(n), "0877700%05d".format(n), signIn = false)
    a.book()
    val row = a.pending()
    return Bill(a.id, row.no_pengajuan!!, row.total_harga!!)
}
