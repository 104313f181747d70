// Ad stand-in for TogetherAd: the screen size helpers.
package com.ifmvo.togetherad.core.utils

import android.content.Context

object ScreenUtil {
    fun getDisplayMetricsWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getDisplayMetricsHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
