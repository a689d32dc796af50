/*
 * Dagger factory for DevicesOfflineImpl presenters. create wraps a DataManager provider; each get
 * call asks that provider for a DataManager and hands it to newInstance, which calls the
 * constructor directly.
 */
package com.obsavio.iwater.presenter.offline;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicesOfflineImpl_Factory implements Factory<DevicesOfflineImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public DevicesOfflineImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DevicesOfflineImpl get() {
    // A new presenter is built on every call, and none is cached here.
    return newInstance(dataManagerProvider.get());
  }

  public static DevicesOfflineImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new DevicesOfflineImpl_Factory(dataManagerProvider);
  }

  public static DevicesOfflineImpl newInstance(DataManager dataManager) {
    return new DevicesOfflineImpl(dataManager);
  }
}
