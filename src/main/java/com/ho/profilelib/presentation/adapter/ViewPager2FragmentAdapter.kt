/*
 * Feeds a fixed list of already-built fragments to a ViewPager2; the page count is the list size.
 */
package com.ho.profilelib.presentation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One page per given fragment, in the given order.
 */
class ViewPager2FragmentAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Hands back the same prebuilt instance for a position rather than creating a new fragment.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
