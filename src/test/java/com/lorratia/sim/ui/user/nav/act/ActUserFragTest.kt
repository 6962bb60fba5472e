package com.lorratia.sim.ui.user.nav.act

import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import com.lorratia.sim.ui.user.Applicant
import com.lorratia.sim.ui.user.main.MainUser
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActUserFragTest {

    @Test
    fun bothListsShowWhenTheTabOpens() {
        val a = Applicant("j14lists")
        a.verify(a.book())
        a.book()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = Robolectric.buildActivity(MainUser::class.java).setup().get()
        main.navigationBottom.selectedItemId = R.id.act_user
        TestEnv.idleUntil("both lists") {
            val host = main.supportFragmentManager.primaryNavigationFragment
            val act = host?.childFragmentManager?.primaryNavigationFragment as? ActUserFrag
            val lists = act?.childFragmentManager?.fragments.orEmpty()
            lists.size == 2 && lists.all { it.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 1 }
        }
    }
}
