/*
 * Builds RegisterImpl objects for dagger. create stores a DataManager provider, and each get call
 * takes a DataManager from it and passes it to newInstance, which runs the @Inject constructor.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterImpl_Factory implements Factory<RegisterImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public RegisterImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RegisterImpl get() {
    // A new RegisterImpl is made on every call.
    return newInstance(dataManagerProvider.get());
  }

  public static RegisterImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new RegisterImpl_Factory(dataManagerProvider);
  }

  public static RegisterImpl newInstance(DataManager dataManager) {
    return new RegisterImpl(dataManager);
  }
}
