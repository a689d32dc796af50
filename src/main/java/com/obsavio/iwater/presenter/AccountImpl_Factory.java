/*
 * Dagger factory that builds an AccountImpl from a DataManager provider. Each get call asks the
 * provider for a DataManager and passes it to newInstance, so each call returns a new presenter.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountImpl_Factory implements Factory<AccountImpl> {
    private final Provider<DataManager> dataManagerProvider;

    public AccountImpl_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AccountImpl get() {
        return newInstance(dataManagerProvider.get());
    }

    public static AccountImpl_Factory create(Provider<DataManager> dataManagerProvider) {
        return new AccountImpl_Factory(dataManagerProvider);
    }

    public static AccountImpl newInstance(DataManager dataManager) {
        return new AccountImpl(dataManager);
    }
}
