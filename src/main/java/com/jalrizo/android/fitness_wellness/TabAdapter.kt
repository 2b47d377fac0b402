/*
 * Backs a tabbed view pager by pairing each added fragment with its tab title. The pager reads the
 * page, the page count and the title from that list by position, and only the visible page reaches
 * the resumed state.
 */
package com.jalrizo.android.fitness_wellness

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import kotlin.Pair

class TabAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var fragments: ArrayList<Pair<Fragment, String>> = ArrayList()

    /**
     * Position must be below getCount, or the list lookup throws.
     */
    override fun getItem(i: Int): Fragment {
        return fragments[i].first
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragments[position].second
    }

    /**
     * The order of the calls sets the tab order, so tabs must be added before the pager asks for
     * pages.
     */
    fun addFragments(fragment: Fragment, tabName: String) {
        fragments.add(Pair(fragment, tabName))
    }

    fun clearFragementList() {
        fragments.clear()
    }
}
