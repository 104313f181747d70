/*
 * Fills App's commonInit and cache fields from two providers by direct assignment, so those fields
 * must be reachable from this package.
 */
package com.mh.quadarex.ui.app;

import com.api.common.cache.CommonCache;
import com.api.common.init.CommonInit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<CommonInit> commonInitProvider;

  private final Provider<CommonCache> cacheProvider;

  public App_MembersInjector(Provider<CommonInit> commonInitProvider,
      Provider<CommonCache> cacheProvider) {
    this.commonInitProvider = commonInitProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<App> create(Provider<CommonInit> commonInitProvider,
      Provider<CommonCache> cacheProvider) {
    return new App_MembersInjector(commonInitProvider, cacheProvider);
  }

  /**
   * Resolves commonInit before cache, calling each provider once per injected instance.
   */
  @Override
  public void injectMembers(App instance) {
    injectCommonInit(instance, commonInitProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  /**
   * Static, so a caller that already holds a resolved value can assign it without a provider.
   */
  public static void injectCommonInit(App instance, CommonInit commonInit) {
    instance.commonInit = commonInit;
  }

  public static void injectCache(App instance, CommonCache cache) {
    instance.cache = cache;
  }
}
