/*
 * Module that binds the hosting Activity for components in the fragment scope, taking it from the
 * Fragment passed in.
 */
package com.obsavio.iwater.base.di.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.obsavio.iwater.base.di.scope.TFragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class TFragmentModule {

    private Fragment fragment;

    public TFragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @TFragmentScope
    @Provides
    public Activity provideActivity() {
        // Fragment.getActivity() returns null while the fragment is detached, so this must only be
        // resolved after attachment.
        return fragment.getActivity();
    }
}
