/*
 * Help screen. start launches it with no extras, and init places the usage manual fragment in the
 * header-content layout, sets the help title and shows the back button.
 */
package com.obsavio.iwater.activities;

import android.content.Context;
import android.content.Intent;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseHeaderContentActivity;
import com.obsavio.iwater.fragments.UsageManualFragment;

public class UsageManualActivity extends TBaseHeaderContentActivity {
    public static void start(final Context context) {
        Intent i = new Intent(context, UsageManualActivity.class);
        context.startActivity(i);
        showAnimation(context);
    }

    @Override
    protected void init() {
        addContent(UsageManualFragment.newInstance(), false);
        setToolbarTitle(R.string.nav_drawer_help);
        showBack();
    }

    @Override
    protected void inject() {

    }
}
