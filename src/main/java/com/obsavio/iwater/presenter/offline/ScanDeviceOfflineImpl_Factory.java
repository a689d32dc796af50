/*
 * Dagger factory for ScanDeviceOfflineImpl presenters. create wraps a DataManager provider; each
 * get call asks that provider for a DataManager and hands it to newInstance, which calls the
 * constructor directly.
 */
package com.obsavio.iwater.presenter.offline;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanDeviceOfflineImpl_Factory implements Factory<ScanDeviceOfflineImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public ScanDeviceOfflineImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ScanDeviceOfflineImpl get() {
    // A new presenter is built on every call, and none is cached here.
    return newInstance(dataManagerProvider.get());
  }

  public static ScanDeviceOfflineImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ScanDeviceOfflineImpl_Factory(dataManagerProvider);
  }

  public static ScanDeviceOfflineImpl newInstance(DataManager dataManager) {
    return new ScanDeviceOfflineImpl(dataManager);
  }
}
