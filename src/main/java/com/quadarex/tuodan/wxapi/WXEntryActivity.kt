/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent hand each incoming intent to the IWXAPI,
 * which calls back onResp. onResp runs in a ui block, drops null or non-auth responses, awaits the
 * injected ThirdLogin, posts the outcome as a WeixinLoginEvent on the default EventBus, then
 * closes the activity. The api field is set in onCreate before onNewIntent uses it.
 */
package com.quadarex.tuodan.wxapi

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.api.common.DataResult
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.thirdlogin.ThirdLogin
import com.api.common.ui
import com.mh.quadarex.event.WeixinLoginEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class WXEntryActivity : Hilt_WXEntryActivity(), IWXAPIEventHandler {

    @Inject
    lateinit var thirdLogin: ThirdLogin

    lateinit var api: IWXAPI

    @Inject
    lateinit var cache: CommonCache

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app id is read from the common cache and used both to create and to register the
        // api.
        val appId = cache["wxappId", ""]
        api = WXAPIFactory.createWXAPI(this, appId, false)
        api.registerApp(appId)
        // Errors here are only printed, so onResp may never run and the activity is not finished.
        try {
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent pointing at the newest delivery before it is handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp?) = ui {
        // A null response closes the activity without posting any event.
        resp ?: run {
            finish()
            return@ui
        }
        // Only auth responses go on to the login step.
        if (resp !is SendAuth.Resp) {
            Toast.makeText(applicationContext, "not SendAuth", Toast.LENGTH_SHORT).show()
            finish()
            return@ui
        }
        // The ui block suspends here until ThirdLogin returns a DataResult.
        val data = await {
            thirdLogin.onResp(resp)
        }
        // On success the result data becomes the success flag with an empty message, and on error
        // the flag is false with the error message.
        when (data) {
            is DataResult.Success -> EventBus.getDefault().post(WeixinLoginEvent(data.data, ""))
            is DataResult.Error -> EventBus.getDefault().post(WeixinLoginEvent(false, data.msg))
        }
        // The activity is finished in both result cases, after the event is posted.
        finish()
    }

    companion object {
        private const val TAG = "MicroMsg.WXEntryActivity"
    }
}
