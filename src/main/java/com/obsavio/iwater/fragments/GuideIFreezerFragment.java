/*
 * Shows the freezer page of the add-device guide by filling the shared fragment_base_guide layout
 * with the freezer illustration and its instruction text.
 */
package com.obsavio.iwater.fragments;

import android.widget.ImageView;

import butterknife.BindView;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.views.TextViewPlus;

public class GuideIFreezerFragment extends TBaseFragment {


    @BindView(R.id.iconGuide)
    ImageView iconGuide;
    @BindView(R.id.tvContentGuide)
    TextViewPlus tvContentGuide;

    @Override
    protected void init() {
        iconGuide.setImageResource(R.drawable.ic_guide_ifreezer);
        tvContentGuide.setText(R.string.add_new_device_guide_ifreezer);
    }

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayoutId() {
        // Same layout as the other guide pages; only the image and text set in init differ.
        return R.layout.fragment_base_guide;
    }

}
