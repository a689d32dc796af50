/*
 * Dagger component for screen scope that injects a presenter into each activity, and into
 * ChangePassFragment. Every injection builds a fresh presenter from the DataManager that the
 * parent TAppComponent supplies. The Builder needs both the activity module and the app component
 * before build(). initialize() wires a memoized Activity provider from the module, and
 * getActivity() exposes it. Each public inject() goes through a private injectX method that sets
 * mPresenter through the base screen's members injector.
 */
package com.obsavio.iwater.base.di.component;

import android.app.Activity;

import com.obsavio.iwater.activities.ChangePassFragment;
import com.obsavio.iwater.activities.ForgetPassActivity;
import com.obsavio.iwater.activities.LoginActivity;
import com.obsavio.iwater.activities.MainActivity;
import com.obsavio.iwater.activities.NotifiDetailActivity;
import com.obsavio.iwater.activities.SplashActivity;
import com.obsavio.iwater.base.di.module.TActivityModule;
import com.obsavio.iwater.base.di.module.TActivityModule_ProvideActivityFactory;
import com.obsavio.iwater.base.screen.TBaseActivity_MembersInjector;
import com.obsavio.iwater.base.screen.TBaseFragment_MembersInjector;
import com.obsavio.iwater.presenter.ChangePassImpl;
import com.obsavio.iwater.presenter.ForgetPassImpl;
import com.obsavio.iwater.presenter.LoginImpl;
import com.obsavio.iwater.presenter.MainImpl;
import com.obsavio.iwater.presenter.NotifiDetailImpl;
import com.obsavio.iwater.presenter.SplashImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTActivityComponent implements TActivityComponent {
  /**
   * DoubleCheck runs the module's provideActivity at most once, so every getActivity() call
   * returns the same Activity.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Parent component. Only its getDataManager() is read, once for each presenter created.
   */
  private final TAppComponent tAppComponent;

  private DaggerTActivityComponent(TActivityModule tActivityModuleParam, TAppComponent tAppComponentParam) {
    this.tAppComponent = tAppComponentParam;
    initialize(tActivityModuleParam, tAppComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ForgetPassImpl forgetPassImpl() {
    // Like the five factories below, this creates a new presenter on every call.
    // checkNotNullFromComponent throws NullPointerException if the app component returns a null
    // DataManager.
    return new ForgetPassImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private NotifiDetailImpl notifiDetailImpl() {
    return new NotifiDetailImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private ChangePassImpl changePassImpl() {
    return new ChangePassImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private SplashImpl splashImpl() {
    return new SplashImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private LoginImpl loginImpl() {
    return new LoginImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private MainImpl mainImpl() {
    return new MainImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final TActivityModule tActivityModuleParam, final TAppComponent tAppComponentParam) {
    // tAppComponentParam is not read here. Presenter factories use the field set in the
    // constructor instead.
    this.provideActivityProvider =
        DoubleCheck.provider(TActivityModule_ProvideActivityFactory.create(tActivityModuleParam));
  }

  @Override
  public void inject(ForgetPassActivity forgetPassActivity) {
    injectForgetPassActivity(forgetPassActivity);
  }

  @Override
  public void inject(NotifiDetailActivity notifiDetailActivity) {
    injectNotifiDetailActivity(notifiDetailActivity);
  }

  @Override
  public void inject(ChangePassFragment changePassFragment) {
    injectChangePassFragment(changePassFragment);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Presenters are not cached, so injecting the same activity twice replaces its mPresenter with a
   * new instance.
   */
  private ForgetPassActivity injectForgetPassActivity(ForgetPassActivity instance) {
    TBaseActivity_MembersInjector.injectMPresenter(instance, forgetPassImpl());
    return instance;
  }

  private NotifiDetailActivity injectNotifiDetailActivity(NotifiDetailActivity instance) {
    TBaseActivity_MembersInjector.injectMPresenter(instance, notifiDetailImpl());
    return instance;
  }

  private ChangePassFragment injectChangePassFragment(ChangePassFragment instance) {
    // The fragment goes through TBaseFragment's members injector, while the activities use
    // TBaseActivity's.
    TBaseFragment_MembersInjector.injectMPresenter(instance, changePassImpl());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    TBaseActivity_MembersInjector.injectMPresenter(instance, splashImpl());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    TBaseActivity_MembersInjector.injectMPresenter(instance, loginImpl());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    TBaseActivity_MembersInjector.injectMPresenter(instance, mainImpl());
    return instance;
  }

  public static final class Builder {
    private TActivityModule tActivityModule;

    private TAppComponent tAppComponent;

    private Builder() {
    }

    public Builder tActivityModule(TActivityModule tActivityModule) {
      // Null is rejected at the setter, so a bad argument fails here rather than later at build().
      this.tActivityModule = Preconditions.checkNotNull(tActivityModule);
      return this;
    }

    public Builder tAppComponent(TAppComponent tAppComponent) {
      this.tAppComponent = Preconditions.checkNotNull(tAppComponent);
      return this;
    }

    public TActivityComponent build() {
      // Both setters must have been called. Otherwise checkBuilderRequirement throws
      // IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(tActivityModule, TActivityModule.class);
      Preconditions.checkBuilderRequirement(tAppComponent, TAppComponent.class);
      return new DaggerTActivityComponent(tActivityModule, tAppComponent);
    }
  }
}
