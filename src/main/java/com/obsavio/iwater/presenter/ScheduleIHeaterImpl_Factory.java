/*
 * Creates ScheduleIHeaterImpl presenters for dependency injection. It keeps a DataManager provider
 * and asks it for a DataManager on each get, so every call builds a new presenter.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleIHeaterImpl_Factory implements Factory<ScheduleIHeaterImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public ScheduleIHeaterImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ScheduleIHeaterImpl get() {
    return newInstance(dataManagerProvider.get());
  }

  public static ScheduleIHeaterImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ScheduleIHeaterImpl_Factory(dataManagerProvider);
  }

  public static ScheduleIHeaterImpl newInstance(DataManager dataManager) {
    return new ScheduleIHeaterImpl(dataManager);
  }
}
