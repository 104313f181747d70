package com.api.common.thirdlogin

import android.app.Activity

import com.api.common.DataResult
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth

/**
 * 第三方登录
 *  整合微信登录 QQ扫码登录 支付宝登录
 */
interface ThirdLogin {

    /**
     * 获取openId
     *
     * @param thirdApp ThirdApp
     * @return DataResult<String>
     */
    suspend fun getOpenId(thirdApp: ThirdApp): DataResult<String>

    /**
     * 得到上一次点击的应用
     */
    fun lastThirdApp(): ThirdApp

    /**
     * 判断是否支持对方APP
     */
    fun isSupport(thirdApp: ThirdApp): Boolean

    /**
     * 进入到App中处理应该跳转的
     */
    fun onReq(req: BaseReq): DataResult<Boolean>

    /**
     * 处理其中的操作
     */
    fun onResp(resp: SendAuth.Resp): DataResult<Boolean>

    /**
     * 特殊的APP跳转，比如微信登录跳转到H5页面, 这里的返回值是当前的state
     */
    fun openThirdApp(thirdApp: ThirdApp, activity: Activity): DataResult<String>

    /**
     * 是否需要打开页面
     */
    fun needOpen(thirdApp: ThirdApp): Boolean

    /**
     * 微信的code
     */
    fun getWxCode(): String

    /**
     * logout
     */
    fun logout()
}
