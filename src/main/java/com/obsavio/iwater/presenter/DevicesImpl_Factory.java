/*
 * Dagger factory that builds a DevicesImpl from the DataManager its provider returns on each get()
 * call, so whether instances share a DataManager depends on that provider.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicesImpl_Factory implements Factory<DevicesImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public DevicesImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DevicesImpl get() {
    return newInstance(dataManagerProvider.get());
  }

  public static DevicesImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new DevicesImpl_Factory(dataManagerProvider);
  }

  public static DevicesImpl newInstance(DataManager dataManager) {
    return new DevicesImpl(dataManager);
  }
}
