/*
 * Provides LoginImpl objects for dagger. create keeps a DataManager provider, and each get call
 * takes a DataManager from it and passes it to newInstance, which calls the @Inject constructor.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginImpl_Factory implements Factory<LoginImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public LoginImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LoginImpl get() {
    // Every call returns a new LoginImpl.
    return newInstance(dataManagerProvider.get());
  }

  public static LoginImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new LoginImpl_Factory(dataManagerProvider);
  }

  public static LoginImpl newInstance(DataManager dataManager) {
    return new LoginImpl(dataManager);
  }
}
