/*
 * Dagger factory that produces ForgetPassInputPhoneNumberImpl instances. Each get() resolves the
 * DataManager provider anew and passes the result to the constructor through newInstance; create
 * is the static way to build the factory itself.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPassInputPhoneNumberImpl_Factory implements Factory<ForgetPassInputPhoneNumberImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public ForgetPassInputPhoneNumberImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ForgetPassInputPhoneNumberImpl get() {
    return newInstance(dataManagerProvider.get());
  }

  public static ForgetPassInputPhoneNumberImpl_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new ForgetPassInputPhoneNumberImpl_Factory(dataManagerProvider);
  }

  public static ForgetPassInputPhoneNumberImpl newInstance(DataManager dataManager) {
    return new ForgetPassInputPhoneNumberImpl(dataManager);
  }
}
