/*
 * Dagger factory for UpdateScheduleIHeaterOfflineImpl presenters. create wraps a DataManager
 * provider; each get call asks that provider for a DataManager and hands it to newInstance, which
 * calls the constructor directly.
 */
package com.obsavio.iwater.presenter.offline;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateScheduleIHeaterOfflineImpl_Factory
    implements Factory<UpdateScheduleIHeaterOfflineImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public UpdateScheduleIHeaterOfflineImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UpdateScheduleIHeaterOfflineImpl get() {
    // A new presenter is built on every call, and none is cached here.
    return newInstance(dataManagerProvider.get());
  }

  public static UpdateScheduleIHeaterOfflineImpl_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new UpdateScheduleIHeaterOfflineImpl_Factory(dataManagerProvider);
  }

  public static UpdateScheduleIHeaterOfflineImpl newInstance(DataManager dataManager) {
    return new UpdateScheduleIHeaterOfflineImpl(dataManager);
  }
}
