/*
 * Keeps one shared Retrofit for the backend, built lazily on first use of retrofit, and getService
 * makes API proxies from it. Its client has 10-second connect and read timeouts and a
 * CommonInterceptor. Gson decodes java.sql.Timestamp through TimestampTypeAdapter. The base URL is
 * the backend.url system property when it is set, else BASE_URL.
 */
package com.obsarex.xbqcore.net

import com.google.gson.Gson
import com.solneto.xbqcore.net.TimestampTypeAdapter
import java.sql.Timestamp
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object HttpUtils {
    // 域名
    const val BASE_URL = "https://api.backend.example"

    const val API_PREFIX = "/webplatform/api/"

    /**
     * The unit is given at the call site: 10000 milliseconds, 10 seconds.
     */
    private const val DEFAULT_TIMEOUT: Long = 10000L


    var httpClient: OkHttpClient? = null

    /**
     * by lazy is synchronized by default, so concurrent first calls still produce a single
     * instance.
     */
    val retrofit: Retrofit by lazy { createRetrofit() }

    fun <T> getService(tClass: Class<T>): T {
        return retrofit.create(tClass)
    }

    /**
     * Each direct call builds a fresh client and Retrofit, separate from the lazily cached one.
     */
    fun createRetrofit(): Retrofit {
        val builder: OkHttpClient.Builder =
            OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS) //超时时间
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)

        builder.interceptors().clear()
        builder.addInterceptor(CommonInterceptor())

        val gson = Gson().newBuilder()
            .registerTypeAdapter(Timestamp::class.java, TimestampTypeAdapter()).create()

        val retrofit =
            Retrofit.Builder().client(builder.build())
                .baseUrl(System.getProperty("backend.url", BASE_URL)) // 域名
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        return retrofit
    }

}
