/*
 * Backs a ViewPager with fragments and tab titles held in two lists that addFragment fills.
 * getItem and getCount read the fragment list, and getPageTitle reads the title list at the same
 * index. addFragment skips a null fragment or a null title independently, so the lists line up by
 * index only when both are given.
 */
package com.lorratia.sim.ui.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TabAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private val mFragmentList: ArrayList<Fragment> = ArrayList()
    private val mFragmentTitleList: ArrayList<String> = ArrayList()

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    fun addFragment(fragment: Fragment?, title: String?) {
        if (fragment != null) {
            mFragmentList.add(fragment)
        }
        if (title != null) {
            mFragmentTitleList.add(title)
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mFragmentTitleList[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
    }
}
