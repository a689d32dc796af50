/*
 * Base class for presenter-backed fragments hosted by a TBaseActivity, adding presenter wiring to
 * TSupportFragment's visibility callbacks. onViewCreated binds views, runs the subclass's inject,
 * and gives the presenter this view and the activity as context before its onCreate. It then runs
 * fillData and init on a fresh creation, or onRestoreData after recreation, and always ends with
 * showCase. Lifecycle callbacks forward to the presenter while it is non-null, and isInited keeps
 * init to at most one run. startFragment switches sibling fragments in the parent manager by
 * class-name tag.
 */
package com.obsavio.iwater.base.screen;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obsavio.iwater.R;
import com.obsavio.iwater.activities.LoginActivity;
import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.base.di.component.DaggerTFragmentComponent;
import com.obsavio.iwater.base.di.component.TFragmentComponent;
import com.obsavio.iwater.base.di.module.TFragmentModule;
import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.utils.SnackbarUtil;
import com.obsavio.iwater.utils.log.TLog;

import javax.inject.Inject;

public abstract class TBaseFragment<T extends TBasePresenter> extends TSupportFragment implements TBaseView {
    public final String TAG = this.getClass().getSimpleName();
    @Inject
    public T mPresenter;
    protected View mView;
    /**
     * Cast in onAttach, so attaching to an activity that is not a TBaseActivity throws
     * ClassCastException.
     */
    protected TBaseActivity mContext;
    private Unbinder mUnBinder;
    protected boolean isInited = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (TBaseActivity) getActivity();
    }

    protected TFragmentComponent getFragComponent() {
        return DaggerTFragmentComponent.builder()
                .tAppComponent(KIOTApplication.getInstance().getAppComponent())
                .tFragmentModule(new TFragmentModule(this))
                .build();
    }

    /**
     * Walks the view tree: ViewGroup children recurse, and TextView children come back into this
     * method and take the else branch. Example: a LinearLayout holding a FrameLayout with a
     * TextView recurses into the FrameLayout and sets that TextView's font; an ImageView is
     * skipped.
     */
    protected void setFont(View v, Typeface typeface) {
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                if (childView instanceof ViewGroup) {
                    setFont(childView, typeface);
                }
                if (childView instanceof TextView) {
                    setFont(childView, typeface);
                }
            }
        } else if (v instanceof TextView) {
            setFont(typeface, v);
        }
    }

    /**
     * Arguments that are not TextViews are ignored, and no arguments means no change.
     */
    protected void setFont(Typeface typeface, View... view) {
        for (View viewChild : view) {
            if (viewChild instanceof TextView) {
                ((TextView) viewChild).setTypeface(typeface);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        // ButterKnife's debug logging is a static setting, turned on again each time a view is
        // created.
        ButterKnife.setDebug(true);
        this.inject();

        if (mPresenter != null) {
            mPresenter.attachView(this);
            // The context is set before the presenter's onCreate so onCreate can already use it.
            mPresenter.setContext(mContext);
            mPresenter.onCreate();
        }

        // After a restore isInited stays false, so init is not run here; it runs only if
        // onHiddenChanged later reports the fragment shown.
        if (savedInstanceState == null) {
            if (!isHidden()) {
                isInited = true;
                Bundle b = getArguments();
                if (b != null) {
                    fillData(b);
                }
                init();
            }
        } else {
            onRestoreData(savedInstanceState);
        }
        showCase();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TLog.d("Screen run: " + this.getClass().getSimpleName());
        // Every subclass is opted in to options-menu callbacks.
        setHasOptionsMenu(true);
    }

    protected void showCase() {
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null)
            mPresenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null)
            mPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null)
            mPresenter.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null)
            mPresenter.onStop();
    }

    protected abstract int getLayoutId();

    protected void fillData(Bundle b) {
        // write overide me
    }

    protected void onVisible() {
        // write overide me
    }

    protected void onRestoreData(Bundle b) {

    }

    protected abstract void init();

    protected abstract void inject();

    public void startFragment(int containerId, Fragment fragment) {
        startFragment(containerId, fragment, false);
    }

    /**
     * The new fragment's simple class name is its tag. Example: calling startFragment(id, new
     * FooFragment()) twice adds it once; the second call only shows the existing one, discards the
     * passed instance, and leaves this fragment visible.
     */
    public void startFragment(int containerId, Fragment fragment, boolean addToBackStack) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        String tag = fragment.getClass().getSimpleName();
        Fragment exist = fm.findFragmentByTag(tag);
        if (exist != null) {
            ft.show(exist).commit();
            return;
        }
        ft.add(containerId, fragment, tag);
        // Only a fragment that was added with a tag hides itself; one without a tag stays visible
        // beneath the new fragment.
        if (getTag() != null) {
            ft.hide(this);
        }
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * TBaseDialogFragment reads true as consent: a stacked child lets the pop go ahead, and a lone
     * child lets the dialog be dismissed.
     */
    @Override
    public boolean onBackPressedSupport() {
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers a fragment first added hidden or restored from state: init runs on its first
        // show.
        if (!isInited && !hidden) {
            isInited = true;
            init();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TLog.d("onDestroyView: " + this.getClass().getSimpleName());
        if (mPresenter != null)
            mPresenter.detachView();
        // Nulling after unbind keeps a second onDestroyView from unbinding again.
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }

        relase();
    }

    protected void relase() {
        mPresenter = null;
    }

    @Override
    public void showNoti(String message) {
        closeKeyboard();
        SnackbarUtil.showOnTop(message);
    }

    @Override
    public void showNoti(int messageRes) {
        SnackbarUtil.showOnTop(getString(messageRes));
    }

    @Override
    public void showNotiSuccess(int resid) {
        showNotiSuccess(getString(resid));
    }

    @Override
    public void showNotiSuccess(String message) {
        closeKeyboard();

        SnackbarUtil.showSuccessOnTop(message);
    }

    @Override
    public void duplicateAccount() {
        DialogUtils.getInstance().showDialogListenerDismiss(mContext, R.string.str_duplicate_account_connect_one_device_from_multiple_mobile, () -> {
            // Unlike the dialog version, only the host activity is finished.
            mContext.finish();
        });
    }

    @Override
    public void onDeviceConnected() {
    }

    @Override
    public void onDeviceLostConnect() {
    }

    public void closeKeyboard() {
        TLog.d("close keyboard");
        // Uses whichever view has focus in the activity window; with no focused view the keyboard
        // is left alone.
        View view = mContext.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void connectDeviceFail() {
        showNoti(R.string.str_a_connect_device_fail);
    }

    @Override
    public void showLoading() {
        DialogUtils.getInstance().showLoading(mContext);
    }

    @Override
    public void closeLoading() {
        DialogUtils.getInstance().dismissDialogLoading();
    }

    @Override
    public android.content.Context getContext() {
        return mContext;
    }

    @Override
    public void lostConnectInternet() {
        showNoti(R.string.str_a_lost_interntet);
    }

    @Override
    public void authenFail() {
        showNoti(R.string.str_offline_authent_fail);
    }

    @Override
    public void requestLogOut() {
        // The activity is finished before the login screen is started, using it as the context.
        mContext.finish();
        LoginActivity.start(mContext, false);
    }
}
