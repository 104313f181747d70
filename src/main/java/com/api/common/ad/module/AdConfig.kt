/*
 * Contract for loading remote ad settings, then asking whether ads, the splash ad and splash
 * weights are available.
 */
package com.api.common.ad.module

import com.api.common.DataResult

import java.util.LinkedHashMap

interface AdConfig {

    // 加载广告配置
    suspend fun loadConfig(debug: Boolean = false): DataResult<Boolean>

    // 是否有可用广告
    fun hasAd(): Boolean

    // 是否显示开屏广告
    fun showKaiping(): Boolean

    // 获取开屏广告权重
    fun ratioMapSplash(): LinkedHashMap<String, Int>

}
