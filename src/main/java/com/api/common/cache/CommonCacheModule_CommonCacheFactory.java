/*
 * Lets Dagger build a CommonCache. get pulls a Context from its provider and passes it through the
 * module's commonCache method. The static commonCache can also be called without a factory
 * instance.
 */
package com.api.common.cache;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a CommonCache from CommonCacheModule; the context is fetched from its provider on
 * every get.
 */
public final class CommonCacheModule_CommonCacheFactory implements Factory<CommonCache> {
  private final CommonCacheModule module;

  private final Provider<Context> contextProvider;

  public CommonCacheModule_CommonCacheFactory(CommonCacheModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CommonCache get() {
    return commonCache(module, contextProvider.get());
  }

  public static CommonCacheModule_CommonCacheFactory create(CommonCacheModule module,
      Provider<Context> contextProvider) {
    return new CommonCacheModule_CommonCacheFactory(module, contextProvider);
  }

  public static CommonCache commonCache(CommonCacheModule instance, Context context) {
    // checkNotNullFromProvides throws if the module's @Provides method returns null, so the
    // failure shows up at injection with the provider named, not later at use.
    return Preconditions.checkNotNullFromProvides(instance.commonCache(context));
  }
}
