/*
 * Dagger factory for ForgetPassImpl. It pulls a DataManager from its provider on each get() and
 * hands it to the constructor, keeping no instance of its own.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPassImpl_Factory implements Factory<ForgetPassImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public ForgetPassImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ForgetPassImpl get() {
    return newInstance(dataManagerProvider.get());
  }

  public static ForgetPassImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ForgetPassImpl_Factory(dataManagerProvider);
  }

  public static ForgetPassImpl newInstance(DataManager dataManager) {
    return new ForgetPassImpl(dataManager);
  }
}
