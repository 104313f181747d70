package com.api.common.ui

import androidx.viewbinding.ViewBinding

/**
 * A page fragment: told when it is shown, and able to hand back itself.
 */
interface UIFragment<VB : ViewBinding> {

    fun onFragmentShow()

    /**
     * Lets callers reach the BaseFragment behind this interface without a cast.
     */
    fun currentFragment(): BaseFragment<VB>
}
