/*
 * Produces a device identifier and caches it in memory after the first call. It tries, in order,
 * the MediaDrm device unique ID property, the secure ANDROID_ID setting, and a UUID built from
 * hashes of a fixed string and the build serial, then md5-hashes the chosen value. initContext
 * must be called before the ANDROID_ID fallback can run, because context is lateinit.
 */
package com.api.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaDrm
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.api.common.categories.md5
import java.util.Base64
import java.util.UUID

@SuppressLint("HardwareIds")
object IdUtils {
    private lateinit var context: Context

    fun initContext(context: Context) {
        this.context = context
    }

    private var uniqueId = ""

    /**
     * 唯一码
     */
    fun getUniqueId(): String {
        // Computed only while uniqueId is still empty; once set, it is returned unchanged for the
        // rest of the process.
        if (uniqueId == "") {
            try {
                val WIDEVINE_UUID = UUID(
                    -0x121074568629b532L,
                    -0x5c37d8232ae2de13L
                )
                // If creating the MediaDrm or reading the property throws, control moves to the
                // ANDROID_ID branch.
                val wvDrm = MediaDrm(WIDEVINE_UUID)
                val widevineId = try {
                    wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
                } finally {
                    // Releases the MediaDrm in finally, even when the property read fails.
                    wvDrm.release()
                }
                val enc = Base64.getEncoder()
                // The raw ID bytes are Base64-encoded and then hashed with md5 on the next line.
                uniqueId = enc.encodeToString(widevineId) ?: ""
                uniqueId = uniqueId.md5()
            } catch (e: Exception) {
                // The ANDROID_ID fallback runs only on Android O and later; older releases go
                // straight to the serial path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val androidId =
                        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                    // 排除部分设备共用的固定AndroidId
                    if (!TextUtils.isEmpty(androidId) && "9774d56d682e549c" != androidId) {
                        uniqueId = "androidid_$androidId"
                        uniqueId = uniqueId.md5()
                    }
                }
            }
            // Reached when neither MediaDrm nor ANDROID_ID produced a value.
            if (uniqueId == "") {
                uniqueId = getUniqueId2()
                uniqueId = uniqueId.md5()
            }
        }
        return uniqueId
    }

    private fun getUniqueId2(): String {
        val m_szDevIDShort = "35"

        // 序列号
        var serial: String
        try {
            // Reads Build.SERIAL by reflection; it is a static field, so the receiver is null.
            serial = Build::class.java.getField("SERIAL")[null].toString()
            return UUID(
                m_szDevIDShort.hashCode().toLong(),
                serial.hashCode().toLong()
            ).toString()
        } catch (exception: Exception) {
            // 读取失败时使用固定值
            serial = "serial"
        }
        // Reached only when the reflection fails, so every such device gets the same UUID from the
        // constant serial.
        return UUID(
            m_szDevIDShort.hashCode().toLong(),
            serial.hashCode().toLong()
        ).toString()
    }
}
