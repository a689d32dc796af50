/*
 * Dagger factory that creates the Apis service from the Retrofit supplied by retrofitProvider. It
 * delegates to HttpModule.provideUserApis and turns a null result into a NullPointerException.
 */
package com.obsavio.iwater.base.di.module;

import com.obsavio.iwater.models.http.Exception.Apis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideUserApisFactory implements Factory<Apis> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideUserApisFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Apis get() {
    // Fetches a Retrofit on every call, so any reuse of the service depends on what the provider
    // returns.
    return provideUserApis(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideUserApisFactory create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideUserApisFactory(module, retrofitProvider);
  }

  public static Apis provideUserApis(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserApis(retrofit));
  }
}
