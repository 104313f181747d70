/*
 * Holds the alias keys used to map ad slots to placement ids.
 */
package com.api.common.ad.constant

object TogetherAdAlias {

    /** 开屏广告 */
    const val AD_SPLASH = "ad_splash"

    /** 激励广告 */
    const val AD_REWARD = "ad_reward" // 激励广告

}
