/*
 * Supplies an HttpHelper by passing a RetrofitHelper from its provider to
 * TAppModule.provideHttpHelper. A null result from the module is rejected.
 */
package com.obsavio.iwater.base.di.module;

import com.obsavio.iwater.models.http.Exception.HttpHelper;
import com.obsavio.iwater.models.http.Exception.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TAppModule_ProvideHttpHelperFactory implements Factory<HttpHelper> {
  private final TAppModule module;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public TAppModule_ProvideHttpHelperFactory(
      TAppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    this.module = module;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public HttpHelper get() {
    // A fresh RetrofitHelper is requested from the provider on each call. How often one is created
    // depends on that provider's scope.
    return provideHttpHelper(module, retrofitHelperProvider.get());
  }

  public static TAppModule_ProvideHttpHelperFactory create(
      TAppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    return new TAppModule_ProvideHttpHelperFactory(module, retrofitHelperProvider);
  }

  /**
   * Callable without a factory instance; throws NullPointerException if the module returns null.
   */
  public static HttpHelper provideHttpHelper(TAppModule instance, RetrofitHelper retrofitHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideHttpHelper(retrofitHelper));
  }
}
