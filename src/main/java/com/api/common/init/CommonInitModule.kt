/*
 * Provides CommonInit as a singleton: one CommonInitImpl built on the application context and the
 * injected CommonNetwork.
 */
package com.api.common.init

import android.content.Context
import com.api.common.network.CommonNetwork
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class CommonInitModule {

    @Provides
    @Singleton
    fun commonInit(@ApplicationContext context: Context, commonNetwork: CommonNetwork): CommonInit {
        return CommonInitImpl(context, commonNetwork)
    }
}
