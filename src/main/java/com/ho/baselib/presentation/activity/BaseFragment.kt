/*
 * A Fragment whose view is inflated from the layout id passed to its constructor.
 */
package com.ho.baselib.presentation.activity

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId)
