/*
 * Lets Dagger build a CommonNetworkCall. get pulls an OkHttpClient from its provider and hands it
 * to the module's commonNetworkCall method. create builds the factory, and the static
 * commonNetworkCall can be used without one.
 */
package com.api.common.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Produces a CommonNetworkCall from CommonNetworkModule; the client is fetched from its provider
 * on every get.
 */
public final class CommonNetworkModule_CommonNetworkCallFactory implements Factory<CommonNetworkCall> {
  private final CommonNetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public CommonNetworkModule_CommonNetworkCallFactory(CommonNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CommonNetworkCall get() {
    // Nothing is cached here. Each get reads the provider and calls the module, which creates a
    // new CommonNetworkCall.
    return commonNetworkCall(module, okHttpClientProvider.get());
  }

  public static CommonNetworkModule_CommonNetworkCallFactory create(CommonNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CommonNetworkModule_CommonNetworkCallFactory(module, okHttpClientProvider);
  }

  public static CommonNetworkCall commonNetworkCall(CommonNetworkModule instance,
      OkHttpClient okHttpClient) {
    // Throws when the module returns null, so a broken provider method fails at injection with a
    // clear message.
    return Preconditions.checkNotNullFromProvides(instance.commonNetworkCall(okHttpClient));
  }
}
