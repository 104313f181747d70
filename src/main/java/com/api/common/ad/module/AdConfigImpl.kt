/*
 * Loads remote ad settings, starts the configured ad SDK and records whether it came up, so the
 * app can ask if ads can be shown. loadConfig caches coordinates looked up from the IP, then
 * fetches config entries, caches them and hands them to AdNetConfig before calling initAd. initAd
 * sets up the CSJ or GDT library, blocks until the SDK reports back or INIT_MAX_TIME passes, and
 * then swaps the result into hadAd. hasAd, showKaiping and ratioMapSplash read that state, so
 * before loadConfig succeeds hasAd is false.
 */
package com.api.common.ad.module

import android.content.Context

import com.api.common.DataResult
import com.api.common.ad.config.AdNetConfig
import com.api.common.ad.constant.AdProviderType
import com.api.common.ad.constant.TogetherAdAlias
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.categories.getAppName
import com.api.common.categories.toLower
import com.api.common.network.CommonNetwork
import com.api.common.ui
import com.api.common.util.IdUtils
import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.obsarex.xbqcore.net.BaseDto
import com.obsarex.xbqcore.net.HttpUtils
import com.obsarex.xbqcore.net.common.CommonApiService
import com.ifmvo.togetherad.core.utils.ScreenUtil
import com.ifmvo.togetherad.csj.TogetherAdCsj
import com.ifmvo.togetherad.csj.provider.CsjProvider
import com.ifmvo.togetherad.gdt.TogetherAdGdt

