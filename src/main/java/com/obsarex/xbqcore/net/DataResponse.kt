/*
 * Wraps each CommonApiService reply as a success flag, a message and a nullable data value.
 */
package com.obsarex.xbqcore.net

class DataResponse<T>(val success: Boolean, val message: String, val data: T?) {
    fun success() = success
}
