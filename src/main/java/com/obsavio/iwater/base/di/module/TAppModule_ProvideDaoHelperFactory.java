/*
 * Dagger factory for the DaoHelper binding. It gets a DBHelperImpl from implProvider and returns
 * it through TAppModule.provideDaoHelper, throwing a NullPointerException if the module returns
 * null.
 */
package com.obsavio.iwater.base.di.module;

import com.obsavio.iwater.models.http.dao.DBHelperImpl;
import com.obsavio.iwater.models.http.dao.DaoHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TAppModule_ProvideDaoHelperFactory implements Factory<DaoHelper> {
  private final TAppModule module;

  private final Provider<DBHelperImpl> implProvider;

  public TAppModule_ProvideDaoHelperFactory(
      TAppModule module, Provider<DBHelperImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DaoHelper get() {
    // Returns whatever DBHelperImpl the provider yields on this call. The factory stores none, so
    // repeated calls can give different objects unless the provider itself caches.
    return provideDaoHelper(module, implProvider.get());
  }

  public static TAppModule_ProvideDaoHelperFactory create(
      TAppModule module, Provider<DBHelperImpl> implProvider) {
    return new TAppModule_ProvideDaoHelperFactory(module, implProvider);
  }

  public static DaoHelper provideDaoHelper(TAppModule instance, DBHelperImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideDaoHelper(impl));
  }
}
