/*
 * A BaseDto carrying only a FeatureEnum value, read-only.
 */
package com.obsarex.xbqcore.net.common.dto

import com.obsarex.xbqcore.constants.FeatureEnum
import com.obsarex.xbqcore.net.BaseDto

class ProductListDto(val feature: FeatureEnum) : BaseDto()
