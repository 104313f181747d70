/*
 * Login data: user id, token, features and configs. getConfig takes the first entry whose key
 * matches, and falls back to the default when none matches or that entry's value is null.
 */
package com.obsarex.xbqcore.net.common.vo

class LoginVO(
    val userId: Long? = null,
    val token: String = "",
    var userFeatures: List<UserFeatureVO>? = null,
    val configs: List<ConfigVO>? = null
) {

    fun getConfig(key: String, default: String): String =
        configs?.firstOrNull { it.key == key }?.value ?: default

    /**
     * Config values are the strings "true" / "false".
     */
    fun getConfigBoolean(key: String, default: Boolean): Boolean =
        getConfig(key, default.toString()).toBoolean()
}
