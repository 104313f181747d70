package com.api.common.thirdlogin

import java.io.Serializable

/**
 * 第三方APP
 *
 * @property appName String
 * @constructor
 */
sealed class ThirdApp(
    val appName: String
) : Serializable {

    /**
     * 支持登录无需进入APP
     * @property name String
     * @constructor
     */
    data class NoLogin(
        val name: String = ""
    ) : ThirdApp(name)

    /**
     * 支持微信登录或者分享
     */
    data class WeixinApp(
        val name: String = "weixin"
    ) : ThirdApp(name)

    /**
     * 支持支付宝登录或者其它的操作
     * @property name String
     * @constructor
     */
    data class AlipayApp(
        val name: String = "alipay"
    ) : ThirdApp(name)

    /**
     * 支持QQ登录或者分享
     * @property name String
     * @constructor
     */
    data class QQApp(
        val name: String = "qq"
    ) : ThirdApp(name)
}
