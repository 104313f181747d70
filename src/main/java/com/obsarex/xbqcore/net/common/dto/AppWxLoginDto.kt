/*
 * A BaseDto with two read-only strings, wxAppId and code.
 */
package com.obsarex.xbqcore.net.common.dto

import com.obsarex.xbqcore.net.BaseDto

class AppWxLoginDto(val wxAppId: String, val code: String) : BaseDto()
