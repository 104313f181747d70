package com.obsarex.xbqcore.bean

/**
 * message stays a raw string; parsing it is up to the reader.
 */
class Quadarex(
    val gender: Int,
    /** The BoxInfoBean JSON the putting app sent. */
    val message: String
)
