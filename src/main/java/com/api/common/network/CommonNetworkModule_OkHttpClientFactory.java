/*
 * Lets Dagger build the OkHttpClient. The module method takes no dependencies, so this factory
 * holds only the module.
 */
package com.api.common.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Produces the OkHttpClient from CommonNetworkModule; each get call asks the module again.
 */
public final class CommonNetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final CommonNetworkModule module;

  public CommonNetworkModule_OkHttpClientFactory(CommonNetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // No caching here: every get returns a new OkHttpClient from the module.
    return okHttpClient(module);
  }

  public static CommonNetworkModule_OkHttpClientFactory create(CommonNetworkModule module) {
    return new CommonNetworkModule_OkHttpClientFactory(module);
  }

  public static OkHttpClient okHttpClient(CommonNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.okHttpClient());
  }
}
