package com.obsarex.xbqcore.net

import com.obsarex.xbqcore.utils.CacheUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the cached login's token, by which the backend knows the user.
 */
class CommonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // With no cached login the token is empty, so no token header is sent.
        if (CacheUtils.isLogin()) {
            builder.header("token", CacheUtils.getLoginData().token)
        }
        return chain.proceed(builder.build())
    }
}
