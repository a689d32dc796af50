package com.obsavio.iwater.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obsavio.iwater.base.model.PageTabFragment;

import java.util.List;

/**
 * ViewPager adapter over a list of pages, each showing its PageTabFragment's fragment. The
 * one-argument constructor keeps the user-visible hints that TSupportFragment listens to.
 */
public class TViewPagerAdapter extends FragmentPagerAdapter {
    private final List<PageTabFragment> mPages;

    public TViewPagerAdapter(List<PageTabFragment> pages, FragmentManager fm) {
        super(fm);
        this.mPages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mPages.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mPages.size();
    }
}
