/*
 * Sets the cache field of a ViewBoxActivity. On each call, injectMembers takes one CommonCache
 * from the provider and passes it to the static injectCache. injectCache assigns the field
 * directly and can also be called alone to put a chosen cache into an instance.
 */
package com.mh.quadarex.ui.acticity;

import com.api.common.cache.CommonCache;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewBoxActivity_MembersInjector implements MembersInjector<ViewBoxActivity> {
  private final Provider<CommonCache> cacheProvider;

  public ViewBoxActivity_MembersInjector(Provider<CommonCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<ViewBoxActivity> create(Provider<CommonCache> cacheProvider) {
    return new ViewBoxActivity_MembersInjector(cacheProvider);
  }

  @Override
  public void injectMembers(ViewBoxActivity instance) {
    injectCache(instance, cacheProvider.get());
  }

  public static void injectCache(ViewBoxActivity instance, CommonCache cache) {
    instance.cache = cache;
  }
}
