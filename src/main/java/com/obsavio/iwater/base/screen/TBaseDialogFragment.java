/*
 * Base class for presenter-backed dialog screens that keep a stack of child fragments inside their
 * own dialog. onViewCreated binds views, creates the child stack and manager, runs the subclass's
 * inject to fill mPresenter, and attaches the presenter; it then runs fillData and init, or defers
 * init to onHiddenChanged if the dialog starts hidden. The other lifecycle callbacks forward to
 * the presenter while it is non-null. addFragment pushes children onto mStackFragment and the
 * child fragment manager, and back presses go through onBackPressedSupport, which either pops that
 * stack or lets the lone child decide whether to dismiss.
 */
package com.obsavio.iwater.base.screen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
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
import com.obsavio.iwater.utils.KeyboardUtils;
import com.obsavio.iwater.utils.SnackbarUtil;

import java.util.NoSuchElementException;
import java.util.Stack;

import javax.inject.Inject;

public abstract class TBaseDialogFragment<T extends TBasePresenter> extends DialogFragment implements TBaseView {
    public final String TAG = this.getClass().getSimpleName();
    /**
     * Filled when a subclass's inject() runs; it stays null if inject does nothing, which is why
     * every presenter call below checks for null, and relase clears it again.
     */
    @Inject
    protected T mPresenter;
    /**
     * The host activity, set in onAttach; getContext returns it, and duplicateAccount and
     * requestLogOut finish it, so all of them need the fragment to be attached.
     */
    protected Activity mContext;
    protected View mView;
    private Unbinder mUnBinder;
    /**
     * Child fragment manager, assigned in onViewCreated; addFragment and popFragment build their
     * transactions on it, so they cannot run before the view exists.
     */
    FragmentManager fmManager;
    /**
     * Top element is the visible child and the rest are hidden; it is recreated empty in each
     * onViewCreated, so a rebuilt view starts with no stacked children.
     */
    protected Stack<Fragment> mStackFragment;
    /**
     * Never reset, so init runs at most once per instance, either from onViewCreated or from the
     * first onHiddenChanged(false).
     */
    protected boolean isInited = false;

