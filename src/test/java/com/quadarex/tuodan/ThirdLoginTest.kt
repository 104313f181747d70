/*
 * Tests ThirdLoginImpl as it is injected into WXEntryActivity: which third apps count as
 * supported, how auth answers are handled, and the exchange of the WeChat code for an openid. A
 * second ThirdLoginImpl shares the App's cache but sends every request to a local MockWebServer
 * through a URL-rewriting interceptor. Because the cache is shared, lastThirdApp, needOpen and
 * logout on the injected instance reflect getOpenId calls made on the second one. The server is
 * shut down after each test.
 */
package com.quadarex.tuodan

import android.content.pm.PackageInfo
import com.api.common.DataResult
import com.api.common.thirdlogin.ThirdApp
import com.api.common.thirdlogin.ThirdLoginImpl
import com.mh.quadarex.ui.app.App
import com.quadarex.tuodan.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress

/** ThirdLogin, the WeChat sign-in and openid exchange of the shared library. */
@RunWith(RobolectricTestRunner::class)
class ThirdLoginTest {

    private val wx = ThirdApp.WeixinApp()
    private val wechat = MockWebServer()

    @After
    fun stop() = wechat.shutdown()

    /** The app's ThirdLogin, as WXEntryActivity gets it injected. */
    private fun entry() = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()

    /** Asks WeChat (the sign-in stand-in) and lets WXEntryActivity take its answer. */
    private fun signIn(entry: WXEntryActivity) {
        // openThirdApp returns Success("ok") and starts an activity whose intent is WeChat's
        // answer. Handing that intent to a new WXEntryActivity stores the code, which arrives
        // asynchronously, hence the wait.
        assertEquals(DataResult.Success("ok"), entry.thirdLogin.openThirdApp(wx, entry))
        val answer = shadowOf(app()).nextStartedActivity
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()
        waitUntil { entry.thirdLogin.getWxCode().isNotEmpty() }
    }

    @Test
    fun weChatSignInAndItsAnswers() {
        val entry = entry()
        val login = entry.thirdLogin
        // QQ is not supported, and an answer with errCode -1 is reported as a failed login.
        assertEquals(DataResult.Error("", "不支持"), login.openThirdApp(ThirdApp.QQApp(), entry))
        assertEquals(DataResult.Error("", "登陆失败"), login.onResp(SendAuth.Resp().apply { errCode = -1 }))

        // WeChat counts as supported once its app id and secret are set and WeChat is installed
        val cache = (app() as App).cache
        cache["wxappId"] = "wxA"
        // The app id alone or the app id plus secret is not enough; the com.tencent.mm package
        // must also be installed. Alipay stays unsupported.
        assertFalse(login.isSupport(wx))
        cache["weixinSecret"] = "sec"
        assertFalse(login.isSupport(wx))
        shadowOf(app().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        assertTrue(login.isSupport(wx) && !login.isSupport(ThirdApp.AlipayApp()))
    }

    @Test
    fun openIdFromWeChatsTokenEndpoint() {
        val entry = entry()
        val login = entry.thirdLogin as ThirdLoginImpl
        val cache = (app() as App).cache
        cache["wxappId"] = "wxA"
        cache["weixinSecret"] = "sec"
        // A fresh login has no last app and needs WeChat to be opened.
        assertEquals(ThirdApp.NoLogin(), login.lastThirdApp())
        assertTrue(login.needOpen(wx))

        // WeChat's token endpoint on this machine: each request is sent to the local server over plain HTTP
        wechat.start(InetAddress.getByName("127.0.0.1"), 0)
        val client = login.okHttpClient.newBuilder()
            .addInterceptor(Interceptor { chain ->
                val url = chain.request().url.newBuilder().scheme("http").host(wechat.hostName).port(wechat.port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            })
            .build()
        // Built on the same cache as the injected instance, so both see the same stored code and
        // openid.
        val third = ThirdLoginImpl(app(), cache, client)

        assertEquals(DataResult.Error("", "不支持"), runBlocking { third.getOpenId(ThirdApp.QQApp()) })
        // Before any sign-in there is no code, so this error comes back without a request being
        // sent.
        assertEquals(DataResult.Error("", "未获取微信授权码，请重新登陆。"), runBlocking { third.getOpenId(wx) })
        signIn(entry)
        val code = login.getWxCode()
        wechat.enqueue(MockResponse().setResponseCode(500))
        // An HTTP 500 maps to the network-error message and records no last app.
        assertEquals(DataResult.Error("", "网络错误"), runBlocking { third.getOpenId(wx) })
        assertEquals(ThirdApp.NoLogin(), login.lastThirdApp())
        // an expired or used code: WeChat answers 200 with an error body, and nothing is cached
        wechat.enqueue(MockResponse().setBody("""{"errcode":40163,"errmsg":"code been used"}"""))
        // WeChat's errmsg is passed through as the error message.
        assertEquals(DataResult.Error("", "code been used"), runBlocking { third.getOpenId(wx) })
        assertEquals(ThirdApp.NoLogin(), login.lastThirdApp())
        wechat.enqueue(MockResponse().setBody("""{"openid":"o1","access_token":"a","refresh_token":"r","scope":"snsapi_userinfo"}"""))
        assertEquals(DataResult.Success("o1"), runBlocking { third.getOpenId(wx) })
        // The two failed requests are skipped, so the third one taken is the successful exchange,
        // carrying the app id, secret, code and grant type.
        wechat.takeRequest()
        wechat.takeRequest()
        val asked = wechat.takeRequest()
        assertEquals("/sns/oauth2/access_token?appid=wxA&secret=sec&code=$code&grant_type=authorization_code", asked.path)
        // A successful exchange records WeChat as the last app, so only WeChat no longer needs
        // opening.
        assertEquals(wx, login.lastThirdApp())
        assertFalse(login.needOpen(wx))
        assertTrue(login.needOpen(ThirdApp.QQApp()))

        // a cached openid answers without asking WeChat again; logout forgets the last app only
        assertEquals(DataResult.Success("o1"), runBlocking { login.getOpenId(wx) })
        // Still three requests: the injected instance answered from the cache.
        assertEquals(3, wechat.requestCount)
        login.logout()
        assertEquals(ThirdApp.NoLogin(), login.lastThirdApp())
        assertTrue(login.needOpen(wx))
        // After logout the openid is still returned, with no new response queued on the server.
        assertEquals(DataResult.Success("o1"), runBlocking { third.getOpenId(wx) })
    }
}
