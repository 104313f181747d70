/*
 * Declares the cache contract the app works against, on top of plain SharedPreferences reads. It
 * adds stored login credentials, access and refresh tokens, and typed storage by key for
 * Serializable, byte-array and Parcelable values. CommonCacheModule binds it to CommonCacheImpl.
 */
package com.api.common.cache

import android.content.SharedPreferences
import android.os.Parcelable
import java.io.Serializable

/**
 * App cache: a SharedPreferences view plus serializable objects stored by key
 * (cache["k"], cache["k", default], cache["k"] = v).
 */
interface CommonCache : SharedPreferences {

    fun saveUserNamePassword(userName: String, password: String)

    fun getUserName(): String

    fun getPassword(): String

    fun getRefreshToken(defaultValue: String): String

    fun setRefreshToken(token: String)

    fun getAccessToken(defaultValue: String): String

    fun setAccessToken(token: String)

    /**
     * T is inferred at the call site, e.g. val n: Int? = cache["k"]. The two-argument overload
     * returns a non-null T by taking a default.
     */
    operator fun <T : Serializable> get(key: String): T?

    operator fun <T : Serializable> get(key: String, defaultValue: T): T

    operator fun <T : Serializable> set(key: String, value: T)

    fun getByteArray(key: String): ByteArray?

    fun setByteArray(key: String, value: ByteArray)

    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T?

    fun setParcelable(key: String, value: Parcelable)
}
