/*
 * Hosts the add-device flow in one content container: start opens the screen with the shared
 * transition animation, and init sets the title, places the Wi-Fi password fragment as the first
 * page without a back-stack entry, and shows the back button.
 */
package com.obsavio.iwater.activities;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseActivity;
import com.obsavio.iwater.fragments.InputPassWifiFragment;
import com.obsavio.iwater.views.TextViewPlus;

public class AddNewDeviceActivity extends TBaseActivity {

    @BindView(R.id.tvTitle)
    TextViewPlus tvTitle;

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext,AddNewDeviceActivity.class));
        showAnimation(mContext);
    }



    @Override
    protected void init() {
        tvTitle.setText(R.string.add_new_device_title);
        addContent(InputPassWifiFragment.newInstance(),false);
        showBack();

    }

    /**
     * Every page of this flow goes into the R.id.content container, and the back-stack flag is
     * passed on unchanged to addFragment.
     */
    public void addContent(Fragment fragment, boolean isAddBackStact){
        addFragment(fragment,isAddBackStact, R.id.content);
    }

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_new_device;
    }
}
