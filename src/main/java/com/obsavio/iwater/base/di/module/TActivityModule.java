/*
 * Dagger module that carries the current Activity into an activity component and hands it out as
 * the Activity binding.
 */
package com.obsavio.iwater.base.di.module;

import android.app.Activity;

import com.obsavio.iwater.base.di.scope.TActivityScope;

import dagger.Provides;

@dagger.Module
public class TActivityModule {
    private Activity mActivity;

    public TActivityModule(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @TActivityScope
    @Provides
    public Activity provideActivity() {
        return mActivity;
    }
}
