/*
 * Dagger factory that builds an ActiveAccountImpl from a DataManager provider. Each get call
 * fetches a DataManager from the provider and passes it to newInstance, so each call returns a new
 * presenter.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveAccountImpl_Factory implements Factory<ActiveAccountImpl> {
    private final Provider<DataManager> dataManagerProvider;

    public ActiveAccountImpl_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ActiveAccountImpl get() {
        return newInstance(dataManagerProvider.get());
    }

    public static ActiveAccountImpl_Factory create(Provider<DataManager> dataManagerProvider) {
        return new ActiveAccountImpl_Factory(dataManagerProvider);
    }

    public static ActiveAccountImpl newInstance(DataManager dataManager) {
        return new ActiveAccountImpl(dataManager);
    }
}
