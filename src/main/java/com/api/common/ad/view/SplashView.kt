/*
 * Hosts a splash ad inside this FrameLayout and reports back once the ad is over. showAd installs
 * the custom skip view and asks the ad helper to show a splash under the AD_SPLASH alias, using
 * the config's ratio map. Dismissal and total failure both lead into one cleanup that empties the
 * container and calls the caller's callback. Window focus changes are passed on to the provider's
 * visibility hook.
 */
package com.api.common.ad.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.api.common.ad.constant.TogetherAdAlias
import com.api.common.ad.module.AdConfig
import com.ifmvo.togetherad.core.helper.AdHelperSplash
import com.ifmvo.togetherad.core.listener.SplashListener
import com.ifmvo.togetherad.csj.provider.CsjProvider

open class SplashView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * context must be an Activity, or the cast in the show call throws ClassCastException.
     */
    fun showAd(adConfig: AdConfig, result: () -> Unit) {
        // Removing the children first clears the ad views before control passes back to the
        // caller.
        val defer: () -> Unit = {
            removeAllViews()
            result()
        }

        // AD
        CsjProvider.Splash.customSkipView = AdSkipView()
        AdHelperSplash.show(context as Activity, TogetherAdAlias.AD_SPLASH, adConfig.ratioMapSplash(), this, object : SplashListener {
            override fun onAdDismissed(providerType: String) {
                // 关闭时触发
                defer()
            }

            // A single provider's failure does nothing here; only onAdFailedAll ends the splash.
            override fun onAdFailed(providerType: String, failedMsg: String?) {}
            override fun onAdFailedAll(msg: String?) {
                // 所有开屏广告加载失败时触发
                defer()
            }

            override fun onAdStartRequest(providerType: String) {}
            override fun onAdLoaded(providerType: String) {}
            override fun onAdExposure(providerType: String) {}
            override fun onAdClicked(providerType: String) {}
        })
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // customVisibleAction is nullable, so nothing happens until the provider sets it.
        CsjProvider.Splash.customVisibleAction?.invoke(hasWindowFocus)
    }
}
