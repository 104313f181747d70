// Ad stand-in for TogetherAd's GDT set-up: init registers the provider's placement ids for the splash.
package com.ifmvo.togetherad.gdt

import android.content.Context
import com.ifmvo.togetherad.core.helper.AdHelperSplash

object TogetherAdGdt {

    private val idMapGDT = LinkedHashMap<String, String?>()

    /**
     * gdtAdAppId is ignored here, and no SDK is started.
     */
    fun init(context: Context, adProviderType: String, gdtAdAppId: String?) {
        AdHelperSplash.idMaps[adProviderType] = idMapGDT
    }

    fun setIdMapGDT(idMap: Map<String, String?>) {
        idMapGDT.clear()
        idMapGDT.putAll(idMap)
    }
}
