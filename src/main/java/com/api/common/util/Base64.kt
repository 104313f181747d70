package com.api.common.util

/**
 * Base64 codecs (RFC 4648), from java.util.Base64.
 */
object Base64 {

    /**
     * Basic alphabet only: URL-safe or MIME input throws IllegalArgumentException.
     */
    fun getDecoder(): java.util.Base64.Decoder = java.util.Base64.getDecoder()

    fun getEncoder(): java.util.Base64.Encoder = java.util.Base64.getEncoder()
}
