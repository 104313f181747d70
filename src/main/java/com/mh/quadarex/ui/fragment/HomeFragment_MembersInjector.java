/*
 * Sets HomeFragment's cache field from a CommonCache provider; injectMembers fetches one value per
 * call and assigns it.
 */
package com.mh.quadarex.ui.fragment;

import com.api.common.cache.CommonCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<CommonCache> cacheProvider;

  public HomeFragment_MembersInjector(Provider<CommonCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<CommonCache> cacheProvider) {
    return new HomeFragment_MembersInjector(cacheProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectCache(instance, cacheProvider.get());
  }

  public static void injectCache(HomeFragment instance, CommonCache cache) {
    // Writes the field directly, so cache must stay visible within this package, and any earlier
    // value is replaced.
    instance.cache = cache;
  }
}
