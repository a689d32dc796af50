/*
 * Creates SettingImpl presenters for dependency injection. Each get call fetches a DataManager
 * from the stored provider and builds a new presenter with it.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingImpl_Factory implements Factory<SettingImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public SettingImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SettingImpl get() {
    return newInstance(dataManagerProvider.get());
  }

  public static SettingImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SettingImpl_Factory(dataManagerProvider);
  }

  public static SettingImpl newInstance(DataManager dataManager) {
    return new SettingImpl(dataManager);
  }
}
