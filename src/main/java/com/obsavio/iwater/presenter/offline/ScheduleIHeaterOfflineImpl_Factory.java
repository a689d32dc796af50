package com.obsavio.iwater.presenter.offline;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ScheduleIHeaterOfflineImpl presenters. create wraps a DataManager provider;
 * each get call asks that provider for a DataManager and hands it to newInstance, which calls the
 * constructor directly.
 */
public final class ScheduleIHeaterOfflineImpl_Factory implements Factory<ScheduleIHeaterOfflineImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public ScheduleIHeaterOfflineImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ScheduleIHeaterOfflineImpl get() {
    // A new presenter is built on every call, and none is cached here.
    return newInstance(dataManagerProvider.get());
  }

  public static ScheduleIHeaterOfflineImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ScheduleIHeaterOfflineImpl_Factory(dataManagerProvider);
  }

  public static ScheduleIHeaterOfflineImpl newInstance(DataManager dataManager) {
    return new ScheduleIHeaterOfflineImpl(dataManager);
  }
}
