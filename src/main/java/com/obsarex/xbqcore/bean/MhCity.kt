package com.obsarex.xbqcore.bean

/**
 * id and cityName come from the backend; sortLetters and letter (first city of its letter group)
 * are filled on the client.
 */
class MhCity(
    val id: Int = 0,
    var cityName: String = "",
    var sortLetters: String = "",
    var letter: Boolean = false
)
