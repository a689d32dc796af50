/*
 * Supplies NotifiDetailImpl objects for dagger. The static create stores a DataManager provider,
 * and each get call asks it for a DataManager and hands that to newInstance, which calls the
 * @Inject constructor.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifiDetailImpl_Factory implements Factory<NotifiDetailImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public NotifiDetailImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NotifiDetailImpl get() {
    // A new presenter comes back on every call.
    return newInstance(dataManagerProvider.get());
  }

  public static NotifiDetailImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new NotifiDetailImpl_Factory(dataManagerProvider);
  }

  public static NotifiDetailImpl newInstance(DataManager dataManager) {
    return new NotifiDetailImpl(dataManager);
  }
}
