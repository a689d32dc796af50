package com.obsavio.iwater.utils.delegate;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obsavio.iwater.base.screen.TSupportFragment;

/**
 * Tells a TSupportFragment when the user starts or stops seeing it: it is seen while resumed,
 * not hidden, with the user-visible hint set and, for a child, while its parent is seen.
 * onSupportVisible/onSupportInvisible are called once per change (on a show, popFragment has made
 * that call), onLazyInitView before the first onSupportVisible of each view.
 */
public class VisibleDelegate {
    private final TSupportFragment mFragment;
    private boolean mIsSupportVisible;
    private boolean mIsFirstVisible = true;
    private Bundle mSaveInstanceState;

    public VisibleDelegate(TSupportFragment fragment) {
        mFragment = fragment;
    }

    // Kept for onLazyInitView, which gets the state the fragment was restored from.
    public void onCreate(Bundle savedInstanceState) {
        mSaveInstanceState = savedInstanceState;
    }

    // Visibility is not decided before resume, where the hidden state and hint are final.
    public void onActivityCreated(Bundle savedInstanceState) {
    }

    // Nothing to keep: after a restore, visibility follows again from the restored hidden state.
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
        if (isFragmentVisible()) {
            dispatchSupportVisible(true);
        }
    }

    public void onPause() {
        dispatchSupportVisible(false);
    }

    // A new view needs its lazy init again.
    public void onDestroyView() {
        mIsFirstVisible = true;
    }

    // A fragment shown again is told so by the popFragment that shows it: only its state and children follow here.
    public void onHiddenChanged(boolean hidden) {
        if (mFragment.isResumed()) {
            dispatchSupportVisible(!hidden && isFragmentVisible(), hidden);
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (mFragment.isResumed()) {
            dispatchSupportVisible(isVisibleToUser && isFragmentVisible());
        }
    }

    public boolean isSupportVisible() {
        return mIsSupportVisible;
    }

    private boolean isFragmentVisible() {
        Fragment parent = mFragment.getParentFragment();
        return !mFragment.isHidden() && mFragment.getUserVisibleHint()
                && (!(parent instanceof TSupportFragment) || ((TSupportFragment) parent).isSupportVisible());
    }

    private void dispatchSupportVisible(boolean visible) {
        dispatchSupportVisible(visible, true);
    }

    private void dispatchSupportVisible(boolean visible, boolean tellFragment) {
        if (mIsSupportVisible == visible) {
            return;
        }
        mIsSupportVisible = visible;
        if (tellFragment && visible) {
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                mFragment.onLazyInitView(mSaveInstanceState);
            }
            mFragment.onSupportVisible();
        } else if (tellFragment) {
            mFragment.onSupportInvisible();
        }
        // Children shown inside this fragment (e.g. pager pages) follow it.
        for (Fragment child : mFragment.getChildFragmentManager().getFragments()) {
            if (child instanceof TSupportFragment && child.isResumed()) {
                VisibleDelegate delegate = ((TSupportFragment) child).getVisibleDelegate();
                delegate.dispatchSupportVisible(visible && delegate.isFragmentVisible());
            }
        }
    }
}
