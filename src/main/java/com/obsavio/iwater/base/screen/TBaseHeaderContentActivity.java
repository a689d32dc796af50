/*
 * Activity base using the activity_heater_content layout, whose R.id.content container receives
 * fragments through addContent and the inherited addFragment.
 */
package com.obsavio.iwater.base.screen;

import androidx.fragment.app.Fragment;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.mvp.TBasePresenter;

public abstract class TBaseHeaderContentActivity<T extends TBasePresenter> extends TBaseActivity<T> {

    public void addContent(Fragment fragment, boolean animation) {
        addFragment(fragment, animation, R.id.content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_heater_content;
    }
}
