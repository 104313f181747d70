/*
 * Sets the cache field of a SelectCityActivity. On each call, injectMembers takes one CommonCache
 * from the provider and passes it to the static injectCache. injectCache assigns the
 * package-visible field directly and can also be called alone to put a chosen cache into an
 * instance.
 */
package com.mh.quadarex.ui.acticity;

import com.api.common.cache.CommonCache;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectCityActivity_MembersInjector implements MembersInjector<SelectCityActivity> {
  private final Provider<CommonCache> cacheProvider;

  public SelectCityActivity_MembersInjector(Provider<CommonCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<SelectCityActivity> create(Provider<CommonCache> cacheProvider) {
    return new SelectCityActivity_MembersInjector(cacheProvider);
  }

  @Override
  public void injectMembers(SelectCityActivity instance) {
    injectCache(instance, cacheProvider.get());
  }

  public static void injectCache(SelectCityActivity instance, CommonCache cache) {
    instance.cache = cache;
  }
}
