package com.mh.quadarex.bean

/**
 * 盲盒内容，以JSON保存在Quadarex.message中
 */
data class BoxInfoBean(val city: String, val phone: String, val nickname: String, val info: String)
