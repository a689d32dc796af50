/*
 * Dagger factory for DashboardIHeaterOfflineImpl. Each get call builds a new presenter around the
 * DataManager taken from its provider.
 */
package com.obsavio.iwater.presenter.offline;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardIHeaterOfflineImpl_Factory implements Factory<DashboardIHeaterOfflineImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public DashboardIHeaterOfflineImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DashboardIHeaterOfflineImpl get() {
    return newInstance(dataManagerProvider.get());
  }

  public static DashboardIHeaterOfflineImpl_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new DashboardIHeaterOfflineImpl_Factory(dataManagerProvider);
  }

  /**
   * Direct construction path that skips the provider; get delegates to it.
   */
  public static DashboardIHeaterOfflineImpl newInstance(DataManager dataManager) {
    return new DashboardIHeaterOfflineImpl(dataManager);
  }
}
