package com.api.common.network

import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Blocking HTTP calls on the shared OkHttpClient.
 */
class CommonNetworkCall(private val client: OkHttpClient) {

    /**
     * POSTs json to url; returns the body of a 2xx answer, or null on any other answer or an I/O
     * failure.
     */
    fun post(url: String, json: String): String? {
        val request = Request.Builder()
            .url(url)
            .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        return try {
            // use closes the response on both branches, releasing its connection even when the
            // body is not read.
            client.newCall(request).execute().use { if (it.isSuccessful) it.body?.string() else null }
        } catch (e: IOException) {
            null
        }
    }
}
