/*
 * Creates UpdateScheduleIHeaterImpl presenters for dependency injection. Each get call asks the
 * stored provider for a DataManager and builds a new presenter from it.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateScheduleIHeaterImpl_Factory implements Factory<UpdateScheduleIHeaterImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public UpdateScheduleIHeaterImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UpdateScheduleIHeaterImpl get() {
    return newInstance(dataManagerProvider.get());
  }

  public static UpdateScheduleIHeaterImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new UpdateScheduleIHeaterImpl_Factory(dataManagerProvider);
  }

  public static UpdateScheduleIHeaterImpl newInstance(DataManager dataManager) {
    return new UpdateScheduleIHeaterImpl(dataManager);
  }
}
