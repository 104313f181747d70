/*
 * Hosts the home and mine fragments in one container and shows exactly one at a time. Both are
 * added once on a fresh start, or taken back by tag after recreation. The bottom bar then swaps
 * which one is visible by hiding one and showing the other, instead of replacing them.
 */
package com.mh.quadarex.ui.acticity

import android.os.Bundle
import com.api.common.ui.BaseActivity
import com.quadarex.tuodan.R
import com.mh.quadarex.ui.app.databinding.ActivityMainBinding
import com.mh.quadarex.ui.fragment.HomeFragment
import com.mh.quadarex.ui.fragment.MineFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Both fields are set in initView before the bottom bar listener is attached, because the
     * listener hides and shows these same instances.
     */
    lateinit var mineFragment: MineFragment
    lateinit var homeFragment: HomeFragment

    override fun initView(binding: ActivityMainBinding, savedInstanceState: Bundle?): Boolean {
        super.initView(binding, savedInstanceState)
        // A recreated activity gets its restored fragments back by tag instead of adding copies.
        mineFragment = supportFragmentManager.findFragmentByTag("mine") as MineFragment? ?: MineFragment()
        homeFragment = supportFragmentManager.findFragmentByTag("home") as HomeFragment? ?: HomeFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Fragments restored after recreation are already attached, so only a fresh start adds
        // them, with the tags the lookups above search for.
        if (savedInstanceState == null) {
            fragmentTransaction.add(R.id.main_fragment, homeFragment, "home")
            fragmentTransaction.add(R.id.main_fragment, mineFragment, "mine")
        }
        // This hide and show runs on every initView call, so the home page is the visible one
        // again after recreation, whatever was showing before.
        fragmentTransaction.hide(mineFragment);
        fragmentTransaction.show(homeFragment)
        fragmentTransaction.commit()

        // item is the selected index: 0 shows home and 1 shows mine. Any other index changes
        // nothing. Each selection commits its own transaction.
        binding.bottomBar.setOnItemSelectedListener { item ->
            when (item) {
                0 -> supportFragmentManager.beginTransaction().hide(mineFragment)
                    .show(homeFragment).commit();
                1 -> supportFragmentManager.beginTransaction().hide(homeFragment)
                    .show(mineFragment).commit();
            }
        }
        return true
    }


    override fun loadData() {
        super.loadData()
    }
}
