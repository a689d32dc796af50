/*
 * Runs the main drawer screen. init fills in the footer, tints the icons, sizes the drawer and
 * shows the device list. Drawer rows call showFragment, which selects one row, sets the toolbar
 * title, empties the fragment back stack and replaces the content area. Back-stack size controls
 * both the toolbar home icon and what Back does. At one entry, home opens the drawer and Back
 * either returns to devices or needs a second press within 2 seconds to exit. The MainImpl
 * presenter reports back through the view methods: new-notification count, user name, and logout
 * result.
 */
package com.obsavio.iwater.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.BuildConfig;
import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseActivity;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.MainContract;
import com.obsavio.iwater.customViews.ScrimInsetsFrameLayout;
import com.obsavio.iwater.fragments.AboutFragment;
import com.obsavio.iwater.fragments.DevicesFragment;
import com.obsavio.iwater.fragments.NotifyFragment;
import com.obsavio.iwater.fragments.QuestionAnswerFragment;
import com.obsavio.iwater.fragments.SettingFragment;
import com.obsavio.iwater.fragments.UsageManualFragment;
import com.obsavio.iwater.models.UserModelV2;
import com.obsavio.iwater.presenter.MainImpl;
import com.obsavio.iwater.utils.CommonUtils;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.utils.UtilsDevice;
import com.obsavio.iwater.utils.UtilsMiscellaneous;
import com.obsavio.iwater.utils.log.TLog;
import com.obsavio.iwater.utils.log.TimeUtils;
import com.obsavio.iwater.views.ButtonPlus;
import com.obsavio.iwater.views.TextViewPlus;

public class MainActivity extends TBaseActivity<MainImpl> implements MainContract.view {

