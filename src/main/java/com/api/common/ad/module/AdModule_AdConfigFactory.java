/*
 * Supplies AdConfig instances through Dagger by asking AdModule to build one from a Context, a
 * CommonCache and a CommonNetwork. The constructor, or create, stores the module and three
 * providers. Each get() call draws one value from every provider and passes them to the static
 * adConfig method. That method calls the module and rejects a null result.
 */
package com.api.common.ad.module;

import android.content.Context;

import com.api.common.cache.CommonCache;
import com.api.common.network.CommonNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_AdConfigFactory implements Factory<AdConfig> {
  private final AdModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CommonCache> commonCacheProvider;

  private final Provider<CommonNetwork> commonNetworkProvider;

  public AdModule_AdConfigFactory(AdModule module, Provider<Context> contextProvider,
      Provider<CommonCache> commonCacheProvider, Provider<CommonNetwork> commonNetworkProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.commonCacheProvider = commonCacheProvider;
    this.commonNetworkProvider = commonNetworkProvider;
  }

  @Override
  public AdConfig get() {
    // All three providers are read on every call and nothing is cached here, so whether instances
    // are reused depends on the providers passed in.
    return adConfig(module, contextProvider.get(), commonCacheProvider.get(),
        commonNetworkProvider.get());
  }

  /**
   * A static alternative to the constructor that takes the same module and three providers.
   */
  public static AdModule_AdConfigFactory create(AdModule module,
      Provider<Context> contextProvider, Provider<CommonCache> commonCacheProvider,
      Provider<CommonNetwork> commonNetworkProvider) {
    return new AdModule_AdConfigFactory(module, contextProvider, commonCacheProvider, commonNetworkProvider);
  }

  public static AdConfig adConfig(AdModule instance, Context context, CommonCache commonCache,
      CommonNetwork commonNetwork) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out a null AdConfig.
    return Preconditions.checkNotNullFromProvides(instance.adConfig(context, commonCache, commonNetwork));
  }
}
