/*
 * Factory that builds DevicesFoundImpl: get asks the provider for a DataManager on every call and
 * hands it to newInstance, and create wraps a provider.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicesFoundImpl_Factory implements Factory<DevicesFoundImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public DevicesFoundImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DevicesFoundImpl get() {
    // Whether each call gets the same DataManager depends on how the provider is bound, not on
    // this class.
    return newInstance(dataManagerProvider.get());
  }

  public static DevicesFoundImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new DevicesFoundImpl_Factory(dataManagerProvider);
  }

  public static DevicesFoundImpl newInstance(DataManager dataManager) {
    return new DevicesFoundImpl(dataManager);
  }
}
