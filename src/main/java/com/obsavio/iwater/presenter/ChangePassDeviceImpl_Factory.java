/*
 * Supplies ChangePassDeviceImpl objects through Dagger's Factory interface: get() asks the held
 * provider for a DataManager on every call and hands it to the constructor, so every call returns
 * a new instance.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePassDeviceImpl_Factory implements Factory<ChangePassDeviceImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public ChangePassDeviceImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChangePassDeviceImpl get() {
    return newInstance(dataManagerProvider.get());
  }

  public static ChangePassDeviceImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ChangePassDeviceImpl_Factory(dataManagerProvider);
  }

  /**
   * Builds one directly from a DataManager the caller already has, without going through the
   * provider.
   */
  public static ChangePassDeviceImpl newInstance(DataManager dataManager) {
    return new ChangePassDeviceImpl(dataManager);
  }
}
