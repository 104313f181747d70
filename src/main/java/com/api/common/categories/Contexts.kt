/*
 * Extension functions on Context that read details of the calling app's own package, move data out
 * through intents, the clipboard, toasts and the soft keyboard, and build asset and web URLs. Most
 * helpers query packageManager with this.packageName, so they describe the app itself. File
 * sharing and opening turn each File into a content Uri through FileProvider on API 24 and up,
 * using packageName as the authority, and into a file Uri below that. They then start a chooser
 * flagged NEW_TASK. Screen size comes from the application context's display metrics.
 */
package com.api.common.categories

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.FileProvider

import com.api.common.R
import com.api.common.ui
import com.api.common.util.FileUtils
import com.api.common.util.IdUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * 获取app的名称
 * @receiver Context
 * @return String
 */
fun Context.getAppName(): String {
    val mPackageManager = this.packageManager
    val mPackageInfo = mPackageManager.getPackageInfo(this.packageName, 0)
    // Flags 0 still fill applicationInfo, and loadLabel resolves the app label from it.
    val mApplicationInfo = mPackageInfo.applicationInfo!!
    return mApplicationInfo.loadLabel(mPackageManager).toString()
}

/**
 * 获取软件的icon
 * @receiver Context
 * @return Drawable?
 */
fun Context.getAppIcon(defaultDrawable: Drawable? = null): Drawable? {
    try {
        val packageManager = this.packageManager
        return packageManager.getApplicationIcon(this.packageName)
    } catch (e: Exception) {
        // Any failure, such as NameNotFoundException, returns defaultDrawable, which is null
        // unless the caller passes one.
        return defaultDrawable
    }
}

/**
 * 获取VersionName
 * @receiver Context
 * @return String
 */
fun Context.getVersionName(): String {
    val packageManager = this.packageManager
    return packageManager.getPackageInfo(this.packageName, 0).versionName!!
}

/**
 * 获取VersionCode
 * @receiver Context
 * @return Int
 */
@Suppress("DEPRECATION")
fun Context.getVersionCode(): Int {
    val packageManager = this.packageManager
    // This reads the deprecated int versionCode, which is why the deprecation warning is
    // suppressed.
    return packageManager.getPackageInfo(this.packageName, 0).versionCode
}

/**
 * 获取唯一id
 * @receiver Context
 * @return String
 */
fun Context.getDeviceId(): String {
    return IdUtils.getUniqueId()
}

/**
 * copy文件
 * @receiver Context
 * @param from Uri
 * @param to File
 */
inline fun Context.copy(from: Uri, to: File) {
    // If openInputStream returns null, nothing is copied and the target file is never opened, so
    // it is neither created nor truncated.
    val input = this.contentResolver.openInputStream(from)
    if (input != null) input.use {
        FileOutputStream(to).use { fos ->
            val bytes = ByteArray(1024)
            var length = 0
            do {
                length = input.read(bytes)
                // read returns -1 only at end of stream, which is the sole exit from the loop.
                if (length == -1) {
                    break
                }
                fos.write(bytes, 0, length)
            } while (true)
            // use closes both streams, also when reading or writing throws.
        }
    }
}

/**
 * 判断包是否安装
 * @receiver Context
 * @param appPackageName String
 * @return Boolean
 */
fun Context.isAppInstall(appPackageName: String): Boolean {
    val packageManager = this.packageManager
    //获取所有的安装包
    val pinfo = packageManager.getInstalledPackages(0)
    for (aPinfo in pinfo) {
        if (appPackageName == aPinfo.packageName)
            return true
    }
    return false
}

fun Context.metaData(key: String, defaultValue: String = ""): String {
    // GET_META_DATA is needed, or metaData stays null. A missing key, or a value that isn't a
    // String, falls back to defaultValue.
    val info = this.packageManager.getApplicationInfo(this.packageName, PackageManager.GET_META_DATA)
    return info.metaData?.getString(key) ?: defaultValue
}

@SuppressLint("ShowToast")
fun Context.toast(message: String) {
    ui {
        // applicationContext keeps the toast from holding on to the caller, for example an
        // Activity.
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
    }
}

@SuppressLint("ShowToast")
fun Context.copyContentToClipboard(content: String): Unit {
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The label describes the clip and is not pasted. The new clip replaces whatever is on the
    // clipboard.
    val mClipData = ClipData.newPlainText("Label", content)
    // 将ClipData内容放到系统剪贴板里。
    clipboardManager.setPrimaryClip(mClipData)
}


/**
 * 隐藏键盘
 * @receiver Context
 * @param token IBinder
 */
fun Context.hideKeyboard(token: IBinder) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // token is usually a view's windowToken. HIDE_NOT_ALWAYS does not hide a keyboard that was
    // shown with SHOW_FORCED.
    inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * 显示键盘
 * @receiver Context
 * @param view View 键盘要聚焦到那个控件上
 */
fun Context.showKeyboard(view: View) {
    // Only an EditText is made focusable and given focus. Other views get the show request without
    // focus changes.
    if (view is EditText) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
    }
    // The 200 ms delay lets focus settle before showSoftInput. The lambda runs later on the view's
    // message queue.
    view.postDelayed({
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }, 200)
}

fun Context.urlFromAssets(path: String): String {
    return "file:///android_asset/$path"
}

