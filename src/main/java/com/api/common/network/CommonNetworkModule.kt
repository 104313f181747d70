/*
 * Wires the network stack as singletons: one OkHttpClient, wrapped by one CommonNetworkCall,
 * wrapped by one CommonNetworkImpl exposed as CommonNetwork. So every blocking call shares the one
 * client and its connection pool.
 */
package com.api.common.network

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
class CommonNetworkModule {

    @Provides
    @Singleton
    fun okHttpClient(): OkHttpClient {
        return OkHttpClient()
    }

    @Provides
    @Singleton
    fun commonNetworkCall(okHttpClient: OkHttpClient): CommonNetworkCall {
        return CommonNetworkCall(okHttpClient)
    }

    @Provides
    @Singleton
    fun commonNetwork(commonNetworkCall: CommonNetworkCall): CommonNetwork {
        return CommonNetworkImpl(commonNetworkCall)
    }
}
