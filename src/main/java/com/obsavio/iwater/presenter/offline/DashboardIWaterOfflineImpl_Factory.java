/*
 * Dagger factory for DashboardIWaterOfflineImpl. It builds a new presenter from the provider's
 * DataManager on each get call.
 */
package com.obsavio.iwater.presenter.offline;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardIWaterOfflineImpl_Factory implements Factory<DashboardIWaterOfflineImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public DashboardIWaterOfflineImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DashboardIWaterOfflineImpl get() {
    return newInstance(dataManagerProvider.get());
  }

  public static DashboardIWaterOfflineImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new DashboardIWaterOfflineImpl_Factory(dataManagerProvider);
  }

  /**
   * Builds the presenter from a DataManager the caller supplies; get uses it.
   */
  public static DashboardIWaterOfflineImpl newInstance(DataManager dataManager) {
    return new DashboardIWaterOfflineImpl(dataManager);
  }
}
