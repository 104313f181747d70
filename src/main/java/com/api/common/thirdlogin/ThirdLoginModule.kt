/*
 * Dagger module that provides one app-wide ThirdLogin, built as ThirdLoginImpl from the
 * application context, the shared CommonCache and the OkHttp client.
 */
package com.api.common.thirdlogin

import android.content.Context
import com.api.common.cache.CommonCache
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import okhttp3.OkHttpClient
import javax.inject.Singleton

@Module
class ThirdLoginModule {
    @Provides
    @Singleton
    fun thirdLogin(
        @ApplicationContext context: Context,
        commonCache: CommonCache,
        okHttpClient: OkHttpClient
    ): ThirdLogin {
        return ThirdLoginImpl(context, commonCache, okHttpClient)
    }
}
