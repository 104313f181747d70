/*
 * A BaseDto pairing sku, pay type, phone and description with a BigDecimal amount, all read-only.
 */
package com.obsarex.xbqcore.net.common.dto

import com.obsarex.xbqcore.constants.PayTypeEnum
import com.obsarex.xbqcore.net.BaseDto
import java.math.BigDecimal

class ConfirmOrderDto(
    val sku: String,
    val payType: PayTypeEnum,
    val phone: String,
    val payDesc: String,
    val amount: BigDecimal
) : BaseDto()
