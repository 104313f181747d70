/*
 * Lists the ad providers, each with its lowercase type string.
 */
package com.api.common.ad.constant

/**
 * 广告商
 */
enum class AdProviderType constructor(val type: String) {

    GDT("gdt"),CSJ("csj"),KS("ks")

}
