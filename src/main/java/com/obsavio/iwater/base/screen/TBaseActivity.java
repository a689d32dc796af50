/*
 * Base class for MVP screens. It inflates the subclass layout, binds the toolbar views with
 * ButterKnife, runs Dagger injection through the abstract inject hook, then attaches the presenter
 * and forwards each lifecycle callback to it. Fragments are tracked in its own stack alongside the
 * FragmentManager, so back presses pop that stack before the activity handles them itself. While
 * started it listens for Wi-Fi broadcasts and asks the presenter to reconnect when Wi-Fi returns.
 * It also implements the shared view callbacks with snackbars and dialogs.
 */
package com.obsavio.iwater.base.screen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obsavio.iwater.R;
import com.obsavio.iwater.activities.LoginActivity;
import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.base.di.component.DaggerTActivityComponent;
import com.obsavio.iwater.base.di.component.TActivityComponent;
import com.obsavio.iwater.base.di.module.TActivityModule;
import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.utils.KeyboardUtils;
import com.obsavio.iwater.utils.LanguageUtil;
import com.obsavio.iwater.utils.NetworkUtil;
import com.obsavio.iwater.utils.SnackbarUtil;
import com.obsavio.iwater.utils.log.TLog;
import com.obsavio.iwater.views.TextViewPlus;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Stack;

import javax.inject.Inject;

public abstract class TBaseActivity<T extends TBasePresenter> extends AppCompatActivity implements TBaseView {

    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    protected String TAG = this.getClass().getSimpleName();
    /**
     * Assigned in onCreate, so it is null until then; receiver registration, the status bar color
     * and the dialogs all use it.
     */
    protected Activity mContext;

    /**
     * Filled by the subclass's inject call and may stay null, which is why every lifecycle forward
     * checks it first.
     */
    @Inject
    protected T mPresenter;
    private Unbinder mUnBinder;
    /**
     * Holds fragments pushed by addFragment and replaceFragment when addToBackStack is true. The
     * top element is the visible one and drives onBackPressed and popFragment. This stack is
     * separate from the FragmentManager back stack.
     */
    protected Stack<Fragment> mStackFragment;

    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;

    @BindView(R.id.tvTitle)
    TextViewPlus tvTitle;

    @BindView(R.id.tvSubTitle)
    TextViewPlus tvSubTitle;

    @BindView(R.id.llContainerTitle)
    LinearLayout llContainerTitle;

    FragmentManager fmManager;

    private BroadcastReceiver receiver;
    /**
     * Counts Wi-Fi broadcasts since the last onStart. While it is zero the broadcast is only
     * counted, so a reconnect is requested only on later broadcasts.
     */
    protected int numberChangeStateInternet = 0;

