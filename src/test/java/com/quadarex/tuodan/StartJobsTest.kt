/*
 * Covers the app's path up to sign-in: LauncherActivity's consent dialog and the stored
 * "app.agree" flag, the config download into AdNetConfig and the cache, the error card for an
 * unreachable backend, token refresh with the splash countdown, and the
 * WXLoginActivity/WXEntryActivity login flows. Before each test, setUp evaluates Backend.server
 * and calls freshEventBus(). The helpers build launchers with or without stored consent, seed a
 * real backend login, wait for started intents and wait for new toasts. Navigation is observed
 * through Robolectric's queue of started activities, and each read removes the intent it returns.
 */
package com.quadarex.tuodan

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.api.common.ad.config.AdNetConfig
import com.api.common.categories.privateUrl
import com.api.common.categories.protocolUrl
import com.mh.quadarex.ui.acticity.LauncherActivity
import com.mh.quadarex.ui.acticity.MainActivity
import com.mh.quadarex.ui.acticity.WXLoginActivity
import com.mh.quadarex.ui.acticity.WebActivity
import com.mh.quadarex.ui.app.App
import com.mh.quadarex.ui.app.R
import com.obsarex.xbqcore.net.HttpUtils
import com.obsarex.xbqcore.net.common.CommonApiService
import com.obsarex.xbqcore.net.common.dto.AppWxLoginDto
import com.obsarex.xbqcore.net.common.vo.LoginVO
import com.obsarex.xbqcore.utils.CacheUtils
import com.obsarex.xbqcore.utils.UtilInitial
import com.quadarex.tuodan.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import java.time.Duration
import java.util.UUID

