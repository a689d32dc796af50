/*
 * Dagger factory that supplies ForgetPassCreatePassImpl instances, each built by newInstance from
 * whatever DataManager the provider returns when get() is called.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPassCreatePassImpl_Factory implements Factory<ForgetPassCreatePassImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public ForgetPassCreatePassImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ForgetPassCreatePassImpl get() {
    return newInstance(dataManagerProvider.get());
  }

  /**
   * create and the public constructor are equivalent ways to obtain a factory.
   */
  public static ForgetPassCreatePassImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ForgetPassCreatePassImpl_Factory(dataManagerProvider);
  }

  public static ForgetPassCreatePassImpl newInstance(DataManager dataManager) {
    return new ForgetPassCreatePassImpl(dataManager);
  }
}
