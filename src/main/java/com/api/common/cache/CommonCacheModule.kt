/*
 * Provides CommonCache for injection as one CommonCacheImpl per component, built on the
 * application context.
 */
package com.api.common.cache

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class CommonCacheModule {

    @Provides
    @Singleton
    fun commonCache(@ApplicationContext context: Context): CommonCache {
        return CommonCacheImpl(context)
    }
}
