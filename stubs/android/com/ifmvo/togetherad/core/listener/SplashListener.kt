// Ad stand-in for TogetherAd: the events of a splash ad.
package com.ifmvo.togetherad.core.listener

interface SplashListener {
    fun onAdStartRequest(providerType: String)
    fun onAdFailed(providerType: String, failedMsg: String?)
    fun onAdFailedAll(msg: String?)
    fun onAdLoaded(providerType: String)
    fun onAdExposure(providerType: String)
    fun onAdClicked(providerType: String)
    fun onAdDismissed(providerType: String)
}
