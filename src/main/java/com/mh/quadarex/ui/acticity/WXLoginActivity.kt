/*
 * Logs the user in through WeChat authorization. Tapping login checks the agreement box, then
 * opens WeChat through ThirdLogin. The result comes back as a WeixinLoginEvent over EventBus,
 * which this activity subscribes to from initView until onDestroy. On success, the WeChat code and
 * the cached app id go to the login API. The returned data is stored with CacheUtils and
 * MainActivity replaces this screen. The two agreement links open WebActivity with URLs built from
 * the App's names.
 */
package com.mh.quadarex.ui.acticity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.api.common.await
import com.api.common.categories.launch
import com.api.common.categories.privateUrl
import com.api.common.categories.protocolUrl
import com.api.common.categories.toast
import com.api.common.cache.CommonCache
import com.api.common.thirdlogin.ThirdApp
import com.api.common.thirdlogin.ThirdLogin
import com.api.common.ui
import com.obsarex.xbqcore.net.HttpUtils
import com.obsarex.xbqcore.net.common.CommonApiService
import com.obsarex.xbqcore.net.common.dto.AppWxLoginDto
import com.obsarex.xbqcore.utils.CacheUtils
import com.mh.quadarex.event.WeixinLoginEvent
import com.mh.quadarex.ui.app.App
import com.mh.quadarex.ui.app.databinding.ActivityLoginBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class WXLoginActivity : Hilt_WXLoginActivity() {
    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, WXLoginActivity::class.java)
            // NEW_TASK lets callers pass a non-activity context, such as the application, without
            // a crash.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var cache: CommonCache

    @Inject
    lateinit var thirdLogin: ThirdLogin

    override fun initView(binding: ActivityLoginBinding, savedInstanceState: Bundle?): Boolean {
        super.initView(binding, savedInstanceState)
        binding.tvLogin.setOnClickListener {
            login()
        }

        // These local extensions only work when the application is App; for any other Application
        // they throw IllegalArgumentException, so initView and the link taps would fail.
        fun Application.softName(): String {
            return (this as? App)?.softName()
                ?: throw IllegalArgumentException("不能强制转换")
        }

        fun Application.companyName(): String {
            return (this as? App)?.companyName()
                ?: throw IllegalArgumentException("不能强制转换")
        }
        binding.tvAppName.text = application.softName()

        // Registration must be in place before WeChat returns, otherwise the login event is
        // missed; onDestroy removes it again.
        EventBus.getDefault().register(this)

        binding.tvProtocol.setOnClickListener {
            WebActivity.startActivity(
                activity,
                "用户协议",
                protocolUrl(application.softName(), application.companyName())
            )

        }
        binding.tvProtocolEnd.setOnClickListener {
            WebActivity.startActivity(
                activity,
                "隐私政策",
                privateUrl(application.softName(), application.companyName())
            )
        }
        return true
    }

    override fun loadData() {
        super.loadData()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /*----------------------微信授权-----------------------*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun weixinLoginEvent(event: WeixinLoginEvent) {
        // A failed authorization shows the event's own message and makes no network call.
        if (!event.success) {
            Toast.makeText(
                applicationContext,
                event.msg,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        launch {
            if (!event.success) {
                ui {
                    toast("微信授权失败")
                }
            } else {
                //回调成功
                val wxCode = thirdLogin.getWxCode()
                await {
                    wxCodeLogin(wxCode)
                }
            }
        }
    }

    suspend fun wxCodeLogin(wxCode: String) {
        // The app id comes from the cache key "wxappId", with an empty string when absent, and is
        // sent together with the WeChat code.
        val wxAppId = cache.get("wxappId", "")
        val loginInfo =
            HttpUtils.getService(CommonApiService::class.java).AppWxLogin(
                AppWxLoginDto(wxAppId, wxCode)
            )
        // On failure the user stays on this screen after the toast; login data is stored only when
        // the response reports success.
        if (!loginInfo.success()) {
            ui {
                toast("登录失败")
            }
            return
        }
        CacheUtils.setLoginData(loginInfo.data)
        goMain()
    }

    private fun login() {
        // Nothing is opened until the agreement checkbox is ticked.
        if (!binding.cbProtocol.isChecked) {
            toast("请先同意并勾选《用户协议》和《隐私政策》")
            return
        }
        launch {
            thirdLogin.openThirdApp(ThirdApp.WeixinApp(), activity)
        }
    }

    private fun goMain() {
        ui {
            val intent = Intent(applicationContext, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            // Finishing removes the login screen, so pressing back from MainActivity does not
            // return here.
            finish()
        }
    }

}
