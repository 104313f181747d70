/*
 * Reads the "ischarge" boolean from the cached login data's configuration, passing true as the
 * second argument.
 */
package com.mh.quadarex.utils

import com.obsarex.xbqcore.utils.CacheUtils

object AppConfig {
    fun isToll(): Boolean = CacheUtils.getLoginData().getConfigBoolean("ischarge", true)
}
