package com.obsarex.xbqcore.utils

import com.google.gson.Gson
import com.obsarex.xbqcore.constants.FeatureEnum
import com.obsarex.xbqcore.net.common.vo.LoginVO
import com.tencent.mmkv.MMKV

/**
 * The cached login (Gson JSON in MMKV) and the paid-quota checks made from it.
 */
object CacheUtils {
    private const val KEY_LOGIN = "xbqcore.login"

    /** An empty LoginVO (no token) when nobody is logged in. */
    fun getLoginData(): LoginVO {
        // Parsed afresh on every call, so edits to the result persist only through setLoginData.
        val json = MMKV.defaultMMKV().getString(KEY_LOGIN, null) ?: return LoginVO()
        return Gson().fromJson(json, LoginVO::class.java)
    }

    /** null removes the cached login. */
    fun setLoginData(loginVO: LoginVO?) {
        MMKV.defaultMMKV().edit().putString(KEY_LOGIN, loginVO?.let { Gson().toJson(it) }).apply()
    }

    fun isLogin(): Boolean = getLoginData().token.isNotEmpty()

    fun logout() = setLoginData(null)

    /**
     * Free when ischarge is false; otherwise at least one use must remain.
     */
    fun canUse(feature: FeatureEnum): Boolean = !isCharge() || amountOf(feature) > 0

    fun canUsePutBox(amount: Int): Boolean =
        !isCharge() || amountOf(FeatureEnum.QUADAREX_PUT_BOX) >= amount

    /**
     * A missing ischarge config counts as charging.
     */
    private fun isCharge() = getLoginData().getConfigBoolean("ischarge", true)

    /**
     * No list, or no entry for the feature, means a quota of zero.
     */
    private fun amountOf(feature: FeatureEnum): Int =
        getLoginData().userFeatures?.firstOrNull { it.feature == feature }?.amount ?: 0
}
