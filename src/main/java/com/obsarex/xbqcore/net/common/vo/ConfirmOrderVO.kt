/*
 * An order number paired with the payment data string that goes with it.
 */
package com.obsarex.xbqcore.net.common.vo

class ConfirmOrderVO(val orderNo: String, val paymentData: String)
