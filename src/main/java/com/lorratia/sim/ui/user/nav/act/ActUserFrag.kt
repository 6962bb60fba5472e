/*
 * Hosts two tabbed child screens in a ViewPager and starts their first load once the view exists.
 * onViewCreated fills a TabAdapter, binds it to the pager and tab strip, then calls getData, which
 * fetches the tabs by position.
 */
package com.lorratia.sim.ui.user.nav.act

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.google.android.material.tabs.TabLayout
import com.lorratia.sim.R
import com.lorratia.sim.extensions.isNetworkAvailable
import com.lorratia.sim.ui.adapter.TabAdapter
import com.lorratia.sim.ui.base.BaseFragment
import com.lorratia.sim.ui.dialog.bottomSheetNoInternet
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ActUserFrag : BaseFragment() {

    @BindView(R.id.viewPager)
    lateinit var viewPager: ViewPager

    @BindView(R.id.tabLayout)
    lateinit var tabLayout: TabLayout

    private lateinit var adapter: TabAdapter

    private val viewModel: ActUserViewModel by viewModels()

    override fun layoutRes(): Int = R.layout.fragment_act_user

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = TabAdapter(childFragmentManager)
        adapter.addFragment(PendingFragment.newInstance(), this.resources.getString(R.string.permohonan))
        adapter.addFragment(VerifFragment.newInstance(), this.resources.getString(R.string.terverfikasi))

        viewPager.adapter = adapter
        // With two pages this limit keeps both tab fragments alive, so neither is torn down when
        // the user switches tabs.
        viewPager.offscreenPageLimit = adapter.count
        tabLayout.setupWithViewPager(viewPager)

        getData()
    }

    // Loads the first page of both tabs, or shows the no-internet sheet when offline.
    private fun getData() {
        // An IllegalStateException anywhere below is printed and the load is skipped instead of
        // crashing the fragment.
        try {
            // Indices follow the addFragment order above, so reordering those calls would break
            // these casts.
            val pending = adapter.getItem(0) as PendingFragment
            val verif = adapter.getItem(1) as VerifFragment
            val isOnline = context.isNetworkAvailable()
            if (isOnline){
                // Separate try blocks let the second tab still load if the first throws a
                // NullPointerException.
                try {
                    pending.firstGetData()
                } catch (e: NullPointerException){
                    e.printStackTrace()
                }
                try {
                    verif.firstGetData()
                } catch (e: NullPointerException){
                    e.printStackTrace()
                }
            } else {
                // The sheet is shown only while the fragment has a context, and only if the
                // builder returns one.
                context?.let { ctx ->
                    val bSheet = ctx.bottomSheetNoInternet(layoutInflater, 0)
                    bSheet?.show()
                }
            }
        } catch (e: IllegalStateException){
            e.printStackTrace()
        }

    }

    companion object {
        private const val TAG = "ActUserFrag"
    }
}
