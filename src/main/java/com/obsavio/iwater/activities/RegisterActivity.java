/*
 * Hosts either the account activation form or the registration form in the header-content layout,
 * chosen by the boolean passed to start. fillData reads that flag, defaulting to false, so an
 * intent without the extra shows registration. init then adds the chosen fragment and shows the
 * back button.
 */
package com.obsavio.iwater.activities;

import android.content.Context;
import android.content.Intent;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseHeaderContentActivity;
import com.obsavio.iwater.fragments.ActiveAccountFragment;
import com.obsavio.iwater.fragments.RegisterFragment;

public class RegisterActivity extends TBaseHeaderContentActivity {
    private static final String KEY_FEATURE = "FEATURE";
    private boolean isActiveUser = false;

    public static void start(final Context context, boolean isActiveUser) {
        Intent i = new Intent(context, RegisterActivity.class);
        i.putExtra(KEY_FEATURE, isActiveUser);
        context.startActivity(i);
        showAnimation(context);
    }

    @Override
    protected void fillData(Intent i) {
        super.fillData(i);
        isActiveUser = i.getBooleanExtra(KEY_FEATURE, false);
    }

    @Override
    protected void init() {
        showBack();
        if (isActiveUser) {
            // The activation fragment is created with two empty string arguments.
            addContent(ActiveAccountFragment.newInstance("", ""), false);
        } else {
            addContent(RegisterFragment.newInstance(), false);
        }
    }

    @Override
    protected void inject() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_heater_content;
    }
}
