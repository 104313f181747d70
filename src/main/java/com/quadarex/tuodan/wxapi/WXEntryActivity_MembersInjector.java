/*
 * Sets the cache and thirdLogin fields of a WXEntryActivity. On each call, injectMembers takes one
 * value from each provider and passes it to the matching static setter, which writes the field
 * directly. The setters can also be called alone to set one field without using the providers.
 */
package com.quadarex.tuodan.wxapi;

import com.api.common.cache.CommonCache;
import com.api.common.thirdlogin.ThirdLogin;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  private final Provider<CommonCache> cacheProvider;

  private final Provider<ThirdLogin> thirdLoginProvider;

  public WXEntryActivity_MembersInjector(Provider<CommonCache> cacheProvider,
      Provider<ThirdLogin> thirdLoginProvider) {
    this.cacheProvider = cacheProvider;
    this.thirdLoginProvider = thirdLoginProvider;
  }

  public static MembersInjector<WXEntryActivity> create(Provider<CommonCache> cacheProvider,
      Provider<ThirdLogin> thirdLoginProvider) {
    return new WXEntryActivity_MembersInjector(cacheProvider, thirdLoginProvider);
  }

  @Override
  public void injectMembers(WXEntryActivity instance) {
    // cache is set before thirdLogin. If the CommonCache provider throws, neither field is
    // written.
    injectCache(instance, cacheProvider.get());
    injectThirdLogin(instance, thirdLoginProvider.get());
  }

  public static void injectCache(WXEntryActivity instance, CommonCache cache) {
    instance.cache = cache;
  }

  public static void injectThirdLogin(WXEntryActivity instance, ThirdLogin thirdLogin) {
    instance.thirdLogin = thirdLogin;
  }
}
