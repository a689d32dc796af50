/*
 * Supplies the Activity from a TFragmentModule through its provideActivity method. The instance
 * and static paths both rely on the same null check.
 */
package com.obsavio.iwater.base.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TFragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final TFragmentModule module;

  public TFragmentModule_ProvideActivityFactory(TFragmentModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static TFragmentModule_ProvideActivityFactory create(TFragmentModule module) {
    return new TFragmentModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(TFragmentModule instance) {
    // A detached fragment yields a null activity, which makes checkNotNullFromProvides throw a
    // NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity());
  }
}
