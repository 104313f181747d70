/*
 * Sets the thirdLogin and cache fields of a WXLoginActivity. On each call, injectMembers takes one
 * value from each provider and passes it to the matching static setter, which writes the field
 * directly. The setters can also be called alone to set one field without using the providers.
 */
package com.mh.quadarex.ui.acticity;

import com.api.common.cache.CommonCache;
import com.api.common.thirdlogin.ThirdLogin;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WXLoginActivity_MembersInjector implements MembersInjector<WXLoginActivity> {
  private final Provider<ThirdLogin> thirdLoginProvider;

  private final Provider<CommonCache> cacheProvider;

  public WXLoginActivity_MembersInjector(Provider<ThirdLogin> thirdLoginProvider,
      Provider<CommonCache> cacheProvider) {
    this.thirdLoginProvider = thirdLoginProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<WXLoginActivity> create(Provider<ThirdLogin> thirdLoginProvider,
      Provider<CommonCache> cacheProvider) {
    return new WXLoginActivity_MembersInjector(thirdLoginProvider, cacheProvider);
  }

  @Override
  public void injectMembers(WXLoginActivity instance) {
    // thirdLogin is set before cache. If the ThirdLogin provider throws, cache is left unchanged.
    injectThirdLogin(instance, thirdLoginProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  public static void injectThirdLogin(WXLoginActivity instance, ThirdLogin thirdLogin) {
    instance.thirdLogin = thirdLogin;
  }

  public static void injectCache(WXLoginActivity instance, CommonCache cache) {
    instance.cache = cache;
  }
}
