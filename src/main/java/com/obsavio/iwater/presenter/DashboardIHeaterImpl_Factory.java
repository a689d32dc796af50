/*
 * Factory that builds DashboardIHeaterImpl: get asks the provider for a DataManager on every call
 * and passes it to newInstance, and create wraps a provider in a new factory.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardIHeaterImpl_Factory implements Factory<DashboardIHeaterImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public DashboardIHeaterImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DashboardIHeaterImpl get() {
    // Whether each call gets the same DataManager depends on how the provider is bound, not on
    // this class.
    return newInstance(dataManagerProvider.get());
  }

  public static DashboardIHeaterImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new DashboardIHeaterImpl_Factory(dataManagerProvider);
  }

  public static DashboardIHeaterImpl newInstance(DataManager dataManager) {
    return new DashboardIHeaterImpl(dataManager);
  }
}
