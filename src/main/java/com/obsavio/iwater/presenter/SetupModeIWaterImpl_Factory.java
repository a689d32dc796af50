/*
 * Creates SetupModeIWaterImpl presenters for dependency injection. Each get call takes a
 * DataManager from the stored provider and passes it to a new presenter.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetupModeIWaterImpl_Factory implements Factory<SetupModeIWaterImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public SetupModeIWaterImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SetupModeIWaterImpl get() {
    return newInstance(dataManagerProvider.get());
  }

  public static SetupModeIWaterImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SetupModeIWaterImpl_Factory(dataManagerProvider);
  }

  public static SetupModeIWaterImpl newInstance(DataManager dataManger) {
    return new SetupModeIWaterImpl(dataManger);
  }
}
