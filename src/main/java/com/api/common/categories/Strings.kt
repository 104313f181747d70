package com.api.common.categories

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import com.api.common.util.Base64

import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * 字符串加MD5
 *
 * @receiver String
 * @return String
 */
fun String.md5() = MessageDigest
    .getInstance("MD5")
    .digest(this
        .toByteArray())
    .let {
        // Signum 1 keeps the digest non-negative; toString drops leading zero bytes, so padStart
        // restores the full 32 hex digits.
        BigInteger(1, it)
    }
    .toString(16)
    .padStart(32, '0')

/**
 * 字符串sha256
 */
@Throws(NoSuchAlgorithmException::class)
fun String.sha256() = MessageDigest
    .getInstance("SHA-256")
    .digest(this
        .toByteArray())
    .let {
        // Same as md5: padding to 64 keeps a 32-byte digest whose high bytes are zero at full
        // length.
        BigInteger(1, it)
    }
    .toString(16)
    .padStart(64, '0')

/**
 * 字符串 base64解码
 */
fun String.fromBase64(): ByteArray = Base64
    .getDecoder()
    .decode(this)

/**
 * 字节数组 base64编码
 */
fun ByteArray.base64(): String = Base64
    .getEncoder()
    .encodeToString(this)

/**
 * 小写
 */
fun String.toLower() = this
    .lowercase(Locale.ROOT)

/**
 * 大写
 */
fun String.toUpper() = this
    .uppercase(Locale.ROOT)

/**
 * 拿到后缀名
 */
fun String.extension(): String {
    // Compound archive suffixes are checked first, so "a.TAR.GZ" yields ".tar.gz" rather than
    // ".GZ"; the returned suffix includes the dot.
    val suffix = when {
        endsWith(".tar.gz", true) -> ".tar.gz"
        endsWith(".tar.bz2", true) -> ".tar.bz2"
        endsWith(".tar.xz", true) -> ".tar.xz"
        else -> lastIndexOf(".")
            .let {
                // No dot gives an empty string; a name like "dir.v1/file" still returns from the
                // last dot.
                if (it < 0) {
                    ""
                } else {
                    substring(it)
                }
            }
    }
    return suffix
}

/**
 * 根据path得到File
 */
fun String.toFile() = File(this)

/**
 * 根据path拿到获取路径下的uri
 * @receiver String
 * @return Uri
 */
fun String.getUri(context: Context, intent: Intent): Uri = toFile().getUri(context, intent)

/**
 * Uri of the file for another app: through the FileProvider whose authority is the package name
 * on N and later, with read access granted on intent.
 */
fun File.getUri(context: Context, intent: Intent): Uri =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        FileProvider.getUriForFile(context, context.packageName, this)
    } else {
        Uri.fromFile(this)
    }
