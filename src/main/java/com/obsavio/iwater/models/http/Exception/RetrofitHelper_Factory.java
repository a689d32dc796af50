/*
 * Builds RetrofitHelper for Dagger from providers of Apis and SumApis.
 */
package com.obsavio.iwater.models.http.Exception;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
  private final Provider<Apis> apisProvider;

  private final Provider<SumApis> sumApisProvider;

  public RetrofitHelper_Factory(Provider<Apis> apisProvider, Provider<SumApis> sumApisProvider) {
    this.apisProvider = apisProvider;
    this.sumApisProvider = sumApisProvider;
  }

  @Override
  public RetrofitHelper get() {
    // Both providers are queried on every get, and a new RetrofitHelper is constructed each time;
    // any sharing of API instances depends on the providers.
    return newInstance(apisProvider.get(), sumApisProvider.get());
  }

  public static RetrofitHelper_Factory create(
      Provider<Apis> apisProvider, Provider<SumApis> sumApisProvider) {
    // Unlike the MqttImpl factory, each create call returns a new factory instance.
    return new RetrofitHelper_Factory(apisProvider, sumApisProvider);
  }

  public static RetrofitHelper newInstance(Apis apis, SumApis sumApis) {
    return new RetrofitHelper(apis, sumApis);
  }
}
