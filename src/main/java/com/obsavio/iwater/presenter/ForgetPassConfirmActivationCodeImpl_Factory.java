/*
 * Dagger factory for ForgetPassConfirmActivationCodeImpl. get() asks the DataManager provider for
 * an instance and passes it to newInstance, which calls the @Inject constructor; create wraps a
 * provider in a new factory.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPassConfirmActivationCodeImpl_Factory implements Factory<ForgetPassConfirmActivationCodeImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public ForgetPassConfirmActivationCodeImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ForgetPassConfirmActivationCodeImpl get() {
    return newInstance(dataManagerProvider.get());
  }

  public static ForgetPassConfirmActivationCodeImpl_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new ForgetPassConfirmActivationCodeImpl_Factory(dataManagerProvider);
  }

  /**
   * Can be called directly with a DataManager, bypassing the provider.
   */
  public static ForgetPassConfirmActivationCodeImpl newInstance(DataManager dataManager) {
    return new ForgetPassConfirmActivationCodeImpl(dataManager);
  }
}
