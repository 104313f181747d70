package com.api.common.ad.config

import com.obsarex.xbqcore.net.common.vo.ConfigVO

/**
 * Ad settings read from the backend's config entries; an absent key reads as "".
 */
object AdNetConfig {

    /**
     * Getters search this list on every access, so replacing it takes effect at once.
     */
    var configData: List<ConfigVO> = emptyList()

    val type: String get() = value("adType")

    val appId: String get() = value("adAppId")

    val kpId: String get() = value("adKpId")

    val jlspId: String get() = value("adJlspId")

    /**
     * Only the exact string "true" enables it; an absent key reads as false.
     */
    fun showKaiping(): Boolean = value("showKaiping") == "true"

    private fun value(key: String): String = configData.firstOrNull { it.key == key }?.value ?: ""
}
