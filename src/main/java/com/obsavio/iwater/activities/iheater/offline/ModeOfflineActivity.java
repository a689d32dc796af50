/*
 * Entry screen for offline mode: start launches it with no extras, and init shows the offline
 * device list as its content. That list later adds the device dashboards over itself.
 */
package com.obsavio.iwater.activities.iheater.offline;

import android.content.Context;
import android.content.Intent;

import com.obsavio.iwater.base.screen.TBaseHeaderContentActivity;

public class ModeOfflineActivity extends TBaseHeaderContentActivity {
    public static void start(Context context){
        Intent intent = new Intent(context, ModeOfflineActivity.class);
        context.startActivity(intent);
        showAnimation(context);
    }

    @Override
    protected void inject() {

    }

    @Override
    protected void init() {
        addContent(DevicesOfflineFragment.newInstance(), false);
    }
}
