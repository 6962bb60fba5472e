/*
 * Shows a two-tab pager whose first tab holds HandledFragment and whose second holds
 * NotHandledFragment. onViewCreated builds the adapter, keeps both pages alive, links the tabs to
 * the pager and then calls getData. getData starts each page's first load when the network is
 * available, and otherwise shows a no-internet bottom sheet. setTitle lets callers replace a tab's
 * text after creation.
 */
package com.lorratia.sim.ui.doctor.nav.act

import android.os.Bundle
import android.view.View
import butterknife.BindView
import com.google.android.material.tabs.TabLayout
import com.lorratia.sim.R
import com.lorratia.sim.extensions.isNetworkAvailable
import com.lorratia.sim.ui.adapter.TabAdapter
import com.lorratia.sim.ui.base.BaseFragment
import com.lorratia.sim.ui.dialog.bottomSheetNoInternet
import dagger.hilt.android.AndroidEntryPoint
import androidx.viewpager.widget.ViewPager

@AndroidEntryPoint
class ActDoctorFrag : BaseFragment() {

    @BindView(R.id.tabLayout)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.viewPager)
    lateinit var viewPager: ViewPager

    private lateinit var adapter: TabAdapter

    override fun layoutRes(): Int = R.layout.fragment_act_doctor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = TabAdapter(childFragmentManager)
        // Both titles start with a count of 0 in the string format; setTitle overwrites them
        // later.
        adapter.addFragment(HandledFragment.newInstance(), String.format(resources.getString(R.string.handled), 0))
        adapter.addFragment(NotHandledFragment.newInstance(), String.format(resources.getString(R.string.not_handled), 0))
        viewPager.adapter = adapter
        // The limit equals the page count (2), so neither page is destroyed when the user swipes
        // away from it.
        viewPager.offscreenPageLimit = adapter.count
        tabLayout.setupWithViewPager(viewPager)

        getData()
    }

    /**
     * Position 0 is the handled tab and 1 the not-handled tab; an index with no tab does nothing
     * because getTabAt returns null.
     */
    fun setTitle(position: Int, title: String) {
        tabLayout.getTabAt(position)?.text = title
    }

    private fun getData() {
        // These indices follow the addFragment order in onViewCreated; reordering those calls
        // makes these casts throw.
        val handled = adapter.getItem(0) as HandledFragment
        val notHandled = adapter.getItem(1) as NotHandledFragment

        if (context.isNetworkAvailable()) {
            try {
                handled.firstGetData()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
            // A separate try means an exception from the first page's load does not skip the
            // second page's load.
            try {
                notHandled.firstGetData()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        } else {
            context?.bottomSheetNoInternet(layoutInflater, 0)?.show()
        }
    }

    companion object {
        private const val TAG = "ActDoctorFrag"
    }
}
