// Stand-in for Umeng's SDK set-up, which cannot run here: the call is accepted and does nothing.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    fun init(context: Context, appkey: String?, channel: String?, deviceType: Int, pushSecret: String?) {}
}
