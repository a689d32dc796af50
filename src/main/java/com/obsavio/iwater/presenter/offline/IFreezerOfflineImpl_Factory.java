package com.obsavio.iwater.presenter.offline;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() takes a DataManager from the provider and builds a new
 * IFreezerOfflineImpl, so this factory never reuses an instance.
 */
public final class IFreezerOfflineImpl_Factory implements Factory<IFreezerOfflineImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public IFreezerOfflineImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public IFreezerOfflineImpl get() {
    return newInstance(dataManagerProvider.get());
  }

  public static IFreezerOfflineImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new IFreezerOfflineImpl_Factory(dataManagerProvider);
  }

  public static IFreezerOfflineImpl newInstance(DataManager dataManager) {
    return new IFreezerOfflineImpl(dataManager);
  }
}
