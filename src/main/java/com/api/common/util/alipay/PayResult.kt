package com.api.common.util.alipay

/**
 * The answer of Alipay's PayTask.payV2, read by key.
 */
class PayResult(private val rawResult: Map<String, String>) {

    /**
     * Null when the answer has no resultStatus key.
     */
    fun getResultStatus(): String? = rawResult["resultStatus"]
}
