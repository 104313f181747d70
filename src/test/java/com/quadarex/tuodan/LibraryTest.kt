/*
 * Robolectric tests of the shared library's helpers as the app uses them. They cover string, size
 * and duration extensions, context helpers, and file sharing through a content provider. They also
 * cover permission flows, the common cache, unique ids, the saved-state view model, search view
 * tinting and coroutine launching. Most tests start from the real App; activity() supplies a bare
 * AppCompatActivity where a lifecycle owner or permission host is needed.
 */
package com.quadarex.tuodan

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.api.common.cache.CommonCacheImpl
import com.api.common.categories.*
import com.api.common.categories.getDeviceId as deviceId
import com.api.common.util.CameraPermission
import com.api.common.util.IdUtils
import com.api.common.util.SdcardPermission
import com.api.common.viewmodel.SavedStateViewModel
import com.mh.quadarex.ui.app.App
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.Serializable

/**
 * Serializable so the cache can store it, and a data class so equality compares n and s.
 */
private data class Sample(val n: Int, val s: String) : Serializable

/**
 * An Application subclass that App is not, used for the failing cast in contextHelpers.
 */
private class OtherApp : Application()

/** The shared library's public calls, by purpose. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    /**
     * A bare activity driven through create, start and resume, as host for permission requests,
     * view models and coroutines.
     */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Runs everything queued on the main looper now, without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun stringsAndNumbers() {
        // Hashes come out as lowercase hex: 32 digits for md5, 64 for sha256.
        assertEquals("0cc175b9c0f1b6a831c399e269772661", "a".md5())
        assertEquals("003c9be099b56ef5eef1f3d539a95e9f3d93374d1b7798c15dc66303799b6160", "k114".sha256())
        // base64 output uses + and /, not the URL-safe characters.
        assertEquals("+/+/", byteArrayOf(-5, -1, -65).base64())
        assertArrayEquals("hi?".toByteArray(), "aGk/".fromBase64())
        // extension lowercases its result. It keeps a two-part .tar.gz whole, returns a single .gz
        // otherwise, and returns an empty string when there is no dot.
        assertEquals(".tar.gz", "a.TAR.GZ".extension())
        assertEquals(".gz", "b.gz".extension())
        assertEquals("", "noext".extension())
        // toFileSize prints 0 as a bare 0. Exactly 1024 still prints in Bytes, while 1536 becomes
        // 1536 / 1024 = 1.50KB. TB is the largest unit, so 2048 TB stays in TB.
        assertEquals("0", 0.toFileSize())
        assertEquals("1024.00Bytes", 1024.toFileSize())
        assertEquals("1.50KB", 1536.toFileSize())
        assertEquals("2048.00TB", (2048.0 * 1024 * 1024 * 1024 * 1024).toFileSize())
        // toSpeedSize uses the same scaling with /s appended, and 0 again prints as a bare 0.
        assertEquals("0", 0.toSpeedSize())
        assertEquals("1.50KB/s", 1536L.toSpeedSize())
        // toRange(n) covers 0 until n, so 3 gives 0..2, and zero or a negative gives an empty
        // range.
        assertEquals(0..2, 3.toRange())
        assertTrue((-1).toRange().isEmpty() && 0.toLongRange().isEmpty())
        // Duration helpers convert across units: 1.5 s equals 1500 ms, and a day equals 24 hours.
        assertEquals(1500.milliseconds, 1.5.seconds)
        assertEquals(24.hours, 1.days)
        assertEquals(120.seconds, 2.minutes)
        assertEquals(1000.nanoseconds, 1.microseconds)
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp-xxhdpi")
    fun contextHelpers() {
        // xxhdpi is 3x density, so 10 dp is 30 px and the w400dp-h700dp screen measures 1200 x
        // 2100 px.
        val app = app() as App
        assertEquals("脱单盲盒", app.getAppName())
        assertEquals("1.0", app.getVersionName())
        assertEquals(1, app.getVersionCode())
        // softName falls back to a default, then follows the APP_NAME meta-data once the package
        // info carries it.
        assertEquals("盲盒", app.softName())
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData = Bundle().apply { putString("APP_NAME", "单") }
        assertEquals("单", app.softName())
        assertEquals("本公司", app.companyName())
        // sn and cn go into the query as given, with the app name encoded beside them.
        assertEquals("https://appapi.vendor.example/web/app/protocol?sn=S&cn=C&an=%E8%84%B1%E5%8D%95%E7%9B%B2%E7%9B%92", app.protocolUrl("S", "C"))
        assertEquals("https://appapi.vendor.example/web/app/private?sn=S&cn=C&an=%E8%84%B1%E5%8D%95%E7%9B%B2%E7%9B%92", app.privateUrl("S", "C"))
        // A toast from a background thread still appears; the wait runs the main looper so it can
        // show.
        Thread { app.toast("从后台") }.apply { start() }.join()
        waitUntil { ShadowToast.getTextOfLatestToast() == "从后台" }
        app.copyContentToClipboard("abc")
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("abc", clip.getItemAt(0).text.toString())
        // A BitmapDrawable converts to PNG bytes, whose signature has the letters PNG at offsets 1
        // to 3. A ColorDrawable yields no bytes.
        val png = app.convertDrawable(BitmapDrawable(app.resources, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)))
        assertEquals("PNG", String(png, 1, 3))
        assertEquals(0, app.convertDrawable(ColorDrawable(0)).size)
        assertEquals(30, 10.dp(app))
        assertEquals(1200, app.screenWidth())
        assertEquals(2100, app.screenHeight())
        // app<T>() returns the Application cast to T, and throws IllegalArgumentException when it
        // is another type.
        assertSame(app, app.app<App>())
        assertEquals("不能强制转换", assertThrows(IllegalArgumentException::class.java) { app.app<OtherApp>() }.message)
    }

    @Test
    fun shareAndOpenFilesThroughFileProvider() {
        val app = app()
        val a = File(app.filesDir, "a.txt").apply { writeText("a") }
        val b = File(app.cacheDir, "b.zzz").apply { writeText("b") }
        // Each share or open goes through a chooser. This takes the next started activity, fails
        // if it is not a chooser, and unwraps the intent inside it.
        fun chosen(): Intent = shadowOf(app).nextStartedActivity.also { assertEquals(Intent.ACTION_CHOOSER, it.action) }
            .getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // A provided URI has the package name as authority and a path ending in the file name.
        fun Uri.isProvided(file: File) = authority == "com.quadarex.tuodan" && path!!.endsWith(file.name)

        // One file gives ACTION_SEND with a single stream and a read grant for the receiver.
        app.shareFiles(listOf(a))
        val one = chosen()
        assertEquals(Intent.ACTION_SEND, one.action)
        assertTrue(one.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.isProvided(a))
        assertTrue(one.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // Several files give ACTION_SEND_MULTIPLE, with URIs in list order across filesDir and
        // cacheDir.
        app.shareFiles(listOf(a, b), "")
        val many = chosen()
        assertEquals(Intent.ACTION_SEND_MULTIPLE, many.action)
        val uris = many.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertTrue(uris[0].isProvided(a) && uris[1].isProvided(b))
        // An empty list starts no activity.
        app.shareFiles(emptyList())
        assertNull(shadowOf(app).nextStartedActivity)

        app.openFile(b)
        val view = chosen()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertTrue(view.data!!.isProvided(b))
        assertEquals("*/*", view.type)
        assertEquals("b", app.contentResolver.openInputStream(view.data!!)!!.reader().readText())
    }

    @Test
    fun permissionChecks() {
        val app = app()
        val act = activity()
        var runs = 0
        // Plays the user's answer to the last request. It grants in the shadow first so later
        // checks see the grant. It then delivers PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1)
        // for each permission and runs the looper for the callbacks.
        fun answer(grant: Boolean) {
            val req = shadowOf(act).lastRequestedPermission
            if (grant) shadowOf(app).grantPermissions(*req.requestedPermissions)
            act.onRequestPermissionsResult(req.requestCode, req.requestedPermissions,
                IntArray(req.requestedPermissions.size) { if (grant) 0 else -1 })
            idle()
        }
        // camera: asked for when missing; granted, the callback runs at once
        CameraPermission.checkCameraPermission(act) { runs++ }
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(act).lastRequestedPermission.requestedPermissions.toList())
        answer(true)
        // Once granted, the pending callback runs once; a second check runs it at once without
        // asking.
        assertEquals(1, runs)
        CameraPermission.checkCameraPermission(act) { runs++ }
        assertEquals(2, runs)

        // storage on Android 11+: without all-files access the dialog names the app and leads to its settings page
        ShadowEnvironment.addExternalDir("sdcard")
        // MODE_DEFAULT for the all-files op means no all-files access, so storage counts as
        // missing even after the runtime grant.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_DEFAULT)
        assertFalse(SdcardPermission.hasSdcardPermission(app))
        SdcardPermission.checkSdcardPermission(act) { runs++ }
        assertEquals(setOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
            shadowOf(act).lastRequestedPermission.requestedPermissions.toSet())
        answer(true)
        // The callback has still not run, because granting read and write is not enough here; a
        // dialog follows instead.
        assertEquals(2, runs)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        val shown = texts(dialog.window!!.decorView)
        // The dialog names the app, together with the settings path under it.
        assertTrue(shown.contains("脱单盲盒") && shown.any { it.contains("[脱单盲盒][所有文件访问权限]") })
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        val settings = shadowOf(app).nextStartedActivity
        // Its positive button opens the all-files access setting for this package.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        assertEquals("package:com.quadarex.tuodan", settings.dataString)
        // With MANAGE_EXTERNAL_STORAGE granted, the check passes and the callback runs at once,
        // making 3 runs.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        assertTrue(SdcardPermission.hasSdcardPermission(app))
        SdcardPermission.checkSdcardPermission(act) { runs++ }
        assertEquals(3, runs)
    }

    @Test
    fun commonCacheKeepsValues() {
        val cache = (app() as App).cache
        // get returns null for a missing key; the two-argument get returns the given default
        // instead.
        assertNull(cache.get<Sample>("s"))
        assertEquals(Sample(0, ""), cache["s", Sample(0, "")])
        cache["s"] = Sample(1, "x")
        assertEquals(Sample(1, "x"), cache["s", Sample(0, "")])
        assertEquals("d", cache.getAccessToken("d"))
        cache.setAccessToken("at")
        cache.setRefreshToken("rt")
        // The user name reads as an empty string before anything is saved.
        assertEquals("", cache.getUserName())
        cache.saveUserNamePassword("u", "p")
        // A missing byte array is null, while a stored empty one is an empty array, so the two
        // stay distinct.
        assertNull(cache.getByteArray("b"))
        cache.setByteArray("b", ByteArray(0))
        assertArrayEquals(ByteArray(0), cache.getByteArray("b"))
        cache.setParcelable("p", Point(3, 4))
        assertEquals(Point(3, 4), cache.getParcelable("p", Point::class.java))
        // The cache also works like SharedPreferences for plain values.
        cache.edit().putInt("n", 5).commit()
        assertTrue(cache.contains("n") && cache.getInt("n", 0) == 5 && cache.getString("none", "d") == "d")

        // a second cache on the same storage reads what the first one wrote
        val again = CommonCacheImpl(app())
        assertEquals(Sample(1, "x"), again.get<Sample>("s"))
        assertEquals("at", again.getAccessToken("d"))
        assertEquals("rt", again.getRefreshToken("d"))
        assertEquals("u", again.getUserName())
        assertEquals("p", again.getPassword())
    }

    @Test
    fun uniqueIdIsAStableMd5() {
        val id = IdUtils.getUniqueId()
        // 32 lowercase hex digits, the shape of an md5, and the same value that deviceId returns.
        assertTrue(id, id.matches(Regex("[0-9a-f]{32}")))
        assertEquals(id, app().deviceId())
    }

    @Test
    fun savedStateViewModel() {
        // Initial values come from the SavedStateHandle map.
        val vm = SavedStateViewModel(activity(), SavedStateHandle(mapOf("a" to 1)))
        assertSame(app(), vm.getApplication())
        assertEquals(1, vm.get<Int>("a"))
        // The LiveData for b is taken before b exists and still receives the later set.
        val live = vm.getLiveData<String>("b")
        vm["b"] = "x"
        assertEquals("x", live.value)
        assertTrue("b" in vm && vm.keys() == setOf("a", "b"))
        // remove returns the old value once, then null.
        assertEquals("x", vm.remove<String>("b"))
        assertNull(vm.remove<String>("b"))
        assertFalse("b" in vm)
    }

    @Test
    fun searchViewApplyColor() {
        val search = SearchView(activity())
        // applyColor tints the search, go and close icons with SRC_IN of the resolved color.
        // PorterDuffColorFilter equality compares color and mode.
        search.applyColor(R.color.colorTheme)
        val filter = PorterDuffColorFilter(ContextCompat.getColor(app(), R.color.colorTheme), PorterDuff.Mode.SRC_IN)
        for (id in listOf(R.id.search_button, R.id.search_go_btn, R.id.search_close_btn)) {
            assertEquals(filter, search.findViewById<ImageView>(id)!!.colorFilter)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun launchSwallowsAndAsyncRethrows() {
        val owner = activity()
        // launch swallows the error, so the job completes without being cancelled. async keeps its
        // error, with the message on the exception's cause, and a successful async yields its
        // value.
        val job = owner.launch { error("lost") }
        val failed = owner.async<Int> { error("kept") }
        val fine = owner.async { 5 }
        // The coroutines run only when the main looper is idled here.
        idle()
        assertTrue(job.isCompleted && !job.isCancelled)
        assertEquals("kept", failed.getCompletionExceptionOrNull()!!.cause!!.message)
        assertEquals(5, fine.getCompleted())
    }
}
