/*
 * Sets the mPresenter field of a TBaseDialogFragment from a presenter provider. injectMembers asks
 * the provider for a presenter and passes it to injectMPresenter, which writes the protected field
 * directly, possible because both classes share a package.
 */
package com.obsavio.iwater.base.screen;

import com.obsavio.iwater.base.mvp.TBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TBaseDialogFragment_MembersInjector<T extends TBasePresenter> implements MembersInjector<TBaseDialogFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public TBaseDialogFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends TBasePresenter> MembersInjector<TBaseDialogFragment<T>> create(Provider<T> mPresenterProvider) {
    return new TBaseDialogFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(TBaseDialogFragment<T> instance) {
    // get() is called on every injection, so whether dialogs share one presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends TBasePresenter> void injectMPresenter(TBaseDialogFragment<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