/**
 * **分享文件**
 *
 * @param files 要分享的文件
 * @param title 选择器标题
 * @receiver Context
 */
fun Context.shareFiles(files: List<File>, title: String = "分享") {
    // With an empty list nothing is started.
    if (files.isEmpty()) {
        return
    }
    // Two or more files use ACTION_SEND_MULTIPLE with a Uri list. One file uses ACTION_SEND with a
    // single Uri.
    val many = files.size > 1
    val fileUris = arrayListOf<Uri>()
    for (file in files) {
        // getUriForFile throws IllegalArgumentException when no provider with authority
        // packageName covers the file.
        fileUris.add(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                FileProvider.getUriForFile(this, packageName, file)
            else
                Uri.fromFile(file)
        )
    }
    val intent = if (many) Intent(Intent.ACTION_SEND_MULTIPLE) else Intent(Intent.ACTION_SEND)
    intent.type = "*/*"

    if (many) {
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris)
    } else {
        intent.putExtra(Intent.EXTRA_STREAM, fileUris[0])
    }

    //对目标应用临时授权该Uri所代表的文件
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    // NEW_TASK, here and on the chooser, lets this start from a non-Activity context such as the
    // Application.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // The default title "分享" is used unless the caller passes an empty string, which falls back to
    // R.string.share.
    startActivity(
        Intent.createChooser(
            intent,
            title.ifEmpty { resources.getString(R.string.share) }
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

fun Context.openFile(file: File, title: String = "打开") {
    val type = FileUtils.getMimeType(file)
    val uri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            FileProvider.getUriForFile(this, packageName, file)
        else
            Uri.fromFile(file)
    val intent = Intent(Intent.ACTION_VIEW)
    // setDataAndType sets both values at once, since setData and setType each clear the other.
    intent.setDataAndType(uri, type)
    // Only read access is granted here, unlike shareFiles, which also grants write.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    startActivity(
        Intent.createChooser(
            intent,
            title.ifEmpty { resources.getString(R.string.open) }
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

fun Context.layoutInflater(): LayoutInflater {
    return LayoutInflater.from(this)
}

/**
 * 获取intent
 * @receiver Context
 * @return Intent
 */
inline fun <reified T : Any> Context.newIntent(): Intent =
    Intent(this, T::class.java).apply {
        // Every intent made here carries NEW_TASK, so it can be started from any Context.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

fun Context.withTheme(@StyleRes id: Int): ContextThemeWrapper {
    // Resources and inflation through the wrapper use the style id as their theme.
    return ContextThemeWrapper(this, id)
}

/**
 * 获取协议链接
 * @receiver Context
 * @return String
 */
fun Context.protocolUrl(softName: String, companyName: String): String {
    // softName, companyName and the app label are URL-encoded, so spaces, & or # keep the query whole.
    return "https://appapi.vendor.example/web/app/protocol?sn=${Uri.encode(softName)}&cn=${Uri.encode(companyName)}&an=${Uri.encode(this.getAppName())}"
}

/**
 * 获取隐私链接
 * @receiver Context
 * @return String
 */
fun Context.privateUrl(softName: String, companyName: String): String {
    // This builds the same encoded query as protocolUrl, with only the path differing. getAppName
    // is queried on every call.
    return "https://appapi.vendor.example/web/app/private?sn=${Uri.encode(softName)}&cn=${Uri.encode(companyName)}&an=${Uri.encode(this.getAppName())}"
}

/**
 * Drawable 转 ByteArray
 * @receiver Context
 * @param drawable Drawable
 * @return ByteArray
 */
fun Context.convertDrawable(drawable: Drawable): ByteArray {
    // Only a BitmapDrawable is converted. Any other drawable, such as an IconicsDrawable, yields
    // an empty array.
    if (drawable !is BitmapDrawable) {
        return ByteArray(0)
    }
    val bitmap = drawable.bitmap
    val baos = ByteArrayOutputStream()
    // PNG is lossless, so the quality value 100 has no effect on the output.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
    val bytes = baos.toByteArray()
    baos.close()
    return bytes
}

inline fun <reified T : Application> Context.app(): T {
    val application = this.applicationContext
    // Because T is reified, the is check works at runtime. A mismatch throws
    // IllegalArgumentException rather than a ClassCastException.
    if (application is T) {
        return application
    } else {
        throw IllegalArgumentException("不能强制转换")
    }
}

/**
 * 获取屏幕宽度
 * @receiver Context
 * @return Int
 */
fun Context.screenWidth(): Int {
    // Both screen sizes read applicationContext resources, so every Context gives the same pixels.
    return getDisplayMetricsWidth()
}

/**
 * 获取屏幕高度
 * @receiver Context
 * @return Int
 */
fun Context.screenHeight(): Int {
    return getDisplayMetricsHeight()
}

fun Context.getDisplayMetricsWidth(): Int {
    return applicationContext.resources.displayMetrics.widthPixels
}

fun Context.getDisplayMetricsHeight(): Int {
    return applicationContext.resources.displayMetrics.heightPixels
}

/**
 * The drawable renders the icon's font glyph and resolves resources through this context.
 */
fun Context.fontIcon(icon: IIcon): IconicsDrawable = IconicsDrawable(this, icon)
