/*
 * Dagger factory for the @UserUrl Retrofit. It combines a Retrofit.Builder and an OkHttpClient
 * from its providers and passes them to HttpModule.provideUserRetrofit. A null result raises a
 * NullPointerException.
 */
package com.obsavio.iwater.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideUserRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  /**
   * Supplies the builder that provideUserRetrofit configures with base URL, client and converters
   * before calling build().
   */
  private final Provider<Retrofit.Builder> builderProvider;

  /**
   * Supplies the client that carries the cache, interceptors and timeouts for every Apis call.
   */
  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideUserRetrofitFactory(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried on each call, and the result is whatever the module builds from
    // that pair; this factory stores nothing.
    return provideUserRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static HttpModule_ProvideUserRetrofitFactory create(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideUserRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideUserRetrofit(HttpModule instance, Retrofit.Builder builder,
      OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRetrofit(builder, client));
  }
}