import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class AdConfigImpl constructor(
    val context: Context,
    val cache: CommonCache,
    val network: CommonNetwork
) : AdConfig {

    /**
     * Feeds the CSJ SDK the coordinates cached by loadConfig, with 0.0 returned when none have
     * been stored yet.
     */
    val locationProvider: LocationProvider = object : LocationProvider {
        override fun getLatitude(): Double {
            return cache.get(KEY_LAT, 0.0)
        }

        override fun getLongitude(): Double {
            return cache.get(KEY_LNG, 0.0)
        }
    }
    private val customController: TTCustomController = object : TTCustomController() {
        override fun isCanUseLocation(): Boolean {
            // If either coordinate is 0.0 it counts as not located and the SDK default applies;
            // once both are set, location use is reported as off.
            return if (locationProvider.latitude == 0.0 || locationProvider.longitude == 0.0) {
                // 未获取到经纬度
                super.isCanUseLocation()
            } else {
                false
            }
        }

        override fun getTTLocation(): LocationProvider {
            return locationProvider
        }

        override fun isCanUsePhoneState(): Boolean {
            return false
        }

        override fun alist(): Boolean {
            return super.alist()
        }

        override fun getDevImei(): String {
            // 使用唯一id代替imei
            return IdUtils.getUniqueId()
        }

        override fun isCanUseWifiState(): Boolean {
            return super.isCanUseWifiState()
        }

        override fun isCanUseWriteExternal(): Boolean {
            return super.isCanUseWriteExternal()
        }

        // Reports the same unique id as getDevImei, so both identifiers match.
        override fun getDevOaid(): String {
            return IdUtils.getUniqueId()
        }
    }

    override suspend fun loadConfig(debug: Boolean): DataResult<Boolean> {
        return await {
            // 获取经纬度坐标，用于广告定位
            val location = network.ip2Address()
            if (location is DataResult.Success) {
                cache.set(KEY_LAT, location.data.lat)
                cache.set(KEY_LNG, location.data.lng)
            }
            // 广告参数配置
            val dataResponse = runCatching { HttpUtils.getService(CommonApiService::class.java).configs(BaseDto()) }.getOrNull()
            if (dataResponse != null && dataResponse.data != null) {
                // 保存所有配置信息
                dataResponse.data?.forEach { item ->
                    cache.set(item.key, item.value ?: "")
                }
                // 保存广告配置信息
                AdNetConfig.configData = dataResponse.data!!
                // configData is set first because initAd reads the provider type, app id and slot
                // ids from AdNetConfig; this call may block up to INIT_MAX_TIME.
                initAd(debug)
                DataResult.Success(true)
            } else {
                // A null response gives the generic network error text; a response without data
                // gives its own message, falling back to the same text when that is null.
                DataResult.Error("-1", dataResponse?.message ?: "网络错误")
            }
        }
    }

    override fun hasAd(): Boolean {
        // True when at least one provider finished init successfully.
        return hadAd.containsValue(true)
    }

    override fun showKaiping(): Boolean {
        return hasAd() && AdNetConfig.showKaiping()
    }

    /**
     * Returns a copy, so callers can change the map without touching splashRatios.
     */
    override fun ratioMapSplash(): LinkedHashMap<String, Int> {
        val sp = LinkedHashMap<String, Int>()
        splashRatios.forEach {
            sp[it.key] = it.value
        }
        return sp
    }

    private val splashRatios: LinkedHashMap<String, Int> = LinkedHashMap()
    /**
     * Init result per provider type, replaced as a whole after each initAd wait.
     */
    private val hadAd = ConcurrentHashMap<String, Boolean>()
    private fun initAd(debug: Boolean) {
        val tmp = ConcurrentHashMap<String, Boolean>()
        // Starts at 1 for the single provider being set up; each branch drops it to 0 once its
        // result is known, which ends the wait loop.
        val sum = AtomicInteger(1)
        val config = AdNetConfig
        splashRatios[config.type] = 1
        // Matching uses the lowercased type, e.g. "CSJ" becomes "csj", while result keys keep the
        // type as configured; "ks" has no branch and falls to else.
        when (config.type.toLower()) {
            AdProviderType.CSJ.type -> {
                TogetherAdCsj.setInitCallback(object : TTAdSdk.InitCallback {
                    override fun success() {
                        // The callback may run on another thread; tmp is written before sum
                        // drops, so the wait below never ends ahead of it.
                        tmp[config.type] = true
                        sum.decrementAndGet()
                    }

                    override fun fail(code: Int, msg: String?) {
                        tmp[config.type] = false
                        sum.decrementAndGet()
                    }
                })
                // 配置csj广告初始化参数
                TogetherAdCsj.setDebug(debug)
                TogetherAdCsj.setUseTextureView(true)
                TogetherAdCsj.setCustomController(customController)
                CsjProvider.Splash.setImageAcceptedSize(
                    ScreenUtil.getDisplayMetricsWidth(context),
                    ScreenUtil.getDisplayMetricsHeight(context)
                )

                // 设置广告位id
                TogetherAdCsj.setIdMapCsj(
                    mutableMapOf(
                        TogetherAdAlias.AD_SPLASH to config.kpId,
                        TogetherAdAlias.AD_REWARD to config.jlspId
                    )
                )
                // 在主线程初始化togetherad广告库
                ui {
                    TogetherAdCsj.init(context, config.type, config.appId, context.getAppName())
                }
            }
            AdProviderType.GDT.type -> {
                // 初始化togetherad广告库
                TogetherAdGdt.init(context, config.type, config.appId)
                TogetherAdGdt.setIdMapGDT(
                    mutableMapOf(
                        TogetherAdAlias.AD_SPLASH to config.kpId,
                        TogetherAdAlias.AD_REWARD to config.jlspId
                    )
                )
                // GDT init counts as done at once, so the loop below exits without sleeping.
                sum.decrementAndGet()
                tmp[config.type] = true
            }
            else -> {
                // Unknown types are marked unavailable without waiting.
                sum.decrementAndGet()
                tmp[config.type] = false
            }
        }
        // 等待广告初始化结束，最长等待INIT_MAX_TIME毫秒
        val begin = System.currentTimeMillis()
        // Polls every 10 ms, so about 300 passes at most over 3000 ms, with the calling thread
        // blocked throughout; if CSJ never calls back, tmp stays empty and hasAd becomes false.
        while (sum.get() > 0 && System.currentTimeMillis() - begin < INIT_MAX_TIME) {
            Thread.sleep(10)
        }
        hadAd.clear()
        hadAd.putAll(tmp)
    }

    companion object {

        const val KEY_LAT = "com.ad.location.lat"
        const val KEY_LNG = "com.ad.location.lng"

        const val INIT_MAX_TIME = 3000 // 广告初始化等待时长

    }

}
