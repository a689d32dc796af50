/*
 * Creates InputPassWifiImpl objects for dagger. The static create method stores a DataManager
 * provider, and each get call asks that provider for a DataManager and hands it to newInstance,
 * which runs the @Inject constructor.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputPassWifiImpl_Factory implements Factory<InputPassWifiImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public InputPassWifiImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public InputPassWifiImpl get() {
    // A new presenter comes back on every call, because this class caches nothing.
    return newInstance(dataManagerProvider.get());
  }

  public static InputPassWifiImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new InputPassWifiImpl_Factory(dataManagerProvider);
  }

  public static InputPassWifiImpl newInstance(DataManager dataManager) {
    return new InputPassWifiImpl(dataManager);
  }
}
