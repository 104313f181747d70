// Ad stand-in for TogetherAd's CSJ provider: the splash settings the app sets and reads.
package com.ifmvo.togetherad.csj.provider

import com.ifmvo.togetherad.core.custom.splashSkip.BaseSplashSkipView

class CsjProvider {
    object Splash {
        var customSkipView: BaseSplashSkipView? = null

        var customVisibleAction: ((Boolean) -> Unit)? = null

        /** The image size asked of the real SDK; the placeholder splash fills its container instead. */
        fun setImageAcceptedSize(width: Int, height: Int) {}
    }
}
