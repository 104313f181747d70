/*
 * A BaseDto holding only an order number, as a read-only string.
 */
package com.obsarex.xbqcore.net.common.dto

import com.obsarex.xbqcore.net.BaseDto

class OrderStatusDto(val orderNo: String) : BaseDto()
