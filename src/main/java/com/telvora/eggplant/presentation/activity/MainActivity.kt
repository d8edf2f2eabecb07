/*
 * Runs the main screen: a pager with two pages, the home page at index 0 and the works page at
 * index 1, plus two tab views and a camera button. Swiping is switched off, so each page change
 * comes from a tab click. A tab click sets the pager's current item and then calls updateTab,
 * which sets each tab's highlight from that item. The camera button logs a click event and then
 * opens the watermark camera through Router.
 */
package com.telvora.eggplant.presentation.activity

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.gyf.immersionbar.ImmersionBar
import com.ho.baselib.presentation.activity.BaseActivity
import com.ho.baselib.presentation.ext.onClick
import com.ho.profilelib.data.sensors.Sensors
import com.ho.profilelib.presentation.adapter.ViewPager2FragmentAdapter
import com.telvora.eggplant.R
import com.telvora.eggplant.databinding.ActivityMainBinding
import com.telvora.eggplant.presentation.fragment.HomeFragment
import com.telvora.eggplant.presentation.fragment.WorksFragment
import com.telvora.eggplant.route.Router

class MainActivity : BaseActivity(R.layout.activity_main) {

    private val binding: ActivityMainBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).statusBarDarkFont(true).init()
        initViews()
    }

    private fun initViews() {
        initViewPager()
        // The pager starts at item 0, so this first call highlights the home tab on launch.
        updateTab()
        binding.tabHome.onClick {
            binding.viewPager.currentItem = 0
            updateTab()
        }
        binding.tabWorks.onClick {
            binding.viewPager.currentItem = 1
            updateTab()
        }
        binding.btnCamera.onClick {
            Sensors.trackClick(
                elementName = "相机", pageName = "首页", className = javaClass.name
            )
            Router.toWatermarkCamera(this)
        }
    }

    /**
     * The highlight is read back from currentItem, not from the tab that was clicked. So this must
     * run after every change to currentItem, or the tabs will show the wrong page.
     */
    fun updateTab() {
        binding.tabHome.isSelected = binding.viewPager.currentItem == 0
        binding.tabWorks.isSelected = binding.viewPager.currentItem == 1
    }

    private fun initViewPager() {
        // With swiping off, the pager can only move through the tab handlers, and each of those
        // calls updateTab.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter =
            ViewPager2FragmentAdapter(this, mutableListOf(HomeFragment(), WorksFragment()))
    }
}