/** Launch, consent, config, splash, re-login, WeChat login. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    @Before
    fun setUp() {
        // Makes sure the backend is initialised before any activity sends a request.
        Backend.server
        freshEventBus()
    }

    /**
     * This is a getter, so every use reads app() again and follows the App that Robolectric
     * creates for the current test.
     */
    private val app get() = app() as App

    private fun launcher() = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    private fun agreedLauncher(): LauncherActivity {
        // This is the value a positive consent stores (consentIsStoredAndNotAskedAgain checks it),
        // so the launcher skips the dialog.
        app.cache["app.agree"] = true
        return launcher()
    }

    /** A login cached by an earlier run of the app: a fresh WeChat user of the backend. */
    private fun cachedLogin(): String {
        val service = HttpUtils.getService(CommonApiService::class.java)
        // AppWxLogin is a suspend call, so runBlocking waits for it. The random UUID gives each
        // call its own identity, and data!! fails the test if the backend sends no login.
        val vo = runBlocking { service.AppWxLogin(AppWxLoginDto("", UUID.randomUUID().toString())) }.data!!
        CacheUtils.setLoginData(vo)
        return vo.token
    }

    private fun nextIntent(): Intent {
        var intent: Intent? = null
        // The intent is kept on the first non-null read, because each read removes it from the
        // queue.
        waitUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /**
     * Each click must open WebActivity with the page's title and the URL from
     * protocolUrl/privateUrl. run on app resolves softName and companyName against App.
     */
    private fun assertAgreementsOpen(protocol: () -> Unit, privacy: () -> Unit) = app.run {
        listOf(
            Triple(protocol, "用户协议", protocolUrl(softName(), companyName())),
            Triple(privacy, "隐私政策", privateUrl(softName(), companyName()))
        ).forEach { (click, page, url) ->
            click()
            val intent = shadowOf(this).nextStartedActivity
            assertEquals(WebActivity::class.java.name, intent.component!!.className)
            assertEquals(page, intent.getStringExtra(WebActivity.EXTRA_TITLE))
            assertEquals(url, intent.getStringExtra(WebActivity.EXTRA_URL))
        }
    }

    private fun clickLink(view: TextView, text: String) {
        val spanned = view.text as Spanned
        // Finds the ClickableSpan that covers exactly the given text and calls its onClick
        // directly, since a click on the TextView would not pick a span. first() throws if no span
        // matches.
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
            .first { spanned.substring(spanned.getSpanStart(it), spanned.getSpanEnd(it)) == text }.onClick(view)
    }

    private fun toastAfter(action: () -> Unit): String {
        // The count is taken before the action, so an older toast with the same text cannot
        // satisfy the wait.
        val count = ShadowToast.shownToastCount()
        action()
        waitUntil { ShadowToast.shownToastCount() > count }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun appStartsAndLauncherShowsIcon() {
        // On startup the App registers itself as UtilInitial's context.
        assertSame(app, UtilInitial.context)
        // Robolectric's package manager serves an app's icon only once told; Android serves the manifest's.
        val icon = app.getDrawable(app.applicationInfo.icon)!!
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, icon)
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        assertSame(icon, controller.get().binding.ivIcon.drawable)
        // activityCount rises to 1 while the launcher is started and drops to 0 once it is
        // stopped.
        assertEquals(1, app.activityCount())
        controller.stop()
        assertEquals(0, app.activityCount())
    }

    @Test
    fun consentLinksOpenAgreementsAndRefusalCloses() {
        val launcher = launcher()
        // With no stored consent, the first launch shows the consent dialog.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        val content = dialog.findViewById<TextView>(R.id.tv_content)!!
        assertAgreementsOpen({ clickLink(content, "用户协议") }, { clickLink(content, "隐私政策") })
        assertTrue(dialog.isShowing)

        dialog.getActionButton(WhichButton.NEGATIVE).performClick()
        // Refusing stores false explicitly, rather than leaving the key unset.
        assertEquals(false, app.cache.get<Boolean>("app.agree"))
        assertTrue(launcher.isFinishing)
        // Two idle seconds make sure no delayed navigation follows the refusal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(shadowOf(app).nextStartedActivity)
        // A refusal is asked again on the next launch.
        launcher()
        // A new dialog instance shows the question is asked again.
        assertNotSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun consentIsStoredAndNotAskedAgain() {
        launcher()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(true, app.cache.get<Boolean>("app.agree"))
        assertTrue(startNext() is WXLoginActivity)

        launcher()
        // The latest dialog is still the old one, so the second launch shows no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertTrue(startNext() is WXLoginActivity)
    }

    @Test
    fun configIsCachedAndInitsAdProvider() {
        // Clearing the config first ensures the values checked below come from this launch.
        AdNetConfig.configData = emptyList()
        val launcher = agreedLauncher()
        startNext()
        val configs = AdNetConfig.configData
        assertTrue(configs.map { it.key }.containsAll(listOf("adType", "adKpId", "showKaiping", "wxappId", "ischarge")))
        // Each config entry is cached as a string under its own key, and a null value is stored as
        // "".
        configs.forEach { assertEquals(it.value ?: "", app.cache[it.key, ""]) }
        // The adType value selects the "csj" provider, which then reports that it has ads.
        assertEquals("csj", AdNetConfig.type)
        assertTrue(launcher.adConfig.hasAd())
        // the backend client gives up after ten seconds
        val client = HttpUtils.retrofit.callFactory() as OkHttpClient
        assertEquals(10_000 to 10_000, client.connectTimeoutMillis to client.readTimeoutMillis)
    }

    @Test
    fun unreachableBackendShowsErrorCardAndReloadRetries() {
        // Routes the app's HTTP through a proxy on a closed port, so the backend can't be reached.
        val port = ServerSocket(0).use { it.localPort }
        // ServerSocket(0) binds a free port and use() closes it again, so nothing listens there.
        // An empty nonProxyHosts sends even local hosts through the proxy, which Java's default
        // list would exempt.
        val props = mapOf("http.proxyHost" to "127.0.0.1", "http.proxyPort" to "$port", "http.nonProxyHosts" to "")
        // Previous values are saved and restored in finally; a key that had no value is cleared
        // instead of being set.
        val saved = props.keys.associateWith { System.getProperty(it) }
        val launcher = try {
            props.forEach { (k, v) -> System.setProperty(k, v) }
            (HttpUtils.retrofit.callFactory() as OkHttpClient).connectionPool.evictAll()
            agreedLauncher().also { launcher ->
                waitUntil { launcher.binding.cvNetError.visibility == View.VISIBLE }
                // Failure shows the error toast and the error card, starts nothing and keeps the
                // launcher open.
                assertEquals("网络错误", ShadowToast.getTextOfLatestToast())
                assertNull(shadowOf(app).nextStartedActivity)
                assertFalse(launcher.isFinishing)
            }
        } finally {
            saved.forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
        }
        // The proxy properties are already restored here, so the retry reaches the backend.
        launcher.binding.btnReload.performClick()
        assertTrue(startNext() is WXLoginActivity)
    }

    @Test
    fun cachedLoginIsRefreshedThenSplashCountsDownToMain() {
        val old = cachedLogin()
        val userId = CacheUtils.getLoginData().userId
        val launcher = agreedLauncher()
        val container = launcher.binding.flAdContainer
        // The splash shows its "AD" text once the refreshed login has been stored.
        waitUntil { texts(container).contains("AD") }
        val token = CacheUtils.getLoginData().token
        // The launcher exchanges the cached token for a new one that belongs to the same backend
        // user.
        assertNotEquals(old, token)
        assertEquals(userId, Backend.server.userOf(token).userId)
        // The countdown starts at 5 and ticks to 4; nothing is started while it runs.
        assertTrue(texts(container).contains("5"))
        waitUntil { texts(container).contains("4") }
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(startNext() is MainActivity)
        // The splash views are removed from the container when Main is opened.
        assertEquals(0, container.childCount)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun withoutSplashMainAfterOneSecondAndOverRunningAppLauncherOnlyCloses() {
        // With showKaiping false there is no splash. The value is restored in finally because
        // Backend.server is shared by all tests.
        Backend.server.setConfig("showKaiping", "false")
        try {
            val old = cachedLogin()
            val first = agreedLauncher()
            waitUntil { CacheUtils.getLoginData().token != old }
            // For 900 ms after the token refresh nothing is started; Main follows shortly after.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
            assertNull(shadowOf(app).nextStartedActivity)
            assertTrue(startNext() is MainActivity)
            assertEquals(0, first.binding.flAdContainer.childCount)

            // The first launcher and Main are still started: a new launcher only closes itself.
            val second = agreedLauncher()
            // With Main already running, the second launcher finishes itself and starts nothing.
            waitUntil { second.isFinishing }
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            Backend.server.setConfig("showKaiping", "true")
        }
    }

    @Test
    fun refusedTokenOpensLogin() {
        // A token the backend does not know; the launcher must fall back to WXLoginActivity.
        CacheUtils.setLoginData(LoginVO(1, "unknown-" + UUID.randomUUID()))
        agreedLauncher()
        assertTrue(startNext() is WXLoginActivity)
    }

    @Test
    fun loginNeedsTickedAgreementAndLinksOpenAgreements() {
        val login = Robolectric.buildActivity(WXLoginActivity::class.java).setup().get()
        // With the agreement box unticked, the login button only shows this toast.
        val toast = toastAfter { login.binding.tvLogin.performClick() }
        assertEquals("请先同意并勾选《用户协议》和《隐私政策》", toast)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(shadowOf(app).nextStartedActivity)

        // tvProtocol opens the user agreement and tvProtocolEnd the privacy policy.
        assertAgreementsOpen({ login.binding.tvProtocol.performClick() }, { login.binding.tvProtocolEnd.performClick() })
    }

    @Test
    fun weChatAnswerLogsInWithItsCode() {
        agreedLauncher()
        val login = startNext() as WXLoginActivity
        // Ticking the box lets the click send the auth request; the answer arrives as a new
        // WXEntryActivity whose intent carries the code.
        login.binding.cbProtocol.isChecked = true
        login.binding.tvLogin.performClick()
        val entry = startNext() as WXEntryActivity
        val code = entry.intent.getStringExtra("_wxapi_sendauth_resp_token")
        assertTrue(startNext() is MainActivity)
        assertTrue(entry.isFinishing && login.isFinishing)
        // The user behind the new token was created with the code WeChat answered.
        assertEquals(code, Backend.server.userOf(CacheUtils.getLoginData().token).code)
    }

    @Test
    fun refusedWeChatAnswersToastAndStay() {
        agreedLauncher()
        val login = startNext() as WXLoginActivity
        login.binding.cbProtocol.isChecked = true
        login.binding.tvLogin.performClick()
        val answer = nextIntent()
        // Each reply starts a new WXEntryActivity with the given intent and returns the toast it
        // shows.
        fun reply(intent: Intent) = toastAfter { Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup() }

        // An answer whose state differs from the request's is treated as a failed login.
        assertEquals("登陆失败", reply(Intent(answer).putExtra("_wxapi_sendauth_resp_state", "other")))
        // The request's state is used up by the first answer.
        assertEquals("登陆失败", reply(answer))
        val err = "_wxapi_baseresp_errcode"
        // The cancel and denied error codes each map to their own toast.
        assertEquals("用户取消", reply(Intent(answer).putExtra(err, BaseResp.ErrCode.ERR_USER_CANCEL)))
        assertEquals("用户拒绝", reply(Intent(answer).putExtra(err, BaseResp.ErrCode.ERR_AUTH_DENIED)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // None of the refused answers navigates, closes the login screen or stores a login.
        assertFalse(login.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(CacheUtils.isLogin())
    }
}
