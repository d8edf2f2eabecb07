/*
 * An activity that inflates the given layout, with a helper that swaps the fragment shown in a
 * container.
 */
package com.ho.baselib.presentation.activity

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

abstract class BaseActivity(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId) {

    fun changeFragment(@IdRes containerId: Int, fragment: Fragment) {
        // commitAllowingStateLoss does not throw after the state has been saved, but the change
        // can be lost if the activity is later restored.
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }
}
