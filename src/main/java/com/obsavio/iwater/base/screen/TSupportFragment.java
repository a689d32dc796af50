/*
 * Fragment base that forwards its lifecycle and visibility callbacks to a VisibleDelegate built
 * from this fragment, and answers isSupportVisible from it. Each forward runs after the superclass
 * call, except onDestroyView, which notifies the delegate first. onSupportVisible only logs, and
 * onSupportInvisible and onLazyInitView are empty hooks for subclasses. onBackPressedSupport
 * returns false, which TBaseFragment overrides to return true. popChildBackStack pops this
 * fragment's child manager, while popBackStack pops the manager that holds this fragment.
 */
package com.obsavio.iwater.base.screen;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obsavio.iwater.utils.delegate.VisibleDelegate;
import com.obsavio.iwater.utils.log.TLog;

public class TSupportFragment extends Fragment {

    /**
     * Created during construction, before onCreate, so the delegate receives every forwarded
     * callback.
     */
    final VisibleDelegate mDelegate = new VisibleDelegate(this);

    public TSupportFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDelegate.onPause();
    }

    @Override
    public void onDestroyView() {
        // The delegate is told before the superclass tears the view down.
        mDelegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mDelegate.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 前端交互的回调
     */
    public void onSupportVisible() {
        TLog.d("onSupportVisible: " + this.getClass().getSimpleName());
    }

    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return mDelegate.isSupportVisible();
    }

    /**
     * 懒加载的回调
     */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /**
     * 用于回退
     */
    public void popChildBackStack() {
        getChildFragmentManager().popBackStack();
    }

    public void popBackStack() {
        getFragmentManager().popBackStack();
    }

    public VisibleDelegate getVisibleDelegate() {
        return mDelegate;
    }

    /**
     * 点击回退按钮
     * <p>
     * 入栈后是否消费掉回退事件
     */
    public boolean onBackPressedSupport() {
        // The default of false is overridden to true by TBaseFragment.
        return false;
    }
}
