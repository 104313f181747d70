/*
 * Sets the cache field of a PutBoxActivity. On each call, injectMembers takes one CommonCache from
 * the provider and passes it to the static injectCache. injectCache assigns the field directly and
 * can also be called alone to put a chosen cache into an instance.
 */
package com.mh.quadarex.ui.acticity;

import com.api.common.cache.CommonCache;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PutBoxActivity_MembersInjector implements MembersInjector<PutBoxActivity> {
  private final Provider<CommonCache> cacheProvider;

  public PutBoxActivity_MembersInjector(Provider<CommonCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<PutBoxActivity> create(Provider<CommonCache> cacheProvider) {
    return new PutBoxActivity_MembersInjector(cacheProvider);
  }

  @Override
  public void injectMembers(PutBoxActivity instance) {
    injectCache(instance, cacheProvider.get());
  }

  public static void injectCache(PutBoxActivity instance, CommonCache cache) {
    instance.cache = cache;
  }
}
