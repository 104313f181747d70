// Billing stand-in for Alipay's PayTask: payV2 answers unpaid (cancelled, 6001) unless a test's own call
// has set answer.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(activity: Activity) {

    /**
     * orderInfo and showLoading are ignored here; Alipay's PayTask pays the given order.
     */
    fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String> =
        answer ?: mapOf("resultStatus" to "6001", "memo" to "用户中途取消", "result" to "")

    companion object {
        @JvmStatic
        var answer: Map<String, String>? = null
    }
}
