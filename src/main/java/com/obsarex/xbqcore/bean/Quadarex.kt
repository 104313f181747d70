package com.obsarex.xbqcore.bean

class Quadarex(
    val id: Long,
    val userId: Long,
    val cityId: Int,
    val gender: Int,
    val amount: Int,
    /** The BoxInfoBean JSON the putting app sent. */
    val message: String
)
