/*
 * Supplies ChangePassImpl objects through Dagger's Factory interface: each get() takes a
 * DataManager from the held provider and passes it to newInstance, which calls the constructor, so
 * each call returns a new presenter.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePassImpl_Factory implements Factory<ChangePassImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public ChangePassImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChangePassImpl get() {
    return newInstance(dataManagerProvider.get());
  }

  public static ChangePassImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ChangePassImpl_Factory(dataManagerProvider);
  }

  public static ChangePassImpl newInstance(DataManager mDataManager) {
    return new ChangePassImpl(mDataManager);
  }
}
