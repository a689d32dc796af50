/*
 * Dagger factory that builds a BuyFiltersImlp from a DataManager provider. Each get call takes a
 * DataManager from the provider and passes it to newInstance, so each call returns a new
 * presenter.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyFiltersImlp_Factory implements Factory<BuyFiltersImlp> {
    private final Provider<DataManager> dataManagerProvider;

    public BuyFiltersImlp_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public BuyFiltersImlp get() {
        return newInstance(dataManagerProvider.get());
    }

    public static BuyFiltersImlp_Factory create(Provider<DataManager> dataManagerProvider) {
        return new BuyFiltersImlp_Factory(dataManagerProvider);
    }

    public static BuyFiltersImlp newInstance(DataManager dataManager) {
        return new BuyFiltersImlp(dataManager);
    }
}
