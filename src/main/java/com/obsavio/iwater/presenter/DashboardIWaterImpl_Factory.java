/*
 * Factory that builds DashboardIWaterImpl: get asks the provider for a DataManager on every call
 * and hands it to newInstance, and create wraps a provider in a new factory.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardIWaterImpl_Factory implements Factory<DashboardIWaterImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public DashboardIWaterImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DashboardIWaterImpl get() {
    // Whether each call gets the same DataManager depends on how the provider is bound, not on
    // this class.
    return newInstance(dataManagerProvider.get());
  }

  public static DashboardIWaterImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new DashboardIWaterImpl_Factory(dataManagerProvider);
  }

  public static DashboardIWaterImpl newInstance(DataManager dataManager) {
    return new DashboardIWaterImpl(dataManager);
  }
}
