/*
 * Creates NotifiImpl objects for dagger. create wraps a DataManager provider, and each get call
 * takes a DataManager from it and passes it to newInstance, which runs the @Inject constructor.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifiImpl_Factory implements Factory<NotifiImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public NotifiImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NotifiImpl get() {
    // Nothing is cached, so every call gives a new presenter.
    return newInstance(dataManagerProvider.get());
  }

  public static NotifiImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new NotifiImpl_Factory(dataManagerProvider);
  }

  public static NotifiImpl newInstance(DataManager dataManager) {
    return new NotifiImpl(dataManager);
  }
}
