/*
 * Fills five fields of a LauncherActivity that was built elsewhere, using providers passed in at
 * creation. injectMembers asks each provider for one value per call and hands it to the matching
 * static setter. The setter writes the field directly, so those fields must be visible within this
 * package. The static setters can also be called on their own to set a single field without
 * touching any provider.
 */
package com.mh.quadarex.ui.acticity;

import com.api.common.ad.module.AdConfig;
import com.api.common.cache.CommonCache;
import com.api.common.network.CommonNetworkCall;
import com.api.common.thirdlogin.ThirdLogin;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  // Two separate CommonCache providers feed the commonCache and cache fields, and each is queried
  // on its own. Whether both fields end up holding the same object depends on how CommonCache is
  // bound.
  private final Provider<CommonCache> commonCacheProvider;

  private final Provider<CommonNetworkCall> callProvider;

  private final Provider<AdConfig> adConfigProvider;

  private final Provider<CommonCache> cacheProvider;

  private final Provider<ThirdLogin> thirdLoginProvider;

  public LauncherActivity_MembersInjector(Provider<CommonCache> commonCacheProvider,
      Provider<CommonNetworkCall> callProvider, Provider<AdConfig> adConfigProvider,
      Provider<CommonCache> cacheProvider, Provider<ThirdLogin> thirdLoginProvider) {
    this.commonCacheProvider = commonCacheProvider;
    this.callProvider = callProvider;
    this.adConfigProvider = adConfigProvider;
    this.cacheProvider = cacheProvider;
    this.thirdLoginProvider = thirdLoginProvider;
  }

  public static MembersInjector<LauncherActivity> create(
      Provider<CommonCache> commonCacheProvider, Provider<CommonNetworkCall> callProvider,
      Provider<AdConfig> adConfigProvider, Provider<CommonCache> cacheProvider,
      Provider<ThirdLogin> thirdLoginProvider) {
    return new LauncherActivity_MembersInjector(commonCacheProvider, callProvider, adConfigProvider, cacheProvider, thirdLoginProvider);
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    // Fields are set in this fixed order. If a provider's get() throws, the fields before it stay
    // set and the rest keep their previous values.
    injectCommonCache(instance, commonCacheProvider.get());
    injectCall(instance, callProvider.get());
    injectAdConfig(instance, adConfigProvider.get());
    injectCache(instance, cacheProvider.get());
    injectThirdLogin(instance, thirdLoginProvider.get());
  }

  public static void injectCommonCache(LauncherActivity instance, CommonCache commonCache) {
    instance.commonCache = commonCache;
  }

  public static void injectCall(LauncherActivity instance, CommonNetworkCall call) {
    instance.call = call;
  }

  public static void injectAdConfig(LauncherActivity instance, AdConfig adConfig) {
    instance.adConfig = adConfig;
  }

  public static void injectCache(LauncherActivity instance, CommonCache cache) {
    instance.cache = cache;
  }

  public static void injectThirdLogin(LauncherActivity instance, ThirdLogin thirdLogin) {
    instance.thirdLogin = thirdLogin;
  }
}
