/*
 * A Dagger factory for PreferencesHelperImpl. create() always hands back the one lazily held
 * factory instance, while get() and newInstance() build a new helper on every call.
 */
package com.obsavio.iwater.models.http.prefs;

import dagger.internal.Factory;

public final class PreferencesHelperImpl_Factory implements Factory<PreferencesHelperImpl> {
  @Override
  public PreferencesHelperImpl get() {
    return newInstance();
  }

  public static PreferencesHelperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreferencesHelperImpl newInstance() {
    return new PreferencesHelperImpl();
  }

  private static final class InstanceHolder {
    private static final PreferencesHelperImpl_Factory INSTANCE = new PreferencesHelperImpl_Factory();
  }
}
