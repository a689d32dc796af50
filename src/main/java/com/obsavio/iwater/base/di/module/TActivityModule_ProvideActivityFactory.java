/*
 * Dagger factory that returns the Activity held by a TActivityModule. A module built with null
 * makes get() throw a NullPointerException through checkNotNullFromProvides.
 */
package com.obsavio.iwater.base.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final TActivityModule module;

  public TActivityModule_ProvideActivityFactory(TActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // Hands back the module's stored field, so every call returns the same Activity.
    return provideActivity(module);
  }

  public static TActivityModule_ProvideActivityFactory create(TActivityModule module) {
    return new TActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(TActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivity());
  }
}
