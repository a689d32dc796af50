/*
 * Builds MainImpl objects for dagger. create holds a DataManager provider, and get pulls a
 * DataManager from it and passes it to newInstance, which runs the @Inject constructor.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainImpl_Factory implements Factory<MainImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public MainImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MainImpl get() {
    // No instance is kept, so each call gives a new presenter.
    return newInstance(dataManagerProvider.get());
  }

  public static MainImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new MainImpl_Factory(dataManagerProvider);
  }

  public static MainImpl newInstance(DataManager dataManager) {
    return new MainImpl(dataManager);
  }
}
