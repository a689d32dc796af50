/*
 * Shows a three-page swipeable setup guide between the Wi-Fi password step and the device
 * connection step. The password comes in through the fragment arguments and is held in passWifi.
 * The submit button passes it unchanged to ConnectDeviceFragment. The previous and next arrows
 * move the pager by one page, and onPageSelected hides whichever arrow would lead past either end
 * of the page list.
 */
package com.obsavio.iwater.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.activities.AddNewDeviceActivity;
import com.obsavio.iwater.base.adapter.TViewPagerAdapter;
import com.obsavio.iwater.base.model.PageTabFragment;
import com.obsavio.iwater.base.screen.TBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class GuidAddDeviceFragment extends TBaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.vpGuilde)
    ViewPager vpGuilde;
    @BindView(R.id.imgPre)
    AppCompatImageView imgPre;
    @BindView(R.id.imgNext)
    AppCompatImageView imgNext;
    /**
     * Guide pages in display order; its size also marks the last page, where the next arrow is
     * hidden.
     */
    private List<PageTabFragment> mList;
    private TViewPagerAdapter mAdapter;
    private String passWifi;

    @OnClick(R.id.imgPre)
    void onClickPre() {
        // ViewPager clamps an out-of-range index, so on the first page this leaves the pager where
        // it is.
        vpGuilde.setCurrentItem(vpGuilde.getCurrentItem() - 1);
    }

    @OnClick(R.id.imgNext)
    void onClickNext() {
        vpGuilde.setCurrentItem(vpGuilde.getCurrentItem() + 1);
    }

    /**
     * Pushes the connection step into the activity's content with the stored password; mContext
     * must be an AddNewDeviceActivity or the cast throws.
     */
    @OnClick(R.id.btnSubmit)
    void onClickSubmit() {
        ((AddNewDeviceActivity) mContext).addContent(ConnectDeviceFragment.newInstance(passWifi), true);
    }

    public static GuidAddDeviceFragment newInstance(String passWifi) {
        Bundle bundle = new Bundle();
        // The key must match the one fillData reads back.
        bundle.putString("passWifi", passWifi);
        GuidAddDeviceFragment guidAddDeviceFragment = new GuidAddDeviceFragment();
        guidAddDeviceFragment.setArguments(bundle);
        return guidAddDeviceFragment;
    }

    @Override
    protected void fillData(Bundle bundle) {
        super.fillData(bundle);
        this.passWifi = bundle.getString("passWifi");
    }

    @Override
    protected void init() {
        mList = new ArrayList<>();
        mList.add(new PageTabFragment(new GuideIWaterFragment()));
        mList.add(new PageTabFragment(new GuideIHeaterFragment()));
        mList.add(new PageTabFragment(new GuideIFreezerFragment()));
        // Uses the child fragment manager because the guide pages are hosted inside this fragment.
        mAdapter = new TViewPagerAdapter(mList, getChildFragmentManager());
        vpGuilde.setAdapter(mAdapter);
        // Registering this fragment as listener is what lets onPageSelected keep the arrows in
        // step with the current page.
        vpGuilde.addOnPageChangeListener(this);

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mContext.setToolbarTitle(R.string.str_title_guilde);
    }

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guid_add_new_device;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With three pages, position 0 hides the previous arrow, position 2 (size 3 minus 1) hides
        // the next arrow, and position 1 shows both.
        if (position == 0)
            imgPre.setVisibility(View.GONE);
        else
            imgPre.setVisibility(View.VISIBLE);
        if (position == (mList.size() - 1))
            imgNext.setVisibility(View.GONE);
        else
            imgNext.setVisibility(View.VISIBLE);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
