/*
 * Lets Dagger build a CommonNetwork. get pulls a CommonNetworkCall from its provider and passes it
 * to the module's commonNetwork method, which wraps it in CommonNetworkImpl. The chain runs from
 * OkHttpClient to CommonNetworkCall to CommonNetwork, each step through its own factory.
 */
package com.api.common.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a CommonNetwork from CommonNetworkModule; the call is fetched from its provider on
 * every get.
 */
public final class CommonNetworkModule_CommonNetworkFactory implements Factory<CommonNetwork> {
  private final CommonNetworkModule module;

  private final Provider<CommonNetworkCall> commonNetworkCallProvider;

  public CommonNetworkModule_CommonNetworkFactory(CommonNetworkModule module,
      Provider<CommonNetworkCall> commonNetworkCallProvider) {
    this.module = module;
    this.commonNetworkCallProvider = commonNetworkCallProvider;
  }

  @Override
  public CommonNetwork get() {
    // The factory caches nothing. Each get asks the provider and calls the module, which creates a
    // new CommonNetworkImpl each time.
    return commonNetwork(module, commonNetworkCallProvider.get());
  }

  public static CommonNetworkModule_CommonNetworkFactory create(CommonNetworkModule module,
      Provider<CommonNetworkCall> commonNetworkCallProvider) {
    return new CommonNetworkModule_CommonNetworkFactory(module, commonNetworkCallProvider);
  }

  public static CommonNetwork commonNetwork(CommonNetworkModule instance,
      CommonNetworkCall commonNetworkCall) {
    return Preconditions.checkNotNullFromProvides(instance.commonNetwork(commonNetworkCall));
  }
}
