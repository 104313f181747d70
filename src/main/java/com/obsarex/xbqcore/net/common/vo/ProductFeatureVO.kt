/*
 * A product's feature with amount-limit and expiry-limit flags, amount text, and an expiry length
 * whose unit may be null.
 */
package com.obsarex.xbqcore.net.common.vo

import com.obsarex.xbqcore.constants.ExpireUnitEnum
import com.obsarex.xbqcore.constants.FeatureEnum

class ProductFeatureVO(
    val feature: FeatureEnum,
    val isLimitAmount: Boolean,
    val amountDesc: String,
    val isLimitExpireTime: Boolean,
    val expireLength: Int,
    val expireUnit: ExpireUnitEnum?
)