    /**
     * Builds the receiver once and registers it with the activity context. It is called from
     * onStart only when a presenter exists, and is paired with unregisterWifiStateChange in
     * onStop.
     */
    private void registerWifiStateChange() {
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    TLog.d("onReceive change wifi....");
                    if (NetworkUtil.isWifiConnected(mContext)) {
                        TLog.d("wifi connected: " + TAG);
                        TLog.d("wifi numberChangeStateInternet: " + numberChangeStateInternet);
                        // The first broadcast after registration, with the counter at 0, never
                        // triggers a reconnect. For example, three broadcasts while connected,
                        // with the counter at 0, 1 and 2, request a reconnect on the second and
                        // third.
                        if (numberChangeStateInternet > 0) {
                            mPresenter.reconnectIntenet();
                        }
                    }
                    numberChangeStateInternet++;
                }
            };
        }

        // Listens for signal-strength changes, network-state changes and a custom "connected"
        // action.
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction("connected");
        mContext.registerReceiver(receiver, filter);
    }


    private void unregisterWifiStateChange() {
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
            // Nulling the receiver lets the next registration build a fresh one, and keeps a
            // repeated unregister call from reaching the context.
            receiver = null;
        }
    }

    /**
     * Defers the width calculation until the toolbar has been laid out, because its width and
     * height are zero before that. The listener removes itself so the calculation runs once.
     */
    private void updateWidthContainerTitle() {
        if (mToolbar != null) {
            mToolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    TLog.d("addOnGlobalLayoutListener");
                    mToolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    caculatorWidthContainer();
                }
            });
        }
    }

    /**
     * The title container width is the toolbar width minus two toolbar heights per menu item,
     * counting at least one item. Example: width 1080, height 168 and 2 menu items give 1080 -
     * 168*2*2 = 408; with 0 or 1 items the count is clamped to 1, giving 744.
     */
    public void caculatorWidthContainer() {
        int totalItemTitleMargin = mToolbar.getMenu().size();
        if (totalItemTitleMargin <= 1) totalItemTitleMargin = 1;
        int widthCountainerTitle = mToolbar.getWidth() - (mToolbar.getHeight() * totalItemTitleMargin * 2);
        TLog.d("caculatorWidthContainer widthCountainerTitle: " + widthCountainerTitle);
        TLog.d("caculatorWidthContainer totalItemTitleMargin: " + totalItemTitleMargin);
        ViewGroup.LayoutParams layoutParams = llContainerTitle.getLayoutParams();
        layoutParams.width = widthCountainerTitle;
        llContainerTitle.setLayoutParams(layoutParams);
    }

    public void setToolbarTitle(String title) {
        tvTitle.setText(title);
    }

    public void setToolbarTitle(int title) {
        tvTitle.setText(title);
    }

    public void setToolbarSubTitle(String title) {
        // A null or empty title hides the subtitle instead of showing a blank line.
        if (title == null || title.isEmpty()) {
            hideToolbarSubTitle();
        } else {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(title);
        }
    }

    public void setTypefaceToolbarSubTitle(Typeface tf) {
        tvSubTitle.setTypeface(tf);
    }

    public void setToolbarSubTitle(int title) {
        // -1 is the "no subtitle" value for the resource overload.
        if (title == -1) {
            hideToolbarSubTitle();
        } else {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(title);
        }
    }

    public void hideToolbarSubTitle() {
        tvSubTitle.setVisibility(View.GONE);
    }

    public void setBackIcon(int iconResId) {
        mToolbar.setNavigationIcon(iconResId);
    }

    /**
     * Takes a color resource id, not a color value; it is resolved with ContextCompat and also
     * applied to the status bar.
     */
    public void setToolbarColor(int color) {
        setColorStatusBar(color);
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    public void setToolbarTitleColor(int color) {
        tvTitle.setTextColor(ContextCompat.getColor(this, color));
    }

    public void setToolbarSubTitleColor(int color) {
        tvSubTitle.setTextColor(ContextCompat.getColor(this, color));
    }

    public void setToolbarSubTitleBackground(int color) {
        // The value is applied as a background resource id.
        tvSubTitle.setBackgroundResource(color);
    }

    protected FragmentManager getFmManager() {
        return fmManager;
    }

    protected Stack<Fragment> getStackFragment() {
        return mStackFragment;
    }

    /**
     * Returns the top of the fragment stack, or null when the stack is empty: lastElement throws
     * NoSuchElementException, which is caught and logged.
     */
    protected Fragment getCurrentFragment() {
        try {
            return mStackFragment.lastElement();
        } catch (NoSuchElementException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The context must be an Activity or the cast throws; this applies the forward slide
     * transition to the pending activity change.
     */
    protected static void showAnimation(Context context) {
        Activity activity = (Activity) context;
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onBackPressed() {
        // With two or more fragments the top one is popped; with one or none the activity's
        // default back handling runs. The keyboard is closed in both cases.
        if (getSizeStack() >= 2) {
            popFragment();
        } else super.onBackPressed();

        closeKeyboard();
    }

    protected int getSizeStack() {
        return mStackFragment.size();
    }

    /**
     * Expects a non-empty stack whose top is a TBaseFragment. That fragment's onBackPressedSupport
     * can veto the pop by returning false, in which case nothing changes.
     */
    protected void popFragment() {
        if (isFinishing()) {
            return;
        }

        boolean isPop;

        TBaseFragment fragment = (TBaseFragment) getCurrentFragment();
        isPop = fragment.onBackPressedSupport();

        // Pop current fragment
        if (isPop == false) {
            return;
        }

        // The visibility hooks are called directly here and in the show step below, so the leaving
        // fragment is notified before the removal commits.
        fragment.onSupportInvisible();
        fragment.onDestroyView();

        FragmentTransaction transaction = getFmManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left,
                R.anim.slide_out_right);
        // The fragment is popped before the commit, so getCurrentFragment below already returns
        // the fragment underneath it.
        Fragment poppedFragment = getStackFragment().pop();
        transaction.remove(poppedFragment);

        // Show next fragment
        fragment = (TBaseFragment) getCurrentFragment();

        if (fragment != null) {
            transaction.show(fragment);
            fragment.onSupportVisible();
        }
        // Commits immediately, unlike add and replace, which post a commit that tolerates state
        // loss.
        transaction.commit();
    }


    /**
     * Calls popFragment once for each entry counted at the start. A fragment that vetoes its pop
     * stays on top, so every later iteration asks that same fragment again.
     */
    protected void popAllFragment() {
        int size = getStackFragment().size();
        for (int i = 0; i < size; i++) {
            popFragment();
        }
    }

    public void addFragment(Fragment fragment, boolean running_animation,
                            int container, boolean addToBackStack) {
        if (isFinishing()) {
            return;
        }

        // A fragment of the same class as the current top is ignored, so repeated taps do not
        // stack duplicates.
        Fragment currentFrag = getCurrentFragment();

        if (currentFrag != null
                && currentFrag.getClass().getName()
                .equals(fragment.getClass().getName())) {
            return;
        }


        try {
            FragmentTransaction ft = getFmManager().beginTransaction();
            if (running_animation) {
                ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
            }
            ft.add(container, fragment);
            if (getStackFragment().size() > 0) {
                // The previous top is paused and hidden rather than removed, so popFragment can
                // show it again later.
                getStackFragment().lastElement().onPause();
                ft.hide(getStackFragment().lastElement());
            }
            // When addToBackStack is false, the fragment is added and shown but not tracked, so
            // back presses and pops never remove it.
            if (addToBackStack) {
                getStackFragment().push(fragment);
            }
            // The commit is posted to this thread's looper and allows state loss, so it runs after
            // this call returns, even if state was already saved. The stack is updated before that
            // commit.
            new Handler().post(() -> ft.commitAllowingStateLoss());
        } catch (Exception e) {
            TLog.e(e.getMessage());
        }
    }

    public void addFragment(Fragment fragment, boolean running_animation,
                            int container) {
        addFragment(fragment, running_animation, container, true);
    }

    /**
     * Uses the same guards and deferred commit as addFragment, but calls replace on the container
     * and drops the replaced fragments from the stack. It does not call onPause on the previous top.
     */
    public void replaceFragment(Fragment fragment, boolean running_animation,
                                int container, boolean addToBackStack) {
        if (isFinishing()) {
            return;
        }

        Fragment currentFrag = getCurrentFragment();

        if (currentFrag != null
                && currentFrag.getClass().getName()
                .equals(fragment.getClass().getName())) {
            return;
        }

        try {
            FragmentTransaction ft = getFmManager().beginTransaction();
            if (running_animation) {
                ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
            }
            ft.replace(container, fragment);
            if (getStackFragment().size() > 0) {
                ft.hide(getStackFragment().lastElement());
            }
            // Removing through the iterator avoids ConcurrentModificationException while dropping
            // every tracked fragment whose container id matches the one being replaced.
            for (Iterator<Fragment> it = getStackFragment().iterator(); it.hasNext(); ) {
                if (it.next().getId() == container) {
                    it.remove();
                }
            }
            if (addToBackStack) {
                getStackFragment().push(fragment);
            }
            new Handler().post(() -> ft.commitAllowingStateLoss());
        } catch (Exception e) {
            TLog.e(e.getMessage());
        }
    }

    public void replaceFragment(Fragment fragment, boolean running_animation,
                                int container) {
        replaceFragment(fragment, running_animation, container, true);
    }

    /**
     * 获取组件
     */
    protected TActivityComponent getActivityComponent() {
        // Builds a new component on each call, binding this activity into the module and linking
        // the application-wide component; subclasses can use it from inject.
        return DaggerTActivityComponent.builder()
                .tActivityModule(new TActivityModule(TBaseActivity.this))
                .tAppComponent(KIOTApplication.getInstance().getAppComponent()).build();
    }

    /**
     * Runs at the end of onCreate, after the views, presenter and intent data are ready.
     */
    protected abstract void init();

    /**
     * dependency injection
     */
    protected abstract void inject();

    protected boolean hasAnimation() {
        return false;
    }

    /**
     * Called with the launching intent before init; the default does nothing.
     */
    protected void fillData(Intent intent) {
    }

    /**
     * Returning 0 skips setContentView.
     */
    protected abstract int getLayoutId();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the language from LanguageUtil, so resources resolve in that
        // language.
        super.attachBaseContext(TContextWrapper.wrap(newBase, LanguageUtil.getLanguageType()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TLog.d("Screen run: " + getClass().getSimpleName());
        //load vector
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The content must be set before ButterKnife.bind, which looks the views up in the
        // inflated layout.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        mUnBinder = ButterKnife.bind(this);
        ButterKnife.setDebug(true);

        if (mToolbar != null) {
            // The built-in title is cleared because tvTitle inside the toolbar shows the title
            // instead.
            mToolbar.setTitle("");
            setSupportActionBar(mToolbar);
        }
        mContext = this;
        // mContext, the stack and the fragment manager are set before inject and init, which
        // subclasses may rely on.
        mStackFragment = new Stack<>();
        fmManager = getSupportFragmentManager();

        // Registered with the application here and removed again in onDestroy.
        KIOTApplication.getInstance().addActivity(this);
        inject();
        // The presenter receives the view and the context before its own onCreate runs.
        if (mPresenter != null) {
            mPresenter.attachView(this);
            mPresenter.setContext(mContext);
            mPresenter.onCreate();
        }
        Intent intent = getIntent();
        if (intent != null) {
            fillData(intent);
        }
        init();
        // Runs after init, so menu items set up there count toward the title width.
        updateWidthContainerTitle();
        setupUI(findViewById(android.R.id.content));
    }

    public void showBack() {
        // Throws NullPointerException if no support action bar was set, for example when the
        // layout has no toolbar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public void hideBack() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reuses the back handling, so fragments are popped first.
        onBackPressed();
        return true;
    }

    /**
     * Walks the view tree recursively, and every view that is not an EditText closes the keyboard
     * on touch. The listener returns false, so the touch still reaches the view's normal handling.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    KeyboardUtils.forceCloseKeyboard(getCurrentFocus());
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    private void setColorStatusBar(int color) {
        Window window = getWindow();
        // setStatusBarColor exists only from API 21; on older versions only the toolbar color
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(mContext, color));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The Wi-Fi receiver is tied to the presenter: without one it is never registered or
        // unregistered.
        if (mPresenter != null) {
            mPresenter.onStart();
            registerWifiStateChange();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.onStop();
            unregisterWifiStateChange();
            // Reset so that the first broadcast after the next onStart is again only counted.
            numberChangeStateInternet = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        KIOTApplication.getInstance().removeActivity(this);
    }

    protected void setToolBar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(v -> {
        });
    }

    @Override
    public void onDeviceLostConnect() {

    }

    @Override
    public void onDeviceConnected() {
    }

    /**
     * Only the String overload closes the keyboard before showing the snackbar.
     */
    @Override
    public void showNoti(String message) {
        closeKeyboard();
        SnackbarUtil.showOnTop(message);
    }

    @Override
    public void showNoti(int message) {
        SnackbarUtil.showOnTop(getString(message));
    }

    @Override
    public void showNotiSuccess(int message) {
        showNotiSuccess(getString(message));
    }

    @Override
    public void connectDeviceFail() {
        showNoti(R.string.str_a_connect_device_fail);
    }

    @Override
    public void duplicateAccount() {
        // The activity finishes once this dialog is dismissed.
        DialogUtils.getInstance().showDialogListenerDismiss(mContext,
                R.string.str_duplicate_account_connect_one_device_from_multiple_mobile, () -> {
                    finish();
                });
    }

    @Override
    public void showNotiSuccess(String message) {
        closeKeyboard();
        SnackbarUtil.showSuccessOnTop(message);
    }

    public void closeKeyboard() {
        KeyboardUtils.forceCloseKeyboard(getCurrentFocus());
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
    public Context getContext() {
        return this.mContext;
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
        // Confirming finishes this screen and then opens the login screen.
        DialogUtils.getInstance().showDialogRequestLogout(mContext, () -> {
            finish();
            LoginActivity.start(mContext, false);
        });
    }
}
