/*
 * Dagger member injector for TBaseActivity. injectMembers asks the Provider for a presenter on
 * each call and writes it into the activity's protected mPresenter field through injectMPresenter.
 */
package com.obsavio.iwater.base.screen;

import com.obsavio.iwater.base.mvp.TBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TBaseActivity_MembersInjector<T extends TBasePresenter>
    implements MembersInjector<TBaseActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public TBaseActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends TBasePresenter> MembersInjector<TBaseActivity<T>> create(
      Provider<T> mPresenterProvider) {
    return new TBaseActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(TBaseActivity<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a generated component can set the field with a presenter it has already resolved.
   */
  public static <T extends TBasePresenter> void injectMPresenter(
      TBaseActivity<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