    /**
     * Shows only when the fragment is not added and the dialog does not exist yet or is not
     * showing, so repeated calls do not show it twice; a null fragment is ignored.
     */
    public static void showDialogFragment(FragmentManager fm, TBaseDialogFragment dialogFragment) {
        // showNow commits synchronously, so isAdded is already true when it returns and an
        // immediate second call is skipped.
        if (dialogFragment != null && !dialogFragment.isAdded() && (dialogFragment.getDialog() == null || !dialogFragment.getDialog().isShowing())) {
            dialogFragment.showNow(fm, dialogFragment.getTag());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    /**
     * Builds a new component on every call from the application's app component and a module
     * wrapping this fragment; a subclass can use it inside inject().
     */
    protected TFragmentComponent getFragComponent() {
        return DaggerTFragmentComponent.builder()
                .tAppComponent(KIOTApplication.getInstance().getAppComponent())
                .tFragmentModule(new TFragmentModule(this))
                .build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        return mView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With fewer than two stacked fragments the default dialog back handling runs first;
        // the stack logic in onBackPressedSupport always runs.
        return new Dialog(getActivity(), R.style.DialogFragment) {
            @Override
            public void onBackPressed() {
                if (getSizeStack() < 2)
                    super.onBackPressed();
                onBackPressedSupport();
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound and the stack and manager are created before init, so init can already
        // call addFragment; inject runs before attachView so the presenter exists by then.
        mUnBinder = ButterKnife.bind(this, view);
        mStackFragment = new Stack<>();
        fmManager = getChildFragmentManager();
        this.inject();

        if (mPresenter != null) {
            mPresenter.attachView(this);
            mPresenter.onCreate();
        }

        // Only on a fresh creation: after a restore neither fillData nor init runs here, and a
        // hidden dialog leaves init to onHiddenChanged.
        if (savedInstanceState == null && !isHidden()) {
            isInited = true;
            Bundle b = getArguments();
            if (b != null) {
                fillData(b);
            }
            init();
        }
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

        // Both flags are re-read from the overridable hooks on every resume, so a subclass
        // returning false from either takes effect; both default to true.
        getDialog().setCanceledOnTouchOutside(isEnableCancelTouchOutside());
        setCancelable(isEnableCancel());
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Example: the fragment is added hidden, so onViewCreated skips init; the first
        // onHiddenChanged(false) sets isInited and runs init, and later hide/show cycles do
        // nothing.
        if (!isInited && !hidden) {
            isInited = true;
            init();
        }
    }

    protected abstract int getLayoutId();
    protected void fillData(Bundle b) {
    }

    protected abstract void init();
    protected abstract void inject();

    protected boolean isEnableCancelTouchOutside() {
        return true;
    }

    protected boolean isEnableCancel() {
        return true;
    }

    protected void onVisible() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnBinder.unbind();
        if (mPresenter != null)
            mPresenter.detachView();

        // relase clears mPresenter, so a rebuilt view relies on inject() filling it again.
        relase();
    }

    protected void relase() {
        mPresenter = null;
    }

    /**
     * Example: with stack [A, B] B is popped and A shown, returning popFragment's result; with
     * stack [A] and A a TBaseFragment whose handler returns true (the default), the dialog is
     * dismissed; with an empty stack getCurrentFragment is null and nothing is dismissed here. The
     * else branch always returns false.
     */
    public boolean onBackPressedSupport() {
        KeyboardUtils.forceCloseKeyboard(getView());
        if (getSizeStack() >= 2) {
            return popFragment();
        } else {
            Fragment fragment = getCurrentFragment();
            if (fragment instanceof TBaseFragment && ((TBaseFragment) fragment).onBackPressedSupport()) {
                dismiss();
            }
        }
        return false;
    }

    protected int getSizeStack() {
        // Needs onViewCreated to have run, since the stack is created there.
        return mStackFragment.size();
    }

    /**
     * Called only with at least two stacked children, so a fragment remains to show after the pop.
     * The top child can veto by returning false from its onBackPressedSupport, in which case
     * nothing changes.
     */
    protected boolean popFragment() {
        Fragment current = getCurrentFragment();

        if (current instanceof TBaseFragment && !((TBaseFragment) current).onBackPressedSupport()) {
            return false;
        }

        if (getCurrentFragment() instanceof TBaseFragment) {
            ((TBaseFragment) getCurrentFragment()).onSupportInvisible();
        }

        FragmentTransaction fragmentTransaction = getFmManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        // Popping while the transaction is built makes the next getCurrentFragment return the
        // child below, which is then shown.
        fragmentTransaction.remove(getStackFragment().pop());
        fragmentTransaction.show(getCurrentFragment());

        // onSupportVisible runs before commit, so the newly visible child is notified before the
        // show is applied.
        if (getCurrentFragment() instanceof TBaseFragment)
            ((TBaseFragment) getCurrentFragment()).onSupportVisible();

        fragmentTransaction.commit();
        return true;
    }

    protected FragmentManager getFmManager() {
        return fmManager;
    }

    @Override
    public void showNoti(String message) {
        // The snackbar is attached to the dialog's window so it appears above the dialog rather
        // than behind it on the activity.
        KeyboardUtils.forceCloseKeyboard(getView());
        SnackbarUtil.showSnackBarDialog(getDialog(), message);
    }

    @Override
    public void showNoti(int messageRes) {
        showNoti(getString(messageRes));
    }

    @Override
    public void showNotiSuccess(int resid) {
        showNotiSuccess(getString(resid));
    }

    @Override
    public void connectDeviceFail() {
        showNoti(R.string.str_a_connect_device_fail);
    }

    @Override
    public void duplicateAccount() {
        // When the notice is dismissed, both this dialog and the host activity are closed.
        DialogUtils.getInstance().showDialogListenerDismiss(mContext, R.string.str_duplicate_account_connect_one_device_from_multiple_mobile, () -> {
            dismiss();
            mContext.finish();
        });
    }

    @Override
    public void onDeviceConnected() {
    }

    @Override
    public void onDeviceLostConnect() {
    }

    @Override
    public void showNotiSuccess(String message) {
        KeyboardUtils.forceCloseKeyboard(getView());
        SnackbarUtil.showSnackSuccessBarDialog(getDialog(), message);
    }

    @Override
    public void showLoading() {
        DialogUtils.getInstance().showLoading(mContext);
    }

    @Override
    public void closeLoading() {
        DialogUtils.getInstance().dismissDialogLoading();
    }

    /**
     * Skipped while the activity is finishing, or when the top child has the same class name as
     * the new one, so tapping twice does not stack two copies. Example: stack [A], then adding B
     * calls A.onPause directly, hides A, and pushes B.
     */
    public void addFragment(Fragment fragment, boolean showAnim, int id) {
        if (mContext.isFinishing())
            return;
        Fragment fr = getCurrentFragment();
        if (fr != null && fr.getClass().getName().equals(fragment.getClass().getName())) {
            return;
        }
        FragmentTransaction fragmentTransaction = getFmManager().beginTransaction();
        if (showAnim) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        fragmentTransaction.add(id, fragment);
        if (getStackFragment().size() > 0) {
            getStackFragment().lastElement().onPause();
            fragmentTransaction.hide(getStackFragment().lastElement());
        }
        getStackFragment().push(fragment);
        // The stack is updated at once, but the commit is posted to the calling thread's looper
        // with state loss allowed; until it runs, getCurrentFragment already returns a fragment
        // that is not yet attached.
        new Handler().post(fragmentTransaction::commitAllowingStateLoss);
    }

    protected Fragment getCurrentFragment() {
        // An empty stack yields null after logging the exception; callers use instanceof, which is
        // false for null.
        try {
            return mStackFragment.lastElement();
        } catch (NoSuchElementException ex) {
            ex.printStackTrace();
            return null;
        }

    }

    protected Stack<Fragment> getStackFragment() {
        return mStackFragment;
    }

    @Override
    public Context getContext() {
        // Returns the stored activity rather than the framework context, so it is null before
        // onAttach.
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
