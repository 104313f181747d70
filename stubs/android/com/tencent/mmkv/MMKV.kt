// Stand-in for MMKV, whose storage is Android-native code the JVM cannot load: the called members on
// Android's SharedPreferences; byte arrays are kept as Base64, Parcelables through Parcel marshall.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import java.io.File

class MMKV private constructor(private val prefs: SharedPreferences) : SharedPreferences by prefs {

    fun containsKey(key: String): Boolean = prefs.contains(key)

    fun encode(key: String, value: ByteArray): Boolean =
        prefs.edit().putString(key, Base64.encodeToString(value, Base64.NO_WRAP)).commit()

    fun encode(key: String, value: Parcelable): Boolean {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            return encode(key, parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }

    fun decodeBytes(key: String, defaultValue: ByteArray? = null): ByteArray? =
        prefs.getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) } ?: defaultValue

    fun <T : Parcelable> decodeParcelable(key: String, clazz: Class<T>): T? {
        val bytes = decodeBytes(key) ?: return null
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            return parcel.readParcelable(clazz.classLoader, clazz)
        } finally {
            parcel.recycle()
        }
    }

    companion object {

        private var context: Context? = null

        /** Returns the folder the values are stored in. */
        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            // The real MMKV answers with its own root folder, the mmkv folder under the app's
            // files directory; here it is the SharedPreferences folder.
            return File(context.dataDir, "shared_prefs").path
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = MMKV(
            checkNotNull(context) { "You should Call MMKV.initialize() first." }
                .getSharedPreferences("mmkv.default", Context.MODE_PRIVATE)
        )
    }
}
