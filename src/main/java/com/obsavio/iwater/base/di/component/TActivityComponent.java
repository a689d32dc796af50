/*
 * Dagger component for activity-level injection. It takes TAppComponent as a dependency and a
 * TActivityModule that holds the current Activity, then fills the @Inject fields of the listed
 * screens through its inject methods.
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
import com.obsavio.iwater.base.di.scope.TActivityScope;

import dagger.Component;

/**
 * Scoped to TActivityScope, so the Activity binding from TActivityModule is created once per
 * component instance and shared by every screen that instance injects.
 */
@TActivityScope
@Component(dependencies = TAppComponent.class, modules = TActivityModule.class)
public interface TActivityComponent {
   Activity getActivity();

   void inject(SplashActivity splashActivity);
   void inject(LoginActivity loginActivity);
   void inject(NotifiDetailActivity notifiDetailActivity);
   void inject(MainActivity mainActivity);
   void inject(ForgetPassActivity forgetPassActivity);
   /**
    * ChangePassFragment also appears in TFragmentComponent, so either graph can fill its fields.
    */
   void inject(ChangePassFragment changePassFragment);
}