    /**
     * Keys accepted by showFragment. Each one chooses a fragment, a toolbar title and a
     * highlighted drawer row.
     */
    public static final String TAG_DEVICES = "DEVICES";
    public static final String TAG_NOTIFY = "NOTIFY";
    public static final String TAG_QA = "QA";
    public static final String TAG_SETTING = "SETTING";
    public static final String TAG_USAGE_MANUAL = "MANUAL";
    public static final String TAG_ABOUT = "ABOUT";
    @BindView(R.id.flHelp)
    FrameLayout flHelp;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.imgExplore)
    ImageView imgExplore;
    @BindView(R.id.imgNotify)
    ImageView imgNotify;
    @BindView(R.id.imgQA)
    ImageView imgQA;
    @BindView(R.id.imgAbout)
    ImageView imgAbout;
    @BindView(R.id.flDevicesRow)
    FrameLayout flDevicesRow;
    @BindView(R.id.flNotifyRow)
    FrameLayout flNotifyRow;
    @BindView(R.id.flQA)
    FrameLayout flQA;
    @BindView(R.id.flAboutRow)
    FrameLayout flAboutRow;
    @BindView(R.id.btnLogout)
    ButtonPlus btnLogout;
    @BindView(R.id.flScrimInsets)
    ScrimInsetsFrameLayout flScrimInsets;
    @BindView(R.id.imgSetting)
    ImageView imgSetting;
    @BindView(R.id.navigation_drawer_items_textView_help_and_feedback_mark)
    TextViewPlus navigation_drawer_items_textView_help_and_feedback_mark;
    @BindView(R.id.tvVersion)
    TextViewPlus tvVersion;
    @BindView(R.id.tvTimeUpdate)
    TextViewPlus tvTimeUpdate;
    @BindView(R.id.tvFullName)
    TextViewPlus tvFullName;
    /**
     * Set by the first Back press on the root devices screen and cleared by a delayed task 2000 ms
     * later. A second press while it is set exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    @OnClick(R.id.flDevicesRow)
    void onClickDevices() {
        // The drawer always closes, but a row that is already selected does not reload its
        // fragment.
        drawerLayout.closeDrawer(Gravity.START);
        if (!flDevicesRow.isSelected()) {
            showFragment(TAG_DEVICES);
        }
    }

    @OnClick(R.id.flNotifyRow)
    void onClickNotifi() {
        drawerLayout.closeDrawer(Gravity.START);
        if (!flNotifyRow.isSelected()) {
            showFragment(TAG_NOTIFY);
        }
    }

    @OnClick(R.id.flHelp)
    void onClickHelp() {
        drawerLayout.closeDrawer(Gravity.START);
        // Help and QA open URLs from string resources through an ACTION_VIEW intent rather than a
        // fragment, so the row selection stays the same.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_tutorial)));
        startActivity(intent);
    }

    @OnClick(R.id.flQA)
    void onClickQA() {
        drawerLayout.closeDrawer(Gravity.START);
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_userfaq)));
        startActivity(intent);
    }

    @OnClick(R.id.flAboutRow)
    void onClickAbout() {
        drawerLayout.closeDrawer(Gravity.START);

        if (!flAboutRow.isSelected()) {
            showFragment(TAG_ABOUT);
        }
    }

    @OnClick(R.id.imgSetting)
    void onClickSetting() {
        drawerLayout.closeDrawer(Gravity.START);

        if (!imgSetting.isSelected()) {
            showFragment(TAG_SETTING);
        }
    }

    @OnClick(R.id.btnLogout)
    void onClickLogout() {
        // The presenter's logout runs only after the user confirms, and cancelling does nothing.
        // The result comes back through logoutSuccess or logoutFail.
        DialogUtils.getInstance().showDialogConfirm(this, R.string.logout_confirm, new DialogUtils.OnConfirm() {
            @Override
            public void onOk() {
                mPresenter.logout();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        // config view transition
        MainActivity.showAnimation(context);
    }

    @Override
    protected void init() {
        tvVersion.setText(getString(R.string.navigation_footer_version, BuildConfig.VERSION_NAME));
        // BuildConfig.TIME_UPDATE is parsed as a long before formatting with the resource date
        // pattern. A non-numeric value would throw NumberFormatException here and abort init.
        tvTimeUpdate.setText(getString(R.string.navigation_footer_last_update, TimeUtils.formatDate(Long.parseLong(BuildConfig.TIME_UPDATE), (getString(R.string.str_format_date)))));
        setUpIcons();
        setUpDrawerMaxWidthDrawer();
        // The first fragment is shown before updateNavication so the stack size it reads already
        // includes that fragment.
        showFragment(TAG_DEVICES);
        updateNavication();
    }


    public void updateNavication() {
        // One stacked fragment means a root screen, which shows the menu icon. Anything deeper
        // shows the back arrow. This only changes when a caller invokes it.
        if (getSizeStack() == 1) {
            setBackIcon(R.drawable.ic_menu_white);
        }else {
            setBackIcon(R.drawable.ic_arrow_back_white);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home pops one level when the stack is deeper than one, and otherwise opens the
                // drawer. Every item returns true, so all menu selections count as consumed.
                if (getSizeStack() > 1) {
                    super.onBackPressed();
                } else {
                    drawerLayout.openDrawer(Gravity.START);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void inject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void showNotiSuccess(int messageRes) {
        super.showNotiSuccess(messageRes);
    }

    private void setUpIcons() {
        setColorStateList(imgExplore);
        setColorStateList(imgNotify);
        setColorStateList(imgQA);
        setColorStateList(imgAbout);
    }

    private void setColorStateList(final ImageView imgExplore) {
        // Wrapping and then mutating makes the tint apply to this image's drawable only, not to
        // the state shared with other uses of the same resource. The parameter name aside, it
        // works for any ImageView.
        Drawable drawable = DrawableCompat.wrap(imgExplore.getDrawable());
        DrawableCompat.setTintList(drawable.mutate(), ContextCompat.getColorStateList(this, R.color.nav_drawer_icon));
        imgExplore.setImageDrawable(drawable);
    }

    /**
     * Sets up the max width of the drawer.
     */
    private void setUpDrawerMaxWidthDrawer() {
        // The width subtracts the action-bar size from the screen width, then takes the smaller of
        // that and the dimension cap. For example, a 1080 px screen with a 168 px bar gives 912,
        // and a cap of 840 gives a drawer width of 840.
        final int availableWidth = UtilsDevice.getScreenWidthInPx(this) - UtilsMiscellaneous.
                getThemeAttributeDimensionSize(this, android.R.attr.actionBarSize);

        final int maxDrawerWidth = getResources().getDimensionPixelSize(R.dimen.navigation_drawer_max_width);

        flScrimInsets.getLayoutParams().width = Math.min(availableWidth, maxDrawerWidth);
    }

    private void showFragment(@NonNull String tag) {
        TBaseFragment fragment = null;
        switch (tag) {
            case TAG_DEVICES:
                fragment = DevicesFragment.newInstance();
                // Every branch clears all row selections before marking its own row, so at most
                // one row shows as selected.
                deselectRows();
                flDevicesRow.setSelected(true);
                setToolbarTitle(R.string.toolbar_title_devices);
                break;
            case TAG_NOTIFY:
                fragment = NotifyFragment.newInstance();
                deselectRows();
                flNotifyRow.setSelected(true);
                setToolbarTitle(R.string.toolbar_title_notify);
                break;
            case TAG_SETTING:
                fragment = SettingFragment.newInstance();
                deselectRows();
                imgSetting.setSelected(true);
                setToolbarTitle(R.string.setting_title);
                break;
            case TAG_QA:
                fragment = QuestionAnswerFragment.newInstance();
                deselectRows();
                flQA.setSelected(true);
                setToolbarTitle(R.string.toolbar_title_qa);
                break;
            case TAG_USAGE_MANUAL:
                fragment = UsageManualFragment.newInstance();
                deselectRows();
                flHelp.setSelected(true);
                setToolbarTitle(R.string.nav_drawer_help);
                break;
            case TAG_ABOUT:
                fragment = AboutFragment.newInstance();
                deselectRows();
                flAboutRow.setSelected(true);
                setToolbarTitle(R.string.toolbar_title_about);
                break;
        }
        // Pops every stacked fragment first, so the chosen screen becomes the root of the content
        // area instead of being pushed on top of the previous one.
        popAllFragment();
        replaceFragment(fragment, true, R.id.content);
    }

    /**
     * Unlike showFragment, this adds on top of the current fragment without clearing the stack, so
     * the depth grows and Back or home pops it.
     */
    public void addContent(Fragment fragment) {
        addFragment(fragment, true, R.id.content);
    }

    @Override
    public void onBackPressed() {
        // At one entry on devices, the first press shows a toast and sets the flag, and a second
        // press within 2000 ms calls super and then finish. At one entry on any other screen, Back
        // returns to devices. Deeper stacks just pop.
        if (getSizeStack() == 1) {
            if (getCurrentFragment() instanceof DevicesFragment) {
                if (doubleBackToExitPressedOnce) {
                    super.onBackPressed();
                    finish();
                    return;
                }
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, R.string.str_exit_request, Toast.LENGTH_SHORT).show();
                // A Handler built with no looper uses the current thread's looper (here the main
                // thread) and clears the flag after 2000 ms.
                new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
            } else {
                showFragment(TAG_DEVICES);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Includes flHelp and imgSetting as well as the list rows, so any earlier selection is
     * cleared.
     */
    private void deselectRows() {
        flDevicesRow.setSelected(false);
        flNotifyRow.setSelected(false);
        flQA.setSelected(false);
        flHelp.setSelected(false);
        flAboutRow.setSelected(false);
        imgSetting.setSelected(false);
    }

    @Override
    public void showHasNewNotify(int no) {
        TLog.d(TAG, "Has new Notify");
        // A count of zero or less hides the badge as INVISIBLE, which keeps its layout space.
        if (no > 0) {
            navigation_drawer_items_textView_help_and_feedback_mark.setText(String.valueOf(no));
            navigation_drawer_items_textView_help_and_feedback_mark.setVisibility(View.VISIBLE);
        } else {
            navigation_drawer_items_textView_help_and_feedback_mark.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showInfor(UserModelV2 user) {
        String fullName = user.getFullname();
        // Falls back to the username when the full name is empty, so the header never shows a
        // blank name from an empty full name.
        if (CommonUtils.isStringEmpty(fullName)) {
            fullName = user.getUsername();
        }
        tvFullName.setText(fullName);
    }

    @Override
    public void logoutSuccess() {
        // Closes this screen before starting the login screen, passing false to it.
        finish();
        LoginActivity.start(mContext, false);
    }

    @Override
    public void logoutFail() {
        showNoti(R.string.logout_wrong);
    }

}
