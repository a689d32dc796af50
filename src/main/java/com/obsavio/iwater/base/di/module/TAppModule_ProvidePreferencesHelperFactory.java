/*
 * Supplies a PreferencesHelper through TAppModule.providePreferencesHelper, which takes a
 * PreferencesHelperImpl from its provider. The implementation is handed to callers as the
 * interface type, and the module's result is null-checked on every get().
 */
package com.obsavio.iwater.base.di.module;

import com.obsavio.iwater.models.http.prefs.PreferencesHelper;
import com.obsavio.iwater.models.http.prefs.PreferencesHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TAppModule_ProvidePreferencesHelperFactory
    implements Factory<PreferencesHelper> {
  private final TAppModule module;

  private final Provider<PreferencesHelperImpl> implProvider;

  public TAppModule_ProvidePreferencesHelperFactory(
      TAppModule module, Provider<PreferencesHelperImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PreferencesHelper get() {
    return providePreferencesHelper(module, implProvider.get());
  }

  public static TAppModule_ProvidePreferencesHelperFactory create(
      TAppModule module, Provider<PreferencesHelperImpl> implProvider) {
    return new TAppModule_ProvidePreferencesHelperFactory(module, implProvider);
  }

  public static PreferencesHelper providePreferencesHelper(
      TAppModule instance, PreferencesHelperImpl impl) {
    // The module decides what is returned for the given impl. A null return throws here instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(
        instance.providePreferencesHelper(impl));
  }
}
