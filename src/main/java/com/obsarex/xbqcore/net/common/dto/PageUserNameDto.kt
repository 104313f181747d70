/*
 * A BaseDto of a page index and a page size, both integers.
 */
package com.obsarex.xbqcore.net.common.dto

import com.obsarex.xbqcore.net.BaseDto

class PageUserNameDto(val pageIndex: Int, val pageSize: Int) : BaseDto()
