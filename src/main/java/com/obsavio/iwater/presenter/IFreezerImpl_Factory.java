/*
 * Dagger factory for IFreezerImpl. Each get() builds a new presenter from the DataManager its
 * provider returns, so every instance starts with no token and no Freezer.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IFreezerImpl_Factory implements Factory<IFreezerImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public IFreezerImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public IFreezerImpl get() {
    return newInstance(dataManagerProvider.get());
  }

  public static IFreezerImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new IFreezerImpl_Factory(dataManagerProvider);
  }

  public static IFreezerImpl newInstance(DataManager dataManager) {
    return new IFreezerImpl(dataManager);
  }
}
