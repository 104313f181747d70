/*
 * Lets Dagger build a CommonInit. get pulls a Context and a CommonNetwork from their providers and
 * passes them to the module's commonInit method. create and the constructor take the providers in
 * the same order: context first, then network.
 */
package com.api.common.init;

import android.content.Context;

import com.api.common.network.CommonNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a CommonInit from CommonInitModule; dependencies are fetched from their providers on
 * every get.
 */
public final class CommonInitModule_CommonInitFactory implements Factory<CommonInit> {
  private final CommonInitModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CommonNetwork> commonNetworkProvider;

  public CommonInitModule_CommonInitFactory(CommonInitModule module,
      Provider<Context> contextProvider, Provider<CommonNetwork> commonNetworkProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.commonNetworkProvider = commonNetworkProvider;
  }

  @Override
  public CommonInit get() {
    // Both providers are read anew on each get. This factory keeps no instance between calls.
    return commonInit(module, contextProvider.get(), commonNetworkProvider.get());
  }

  public static CommonInitModule_CommonInitFactory create(CommonInitModule module,
      Provider<Context> contextProvider, Provider<CommonNetwork> commonNetworkProvider) {
    return new CommonInitModule_CommonInitFactory(module, contextProvider, commonNetworkProvider);
  }

  public static CommonInit commonInit(CommonInitModule instance, Context context,
      CommonNetwork commonNetwork) {
    // checkNotNullFromProvides throws when commonInit returns null, so the error points at the
    // provider method instead of surfacing later in initialisation.
    return Preconditions.checkNotNullFromProvides(instance.commonInit(context, commonNetwork));
  }
}
