/*
 * Supplies a pager with num pages. Position 0 gets the open-history fragment and position 1 the
 * put-history fragment, and each one is kept in a map so getItem returns the same instance for a
 * position.
 */
package com.mh.quadarex.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.mh.quadarex.ui.fragment.OpenHistoryFragment
import com.mh.quadarex.ui.fragment.PutHistoryFragment

class QuadarexPageAdapter(fm: FragmentManager?, private val num: Int) : FragmentPagerAdapter(
    fm!!
) {
    private val mFragmentHashMap = HashMap<Int, Fragment?>()
    override fun getItem(position: Int): Fragment {
        return createFragment(position)!!
    }

    override fun getCount(): Int {
        return num
    }

    private fun createFragment(pos: Int): Fragment? {
        var fragment = mFragmentHashMap[pos]
        if (fragment == null) {
            // Only positions 0 and 1 get a fragment. Any other position leaves null, which the !!
            // in getItem turns into an exception, so num must be at most 2.
            when (pos) {
                0 -> {
                    fragment = OpenHistoryFragment()
                }
                1 -> {
                    fragment = PutHistoryFragment()
                }
            }
            mFragmentHashMap[pos] = fragment
        }
        return fragment
    }

}
