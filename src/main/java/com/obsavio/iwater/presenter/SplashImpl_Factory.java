package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() takes a DataManager from the provider and returns a new SplashImpl.
 */
public final class SplashImpl_Factory implements Factory<SplashImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public SplashImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SplashImpl get() {
    return newInstance(dataManagerProvider.get());
  }

  public static SplashImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SplashImpl_Factory(dataManagerProvider);
  }

  public static SplashImpl newInstance(DataManager dataManager) {
    return new SplashImpl(dataManager);
  }
}
