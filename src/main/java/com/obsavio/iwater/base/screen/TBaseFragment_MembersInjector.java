/*
 * Sets the public mPresenter field of a TBaseFragment from a presenter provider. injectMembers
 * takes a new value from the provider on each call and hands it to injectMPresenter, which assigns
 * the field directly.
 */
package com.obsavio.iwater.base.screen;

import com.obsavio.iwater.base.mvp.TBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TBaseFragment_MembersInjector<T extends TBasePresenter> implements MembersInjector<TBaseFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public TBaseFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends TBasePresenter> MembersInjector<TBaseFragment<T>> create(Provider<T> mPresenterProvider) {
    return new TBaseFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(TBaseFragment<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends TBasePresenter> void injectMPresenter(TBaseFragment<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
