/*
 * A BaseDto of a city id, message text, amount and gender.
 */
package com.obsarex.xbqcore.net.common.dto

import com.obsarex.xbqcore.net.BaseDto

class PutQuadarexDto(val cityId: Int, val message: String, val amount: Int, val gender: Int) : BaseDto()
