/*
 * Holds only a PayStatusEnum value for one order.
 */
package com.obsarex.xbqcore.net.common.vo

import com.obsarex.xbqcore.constants.PayStatusEnum

class OrderStatusVO(val payStatus: PayStatusEnum)
