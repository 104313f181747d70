/*
 * Handles third-party login, but only WeChat actually works: the other apps are rejected by
 * isSupport, openThirdApp and getOpenId. openThirdApp sends a WeChat SendAuth request tagged with
 * a random state. onResp checks the returned state and stores the auth code, or an empty string,
 * in CommonCache. getOpenId then exchanges that code over HTTP for the openid and tokens, caches
 * them and records WeChat as the last login. The calls must happen in that order, and everything
 * except the pending state is kept in the cache under the string keys below.
 */
package com.api.common.thirdlogin

import android.app.Activity
import android.content.Context
import com.api.common.DataResult
import com.api.common.await
import com.api.common.cache.CommonCache
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.security.SecureRandom

class ThirdLoginImpl(
    val context: Context,
    val cache: CommonCache,
    val okHttpClient: OkHttpClient
) :
    ThirdLogin {

    private val keyLastLogin = "com.api.common.last.login"
    private val keyWeixinAppid = "wxappId"
    private val keyWeixinSecret = "weixinSecret"
    private val keyWeixinCode = "com.api.commmon.weixin.code"
    private val keyWeixinOpenid = "com.api.commmon.weixin.openid"
    private val keyWeixinAccessToken = "com.api.commmon.weixin.accessToken"
    private val keyWeixinRefreshToken = "com.api.commmon.weixin.refreshToken"
    private val keyWeixinScope = "com.api.commmon.weixin.scope"

    private val keyAlipayCode = "com.api.commmon.alipay.code"
    private val keyAlipayAuthInfo = "com.api.commmon.alipay.auth.info"
    private val keyAlipayOpenid = "com.api.commmon.alipay.openid"

    private val secureRandom = SecureRandom()

    @Volatile
    private var pendingWeixinState: String? = null

    /**
     * Turns 16 random bytes into two lowercase hex digits each, giving a 32-character string that
     * WeChat sends back unchanged in the response.
     */
    private fun newAuthState(): String {
        val bytes = ByteArray(16)
        secureRandom.nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }

    override fun logout() {
        cache.set(keyLastLogin, ThirdApp.NoLogin())
    }

    /**
     * WeChat counts as supported only when both the appid and the secret are non-empty in the
     * cache and the WeChat app is installed.
     */
    override fun isSupport(thirdApp: ThirdApp): Boolean {
        return if (thirdApp is ThirdApp.WeixinApp) {
            val appId = cache.get(keyWeixinAppid, "")
            if (appId == "") {
                false
            } else {
                val secret = cache.get(keyWeixinSecret, "")
                if (secret == "") {
                    false
                } else {
                    WXAPIFactory.createWXAPI(context, appId).isWXAppInstalled()
                }
            }
        } else if (thirdApp is ThirdApp.AlipayApp) {
            //暂未实现
            false
        } else {
            false
        }
    }

    override fun lastThirdApp(): ThirdApp {
        return cache.get<ThirdApp>(keyLastLogin) ?: ThirdApp.NoLogin()
    }

    /**
     * Returns true when no login is recorded, or for any app other than WeChat. For WeChat it
     * returns true only while no openid is cached. The check compares appName values, not types.
     */
    override fun needOpen(thirdApp: ThirdApp): Boolean {
        return if (lastThirdApp().appName == ThirdApp.NoLogin().appName) {
            true
        } else {
            if (thirdApp is ThirdApp.WeixinApp) {
                cache.get<String>(keyWeixinOpenid) == null
            } else {
                true
            }
        }
    }

    override fun openThirdApp(thirdApp: ThirdApp, activity: Activity): DataResult<String> {
        return if (thirdApp is ThirdApp.WeixinApp) {
            openWeixin()
        } else {
            DataResult.Error("", "不支持")
        }
    }

    /**
     * Returning Success only means the request went to sendReq. The code itself arrives later
     * through onResp.
     */
    private fun openWeixin(): DataResult<String> {

        val appId = cache.get(keyWeixinAppid, "")

        val wxAPI: IWXAPI = WXAPIFactory.createWXAPI(context, appId)

        wxAPI.registerApp(appId)

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        val state = newAuthState()
        // The state is stored before sendReq, so onResp has something to compare against however
        // soon WeChat answers.
        pendingWeixinState = state
        req.state = state
        wxAPI.sendReq(req)

        return DataResult.Success("ok")
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun getOpenId(thirdApp: ThirdApp): DataResult<String> {
        return await {
            if (thirdApp is ThirdApp.WeixinApp) {
                getWeixinOpenId()
            } else {
                DataResult.Error("", "不支持")
            }
        }
    }

    /**
     * A cached openid always wins, and logout does not remove it, so once stored the code is never
     * exchanged again.
     */
    fun getWeixinOpenId(): DataResult<String> {

        val lastOpenid = cache.get<String>(keyWeixinOpenid)

        if (lastOpenid != null) {
            return DataResult.Success(lastOpenid)
        } else {
            val code = cache.get<String>(keyWeixinCode)

            // a failed or cancelled authorization stores an empty code
            if (code.isNullOrEmpty()) {
                return DataResult.Error("", "未获取微信授权码，请重新登陆。")
            } else {
                val appId = cache.get(keyWeixinAppid, "")
                val secret = cache.get(keyWeixinSecret, "")

                val url = StringBuffer().apply {
                    append("https://api.weixin.qq.com/sns/oauth2/access_token")
                    append("?appid=").append(appId)
                    append("&secret=").append(secret)
                    append("&code=").append(code)
                    append("&grant_type=authorization_code")
                }

                val request = Request.Builder()
                    .url(url.toString())
                    .get()
                    .build()

                // use closes the response on every path. A non-2xx status gives a network error,
                // and a null body gives "没有数据".
                return okHttpClient.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        val res = response.body?.let { body ->
                            val jsonObject = JSONObject(body.string())
                            // An error body (expired or used code) has no openid: nothing is
                            // cached and its errmsg is reported.
                            val openid = jsonObject.optString("openid")
                            if (openid.isEmpty()) return@let DataResult.Error("", jsonObject.optString("errmsg", "没有数据"))
                            val accessToken = jsonObject.optString("access_token")
                            val refreshToken = jsonObject.optString("refresh_token")
                            val scope = jsonObject.optString("scope")

                            // These values are cached only when the openid is non-empty. The last
                            // login is recorded after the tokens are stored.
                            cache.set(keyWeixinOpenid, openid)
                            cache.set(keyWeixinAccessToken, accessToken)
                            cache.set(keyWeixinRefreshToken, refreshToken)
                            cache.set(keyWeixinScope, scope)
                            cache.set(keyLastLogin, ThirdApp.WeixinApp())

                            DataResult.Success(openid)
                        }
                        res ?: DataResult.Error("", "没有数据")
                    } else {
                        DataResult.Error("", "网络错误")
                    }
                }
            }
        }
    }

    override fun onReq(req: BaseReq): DataResult<Boolean> {
        return DataResult.Success(true)
    }

    override fun onResp(resp: SendAuth.Resp): DataResult<Boolean> {

        // The state is read and cleared before any branching, so each response uses it once. A
        // repeated or unrequested response sees null and is rejected.
        val expectedState = pendingWeixinState
        pendingWeixinState = null

        return when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // A successful response with a missing or different state is treated as a failure.
                // The code is blanked so getWeixinOpenId reports that no code is available.
                if (expectedState == null || resp.state != expectedState) {
                    cache.set(keyWeixinCode, "")
                    DataResult.Error("", "登陆失败")
                } else {
                    cache.set(keyWeixinCode, resp.code)
                    DataResult.Success(true)
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                cache.set(keyWeixinCode, "")
                DataResult.Error("", "用户取消")
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                cache.set(keyWeixinCode, "")
                DataResult.Error("", "用户拒绝")
            }
            else -> {
                cache.set(keyWeixinCode, "")
                DataResult.Error("", "登陆失败")
            }
        }
    }

    /**
     * Returns an empty string both before any response and after a failed, cancelled or denied
     * one.
     */
    override fun getWxCode(): String {
        return cache.get(keyWeixinCode, "")
    }
}
