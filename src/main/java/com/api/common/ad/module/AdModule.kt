/*
 * Hilt module that supplies one app-wide AdConfig, built as AdConfigImpl from the application
 * context, cache and network, so every injection point shares the same ad init state.
 */
package com.api.common.ad.module

import android.content.Context

import com.api.common.cache.CommonCache
import com.api.common.network.CommonNetwork

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class AdModule {

    @Provides
    @Singleton
    fun adConfig(@ApplicationContext context: Context, commonCache: CommonCache, commonNetwork: CommonNetwork): AdConfig {
        return AdConfigImpl(context, commonCache, commonNetwork)
    }

}
