/*
 * Startup screen that gates the app on a stored agreement flag, then loads the ad config, restores
 * the login and moves on to an ad or MainActivity. initView asks for agreement, which is skipped
 * when the cached flag is already true. Acceptance starts loadConfigAndShowGG. A config error
 * shows an error card whose reload button repeats that call. A stored login is refreshed through
 * WxreLogin; otherwise, or when the refresh fails, WXLoginActivity opens. A successful refresh
 * leads through showGgOrMain to goMain.
 */
package com.mh.quadarex.ui.acticity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.api.common.DataResult
import com.api.common.ad.module.AdConfig
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.categories.app
import com.api.common.categories.getAppIcon
import com.api.common.categories.getAppName
import com.api.common.categories.launch
import com.api.common.categories.privateUrl
import com.api.common.categories.protocolUrl
import com.api.common.categories.toast
import com.api.common.network.CommonNetworkCall
import com.api.common.thirdlogin.ThirdLogin
import com.api.common.ui
import com.obsarex.xbqcore.net.BaseDto
import com.obsarex.xbqcore.net.HttpUtils
import com.obsarex.xbqcore.net.common.CommonApiService
import com.obsarex.xbqcore.utils.CacheUtils
import com.mh.quadarex.ui.app.App
import com.mh.quadarex.ui.app.databinding.ActivityLauncherBinding
import com.mh.quadarex.ui.dialog.AgreeDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay

@AndroidEntryPoint
class LauncherActivity : Hilt_LauncherActivity() {

    @Inject
    lateinit var call: CommonNetworkCall

    @Inject
    lateinit var adConfig: AdConfig

    @Inject
    lateinit var thirdLogin: ThirdLogin

    @Inject
    lateinit var cache: CommonCache

    /**
     * requestWindowFeature only takes effect before content is set, so the title and fullscreen
     * flags come ahead of super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        super.onCreate(savedInstanceState)
    }

    override fun initView(binding: ActivityLauncherBinding, savedInstanceState: Bundle?): Boolean {
        binding.ivIcon.setImageDrawable(getAppIcon())
        binding.tvAppname.text = getAppName()

        showAgree {
            if (it) {
                loadConfigAndShowGG()
            }
        }

        // The button sits in the error card that showNetError reveals, and it reruns the whole
        // config-and-login sequence.
        binding.btnReload.setOnClickListener {
            loadConfigAndShowGG()
        }
        return true
    }

    override fun onResume() {
        super.onResume()
    }

    @Inject
    lateinit var commonCache: CommonCache

    /**
     * The callback only ever receives true: either the cached flag is already true, or the user
     * accepts in the dialog. A missing or false "app.agree" value opens the dialog again, so a
     * user who declined is asked on every launch.
     */
    fun showAgree(callback: (success: Boolean) -> Unit) {
        val agree = commonCache.get<Boolean>("app.agree")
        if (agree != null && agree) {
            callback(true)
        } else {
            AgreeDialog(activity, {
                WebActivity.startActivity(
                    activity, "用户协议",
                    protocolUrl(
                        app<App>().softName(),
                        app<App>().companyName()
                    )
                );
            }, {
                WebActivity.startActivity(
                    activity, "隐私政策",
                    privateUrl(
                        app<App>().softName(),
                        app<App>().companyName()
                    )
                );
            }, {
                // Storing the flag before updateConfig means later launches skip the dialog at the
                // cached check above.
                commonCache["app.agree"] = true
                app<App>().updateConfig()
                callback(true)
            }, {
                // Declining stores false and closes the launcher without calling the callback, so
                // no config or login work starts.
                commonCache["app.agree"] = false
                finish()
            })
        }
    }

    override fun loadData() {
    }

    /**
     * A failed ad config load stops the flow at the error card. Otherwise, a cached login decides
     * between refreshing the session and opening the login screen.
     */
    private fun loadConfigAndShowGG() {
        launch {
            val adf = adConfig.loadConfig();
            if (adf is DataResult.Error) {
                showNetError()
                return@launch
            }
            if (CacheUtils.isLogin()) {
                login()
            } else {
                startActivity(Intent(this@LauncherActivity, WXLoginActivity::class.java))
                finish()
            }
        }
    }

    private suspend fun login() {
        val vo = await {
            HttpUtils.getService(CommonApiService::class.java)
                .WxreLogin(BaseDto())
        }

        // An unsuccessful refresh is treated like having no login, so the user ends up on the same
        // screen as the not-logged-in branch.
        if (!vo.success()) {
            startActivity(Intent(this, WXLoginActivity::class.java))
            finish()
            return
        }
        // The new login data is cached before navigation, so the next screens see the refreshed
        // session.
        CacheUtils.setLoginData(vo.data)
        showGgOrMain()
    }

    private fun showGgOrMain() {
        ui {
            // With the splash ad enabled, goMain runs from the ad's completion callback. Otherwise
            // a one-second delay keeps the launcher visible.
            if (adConfig.showKaiping()) {
                binding.flAdContainer.showAd(adConfig) {
                    goMain()
                }
            } else {
                delay(1000)
                goMain()
            }
        }
    }

    private fun showNetError() {
        ui {
            toast("网络错误")
            binding.cvNetError.visibility = View.VISIBLE
        }
    }

    fun goMain() {
        ui {
            // A count above one means other activities are already alive, so only this one
            // finishes and a second MainActivity is not started. For example, a count of 2 leads
            // to finish alone.
            if (app<App>().activityCount() > 1) {
                finish()
            } else {
                startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
                finish()
            }

        }
    }

}
