// Ad stand-in for TogetherAd's CSJ set-up: init registers the provider's placement ids for the splash and
// reports success to the init callback. The real SDK's settings have nothing to act on here.
package com.ifmvo.togetherad.csj

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.ifmvo.togetherad.core.helper.AdHelperSplash

object TogetherAdCsj {

    private val idMapCsj = LinkedHashMap<String, String?>()

    private var initCallback: TTAdSdk.InitCallback? = null

    fun setInitCallback(callback: TTAdSdk.InitCallback) {
        initCallback = callback
    }

    fun setDebug(debug: Boolean) {}

    fun setUseTextureView(useTextureView: Boolean) {}

    fun setCustomController(controller: TTCustomController) {}

    fun setIdMapCsj(idMap: Map<String, String?>) {
        idMapCsj.clear()
        idMapCsj.putAll(idMap)
    }

    /**
     * csjAdAppId and appName are ignored here, and no SDK is started.
     */
    fun init(context: Context, adProviderType: String, csjAdAppId: String?, appName: String?) {
        AdHelperSplash.idMaps[adProviderType] = idMapCsj
        initCallback?.success()
    }
}
