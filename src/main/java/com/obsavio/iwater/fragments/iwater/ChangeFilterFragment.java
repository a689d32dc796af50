/*
 * Declares a fragment whose init and inject hooks do nothing and whose layout id is 0.
 */
package com.obsavio.iwater.fragments.iwater;

import com.obsavio.iwater.base.screen.TBaseFragment;

public class ChangeFilterFragment extends TBaseFragment {

    @Override
    protected void init() {

    }

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
