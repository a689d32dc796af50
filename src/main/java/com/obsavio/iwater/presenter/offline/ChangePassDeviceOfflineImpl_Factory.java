/*
 * Dagger factory for ChangePassDeviceOfflineImpl. Each get call asks the provider for a
 * DataManager and builds a fresh presenter from it.
 */
package com.obsavio.iwater.presenter.offline;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePassDeviceOfflineImpl_Factory implements Factory<ChangePassDeviceOfflineImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public ChangePassDeviceOfflineImpl_Factory(
      Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChangePassDeviceOfflineImpl get() {
    return newInstance(dataManagerProvider.get());
  }

  public static ChangePassDeviceOfflineImpl_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new ChangePassDeviceOfflineImpl_Factory(dataManagerProvider);
  }

  /**
   * Builds the presenter straight from a given DataManager without using a provider; get delegates
   * here.
   */
  public static ChangePassDeviceOfflineImpl newInstance(DataManager dataManager) {
    return new ChangePassDeviceOfflineImpl(dataManager);
  }
}
