/*
 * Dagger factory that creates the SumApis service from the Retrofit supplied by retrofitProvider.
 * It delegates to HttpModule.provideSumApis and turns a null result into a NullPointerException.
 */
package com.obsavio.iwater.base.di.module;

import com.obsavio.iwater.models.http.Exception.SumApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideSumApisFactory implements Factory<SumApis> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideSumApisFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SumApis get() {
    // Fetches a Retrofit on every call, so any reuse of the service depends on what the provider
    // returns.
    return provideSumApis(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideSumApisFactory create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideSumApisFactory(module, retrofitProvider);
  }

  public static SumApis provideSumApis(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSumApis(retrofit));
  }
}
