/*
 * Shows a two-tab screen with a themed toolbar. The tabs drive a ViewPager whose pages come from
 * QuadarexPageAdapter. The pager and the tabs are kept in step in both directions: swiping the
 * pager updates the selected tab, and selecting a tab moves the pager. The adapter takes its page
 * count from the tab layout, so the tabs must be added before the adapter is created.
 */
package com.mh.quadarex.ui.acticity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.api.common.categories.showWhiteBack
import com.api.common.ui.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.mh.quadarex.ui.adapter.QuadarexPageAdapter
import com.mh.quadarex.ui.app.databinding.ActivityMymangheBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyQuadarexActivity : Hilt_MyQuadarexActivity() {
    companion object {
        /**
         * The NEW_TASK flag lets callers start this screen from a non-activity context such as an
         * application context.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, MyQuadarexActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun initView(binding: ActivityMymangheBinding, savedInstanceState: Bundle?): Boolean {
        super.initView(binding, savedInstanceState)
        showWhiteBack()
        setTitle("我的盒子")
        // toolbarBinding may be null, in which case the safe calls skip the title colour and
        // background colour.
        toolbarBinding?.toolbarTitle?.setTextColor(
            ContextCompat.getColor(
                context,
                com.api.common.ad.R.color.white
            )
        )
        toolbarBinding?.toolbar?.setBackgroundColor(
            ContextCompat.getColor(
                context,
                com.obsarex.xbqcore.R.color.colorTheme
            )
        )
        // The order these tabs are added in sets their positions, 0 and 1. Those positions go to
        // the pager unchanged through tab.position.
        binding.tablayout.addTab(binding.tablayout.newTab().setText("我开的盒子"))
        binding.tablayout.addTab(binding.tablayout.newTab().setText("我留的盒子"))
        // tabCount is 2 at this point, since both tabs are already added. The count is read once
        // here, so tabs added later would not change the adapter.
        binding.viewPager.adapter =
            QuadarexPageAdapter(supportFragmentManager, binding.tablayout.tabCount)
        // Pager to tab: a swipe selects the matching tab.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tablayout))
        // Tab to pager: selecting a tab sets currentItem to its position. Unselect and reselect do
        // nothing.
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
        return true
    }

    override fun loadData() {
        super.loadData()
    }
}
