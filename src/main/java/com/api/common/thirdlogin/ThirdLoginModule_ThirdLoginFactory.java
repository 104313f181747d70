/*
 * Supplies ThirdLogin instances through Dagger by asking ThirdLoginModule to build one from a
 * Context, a CommonCache and an OkHttpClient. The constructor, or create, stores the module and
 * three providers. Each get() call draws one value from every provider and passes them to the
 * static thirdLogin method. That method calls the module and rejects a null result.
 */
package com.api.common.thirdlogin;

import android.content.Context;

import com.api.common.cache.CommonCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThirdLoginModule_ThirdLoginFactory implements Factory<ThirdLogin> {
  private final ThirdLoginModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CommonCache> commonCacheProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ThirdLoginModule_ThirdLoginFactory(ThirdLoginModule module,
      Provider<Context> contextProvider, Provider<CommonCache> commonCacheProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.commonCacheProvider = commonCacheProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ThirdLogin get() {
    // The providers are queried on every call and nothing is kept here, so reuse of the client or
    // cache depends on the providers passed in.
    return thirdLogin(module, contextProvider.get(), commonCacheProvider.get(), okHttpClientProvider.get());
  }

  /**
   * A static alternative to the constructor that takes the same arguments.
   */
  public static ThirdLoginModule_ThirdLoginFactory create(ThirdLoginModule module,
      Provider<Context> contextProvider, Provider<CommonCache> commonCacheProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ThirdLoginModule_ThirdLoginFactory(module, contextProvider, commonCacheProvider, okHttpClientProvider);
  }

  public static ThirdLogin thirdLogin(ThirdLoginModule instance, Context context,
      CommonCache commonCache, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out a null ThirdLogin.
    return Preconditions.checkNotNullFromProvides(instance.thirdLogin(context, commonCache, okHttpClient));
  }
}
