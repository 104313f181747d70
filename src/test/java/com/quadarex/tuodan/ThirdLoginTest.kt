package com.quadarex.tuodan

import android.content.Intent
import android.content.pm.PackageInfo
import com.api.common.DataResult
import com.api.common.thirdlogin.ThirdApp
import com.api.common.thirdlogin.ThirdLoginImpl
import com.mh.quadarex.ui.app.App
import com.quadarex.tuodan.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.x509.X509V3CertificateGenerator
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigInteger
import java.net.InetAddress
import java.net.UnknownHostException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Date
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import javax.security.auth.x500.X500Principal

/** Job 16: ThirdLogin, the WeChat sign-in and openid exchange of the shared library. */
@RunWith(RobolectricTestRunner::class)
class ThirdLoginTest {

    private val wx = ThirdApp.WeixinApp()
    private val wechat = MockWebServer()

    @After
    fun stop() = wechat.shutdown()

    /** The app's ThirdLogin, as WXEntryActivity gets it injected. */
    private fun entry() = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()

    /** Asks WeChat (the sign-in stand-in) and lets WXEntryActivity take its answer, which it returns. */
    private fun signIn(entry: WXEntryActivity): Intent {
        assertEquals(DataResult.Success("ok"), entry.thirdLogin.openThirdApp(wx, entry))
        val answer = shadowOf(app()).nextStartedActivity
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()
        waitUntil { entry.thirdLogin.getWxCode().isNotEmpty() }
        return answer
    }

    @Test
    fun weChatSignInAndItsAnswers() {
        val entry = entry()
        val login = entry.thirdLogin
        assertEquals(DataResult.Error("", "不支持"), login.openThirdApp(ThirdApp.QQApp(), entry))
        val answer = signIn(entry)
        // the same answer again finds no pending state: refused, code cleared
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()
        waitUntil { login.getWxCode().isEmpty() }

        fun reply(err: Int, state: String?): DataResult<Boolean> {
            login.openThirdApp(wx, entry)
            shadowOf(app()).nextStartedActivity
            return login.onResp(SendAuth.Resp().apply { errCode = err; code = "c"; this.state = state })
        }
        assertEquals(DataResult.Error("", "登陆失败"), reply(0, "other"))
        assertEquals(DataResult.Error("", "用户取消"), reply(-2, null))
        assertEquals(DataResult.Error("", "用户拒绝"), reply(-4, null))
        assertEquals(DataResult.Error("", "登陆失败"), reply(-1, null))

        // WeChat counts as supported once its app id and secret are set and WeChat is installed
        val cache = (app() as App).cache
        cache["wxappId"] = "wxA"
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
        assertEquals(ThirdApp.NoLogin(), login.lastThirdApp())
        assertTrue(login.needOpen(wx))

        // WeChat's token endpoint on this machine over HTTPS: its name resolves to 127.0.0.1 only
        val host = "api.weixin.qq.com"
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
        val cert = X509V3CertificateGenerator().run {
            setSerialNumber(BigInteger.ONE)
            setIssuerDN(X500Principal("CN=$host"))
            setSubjectDN(X500Principal("CN=$host"))
            setNotBefore(Date(System.currentTimeMillis() - 60_000))
            setNotAfter(Date(System.currentTimeMillis() + 3_600_000))
            setPublicKey(keys.public)
            setSignatureAlgorithm("SHA256withRSA")
            addExtension(Extension.subjectAlternativeName, false, GeneralNames(GeneralName(GeneralName.dNSName, host)))
            generate(keys.private)
        }
        val store = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            load(null)
            setKeyEntry("key", keys.private, CharArray(0), arrayOf(cert))
            setCertificateEntry("cert", cert)
        }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, CharArray(0)) }
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }
        val tls = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, tmf.trustManagers, null) }
        wechat.useHttps(tls.socketFactory, false)
        wechat.start(InetAddress.getByName("127.0.0.1"), 0)
        val client = login.okHttpClient.newBuilder()
            .dns(object : Dns {
                override fun lookup(hostname: String) =
                    if (hostname == host) listOf(InetAddress.getByName("127.0.0.1")) else throw UnknownHostException(hostname)
            })
            .sslSocketFactory(tls.socketFactory, tmf.trustManagers[0] as X509TrustManager)
            .addInterceptor(Interceptor { chain ->
                chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().port(wechat.port).build()).build())
            })
            .build()
        val third = ThirdLoginImpl(app(), cache, client)

        assertEquals(DataResult.Error("", "不支持"), runBlocking { third.getOpenId(ThirdApp.QQApp()) })
        assertEquals(DataResult.Error("", "未获取微信授权码，请重新登陆。"), runBlocking { third.getOpenId(wx) })
        signIn(entry)
        val code = login.getWxCode()
        wechat.enqueue(MockResponse().setResponseCode(500))
        assertEquals(DataResult.Error("", "网络错误"), runBlocking { third.getOpenId(wx) })
        assertEquals(ThirdApp.NoLogin(), login.lastThirdApp())
        wechat.enqueue(MockResponse().setBody("""{"openid":"o1","access_token":"a","refresh_token":"r","scope":"snsapi_userinfo"}"""))
        assertEquals(DataResult.Success("o1"), runBlocking { third.getOpenId(wx) })
        wechat.takeRequest()
        val asked = wechat.takeRequest()
        assertEquals("/sns/oauth2/access_token?appid=wxA&secret=sec&code=$code&grant_type=authorization_code", asked.path)
        assertNotNull(asked.handshake)
        assertEquals(wx, login.lastThirdApp())
        assertFalse(login.needOpen(wx))
        assertTrue(login.needOpen(ThirdApp.QQApp()))

        // a cached openid answers without asking WeChat again; logout forgets the last app only
        assertEquals(DataResult.Success("o1"), runBlocking { login.getOpenId(wx) })
        assertEquals(2, wechat.requestCount)
        login.logout()
        assertEquals(ThirdApp.NoLogin(), login.lastThirdApp())
        assertTrue(login.needOpen(wx))
        assertEquals(DataResult.Success("o1"), runBlocking { third.getOpenId(wx) })
    }
}
