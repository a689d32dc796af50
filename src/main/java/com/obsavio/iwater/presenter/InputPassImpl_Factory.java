/*
 * Supplies InputPassImpl objects for dagger. create wraps a DataManager provider, and each get
 * call takes a DataManager from that provider and passes it to newInstance, which calls the
 * @Inject constructor.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputPassImpl_Factory implements Factory<InputPassImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public InputPassImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public InputPassImpl get() {
    // Each call builds a new presenter, because nothing is cached here.
    return newInstance(dataManagerProvider.get());
  }

  public static InputPassImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new InputPassImpl_Factory(dataManagerProvider);
  }

  public static InputPassImpl newInstance(DataManager dataManager) {
    return new InputPassImpl(dataManager);
  }
}
