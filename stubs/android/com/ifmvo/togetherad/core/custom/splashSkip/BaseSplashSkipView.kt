// Ad stand-in for TogetherAd: a custom skip view that a splash adds over its ad and counts down.
package com.ifmvo.togetherad.core.custom.splashSkip

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

abstract class BaseSplashSkipView {

    abstract fun onCreateSkipView(context: Context): View

    open fun getLayoutParams(): ViewGroup.LayoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        Gravity.TOP or Gravity.END
    )

    /** Called once a second with the seconds left. */
    open fun handleTime(second: Int) {}
}
