/*
 * Key-value cache backed by the default MMKV instance, which is opened lazily on first use. Plain
 * values go through MMKV's SharedPreferences-style getters and editor. Serializable objects,
 * including both tokens, are stored as Java-serialized byte arrays by set and read back by get.
 * Byte arrays and Parcelables go straight to MMKV's own encoders.
 */
package com.api.common.cache

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class CommonCacheImpl(val context: Context): CommonCache {

    companion object {
        const val kLoginResp = "com.api.common.login.resp"
        const val kAppConfigResp = "com.api.common.appconfig.resp"

        const val kUserName = "com.api.common.userName"
        const val kPassword = "com.api.common.password"
    }

    /**
     * lazy defers defaultMMKV until first access, and MMKV must already be initialized by then.
     */
    private val mmkv: MMKV by lazy {
        MMKV.defaultMMKV()
    }

    // region MMKV

    override fun saveUserNamePassword(userName: String, password: String) {
        // Both values are written in one editor batch, and apply() reports no success status.
        mmkv
            .edit()
            .putString(kUserName, userName)
            .putString(kPassword, password)
            .apply()
    }

    override fun getUserName(): String {
        // A missing key or a null result both come back as an empty string, never null.
        return mmkv.getString(kUserName, "") ?: ""
    }

    override fun getPassword(): String {
        return mmkv.getString(kPassword, "") ?: ""
    }

    /**
     * Tokens go through set and get, so they are stored as serialized bytes rather than as plain
     * MMKV strings.
     */
    override fun getRefreshToken(defaultValue: String): String =
        get<String>("com.api.common.refresh_token") ?: defaultValue
    override fun setRefreshToken(token: String) { set("com.api.common.refresh_token", token) }

    override fun getAccessToken(defaultValue: String): String =
        get<String>("com.api.common.access_token") ?: defaultValue
    override fun setAccessToken(token: String) { set("com.api.common.access_token", token) }

    // region 支持对象存储, 支持可序列化对象, 如data class

    @Throws(Exception::class)
    override fun <T: Serializable> get(key: String): T? {
        // The key check separates an absent entry from a stored one. The cast to T is unchecked,
        // so a type mismatch surfaces only where the caller uses the value. Stream and
        // class-loading errors propagate as declared.
        if (!mmkv.containsKey(key)) return null
        val obj = mmkv.decodeBytes(key, ByteArray(0))
        val bis = ByteArrayInputStream(obj)
        val ois = ObjectInputStream(bis)
        val any = ois.readObject()
        ois.close()
        bis.close()
        return any as T?
    }

    /**
     * Falls back to defaultValue only when get returns null, which here means the key is absent.
     */
    override fun <T: Serializable> get(key: String, defaultValue: T): T = get(key) ?: defaultValue
    @Throws(Exception::class)
    override fun <T: Serializable> set(key: String, value: T) {
        // The object graph of value must be Serializable throughout, or writeObject throws
        // NotSerializableException. Storing under an existing key replaces the earlier entry.
        ByteArrayOutputStream().apply {
            ObjectOutputStream(this).apply {
                writeObject(value)
                mmkv.encode(key, toByteArray())
                close()
            }
            close()
        }
    }

    override fun getByteArray(key: String): ByteArray? =
        if (mmkv.containsKey(key)) mmkv.decodeBytes(key) else null
    override fun setByteArray(key: String, value: ByteArray) { mmkv.encode(key, value) }

    override fun <T: Parcelable> getParcelable(key: String, clazz: Class<T>): T? =
        mmkv.decodeParcelable(key, clazz)
    override fun setParcelable(key: String, value: Parcelable) { mmkv.encode(key, value) }

    // endregion

    override fun getAll(): MutableMap<String, *> = mutableMapOf<String, Any?>()

    override fun getString(key: String?, defValue: String?): String? =
        mmkv.getString(key, defValue)

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String> =
        mmkv.getStringSet(key, defValues) ?: mutableSetOf()

    override fun getInt(key: String?, defValue: Int): Int =
        mmkv.getInt(key, defValue)

    override fun getLong(key: String?, defValue: Long): Long =
        mmkv.getLong(key, defValue)

    override fun getFloat(key: String?, defValue: Float): Float =
        mmkv.getFloat(key, defValue)

    override fun getBoolean(key: String?, defValue: Boolean): Boolean =
        mmkv.getBoolean(key, defValue)

    override fun contains(key: String?): Boolean = mmkv.contains(key)

    override fun edit(): SharedPreferences.Editor = mmkv.edit()

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        mmkv.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        mmkv.unregisterOnSharedPreferenceChangeListener(listener)
    }

    // endregion

}
