// Ad stand-in for TogetherAd's splash: shows a plain placeholder with the custom skip view counting down
// from 5 seconds, then reports the ad dismissed. Real ads cannot run here.
package com.ifmvo.togetherad.core.helper

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.ifmvo.togetherad.core.listener.SplashListener
import com.ifmvo.togetherad.csj.provider.CsjProvider

object AdHelperSplash {

    /** Each inited provider type's placement ids by alias, filled by the provider's init. */
    internal val idMaps = HashMap<String, Map<String, String?>>()

    fun show(activity: Activity, alias: String, ratioMap: Map<String, Int>, container: ViewGroup, listener: SplashListener) {
        // This takes the first provider that has a positive ratio and an id for alias, not
        // TogetherAd's random pick weighted by ratio.
        val type = ratioMap.keys.firstOrNull { ratioMap[it]!! > 0 && !idMaps[it]?.get(alias).isNullOrEmpty() }
        if (type == null) {
            listener.onAdFailedAll("没有可用的开屏广告: $alias")
            return
        }
        listener.onAdStartRequest(type)
        listener.onAdLoaded(type)
        container.addView(TextView(activity).apply {
            text = "AD"
            gravity = Gravity.CENTER
            setBackgroundColor(Color.LTGRAY)
        }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val skipView = CsjProvider.Splash.customSkipView
        skipView?.let { container.addView(it.onCreateSkipView(activity), it.getLayoutParams()) }
        listener.onAdExposure(type)

        val handler = Handler(Looper.getMainLooper())
        var second = 5
        object : Runnable {
            override fun run() {
                if (second == 0) {
                    listener.onAdDismissed(type)
                } else {
                    skipView?.handleTime(second--)
                    handler.postDelayed(this, 1000)
                }
            }
        }.run()
    }
}
