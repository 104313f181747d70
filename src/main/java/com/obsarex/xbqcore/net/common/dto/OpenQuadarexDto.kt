/*
 * A BaseDto of two read-only integers, a city id and gender.
 */
package com.obsarex.xbqcore.net.common.dto

import com.obsarex.xbqcore.net.BaseDto

class OpenQuadarexDto(val cityId: Int, val gender: Int) : BaseDto()
