/*
 * Supplies ConnectNewDeviceImpl objects through Dagger's Factory interface: get() resolves a
 * DataManager from the provider given to the constructor or create() and builds a new presenter
 * with it on every call.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectNewDeviceImpl_Factory implements Factory<ConnectNewDeviceImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public ConnectNewDeviceImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ConnectNewDeviceImpl get() {
    return newInstance(dataManagerProvider.get());
  }

  public static ConnectNewDeviceImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ConnectNewDeviceImpl_Factory(dataManagerProvider);
  }

  /**
   * Builds one directly from a DataManager the caller already has, without going through the
   * provider.
   */
  public static ConnectNewDeviceImpl newInstance(DataManager mDataManager) {
    return new ConnectNewDeviceImpl(mDataManager);
  }
}
