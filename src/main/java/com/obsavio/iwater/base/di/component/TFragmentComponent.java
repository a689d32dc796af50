/*
 * Dagger component that fills @Inject fields for the app's fragments and two dialogs. These cover
 * the online device dashboards, their offline counterparts, the account screens and the
 * forgot-password steps. It depends on TAppComponent, so an injected field can only come from the
 * app component's exposed bindings (KIOTApplication, DataManager, RetrofitHelper), from
 * TFragmentModule, or from a class Dagger can construct itself. A fragment's injected fields stay
 * null until it passes itself to the matching inject overload, so that call must come before the
 * fields are read.
 */
package com.obsavio.iwater.base.di.component;

import com.obsavio.iwater.activities.ChangePassFragment;
import com.obsavio.iwater.activities.iheater.offline.DevicesOfflineFragment;
import com.obsavio.iwater.base.di.module.TFragmentModule;
import com.obsavio.iwater.base.di.scope.TFragmentScope;
import com.obsavio.iwater.dialog.BuyFiltersDialog;
import com.obsavio.iwater.dialog.InputPassDialog;
import com.obsavio.iwater.fragments.AccountFragment;
import com.obsavio.iwater.fragments.ActiveAccountFragment;
import com.obsavio.iwater.fragments.ChangePassDeviceFragment;
import com.obsavio.iwater.fragments.ConnectDeviceFragment;
import com.obsavio.iwater.fragments.DevicesFoundFragment;
import com.obsavio.iwater.fragments.DevicesFragment;
import com.obsavio.iwater.fragments.InputPassWifiFragment;
import com.obsavio.iwater.fragments.NotifyFragment;
import com.obsavio.iwater.fragments.QuestionAnswerFragment;
import com.obsavio.iwater.fragments.RegisterFragment;
import com.obsavio.iwater.fragments.SettingFragment;
import com.obsavio.iwater.fragments.SetupModelIWaterFragment;
import com.obsavio.iwater.fragments.forgetpass.ForgetPassConfirmActivationCodeFragment;
import com.obsavio.iwater.fragments.forgetpass.ForgetPassCreatePassFragment;
import com.obsavio.iwater.fragments.forgetpass.ForgetPassInputPhoneNumberFragment;
import com.obsavio.iwater.fragments.freezer.DashboardIFreezerFragment;
import com.obsavio.iwater.fragments.iheater.DashboardIHeaterFragment;
import com.obsavio.iwater.fragments.iheater.ScheduleIHeaterFragment;
import com.obsavio.iwater.fragments.iheater.UpdateScheduleIHeaterFragment;
import com.obsavio.iwater.fragments.iwater.DashboardIWaterFragment;
import com.obsavio.iwater.fragments.offline.ChangePassDeviceOfflineFragment;
import com.obsavio.iwater.fragments.offline.ScanDeviceOfflineFragment;
import com.obsavio.iwater.fragments.offline.freezer.DashboardIFreezerOfflineFragment;
import com.obsavio.iwater.fragments.offline.iheater.DashboardIHeaterOfflineFragment;
import com.obsavio.iwater.fragments.offline.iheater.ScheduleIHeaterOfflineFragment;
import com.obsavio.iwater.fragments.offline.iheater.UpdateScheduleIHeaterOfflineFragment;
import com.obsavio.iwater.fragments.offline.iwater.DashboardIWaterOfflineFragment;

import dagger.Component;

/**
 * Scoped to TFragmentScope, so any TFragmentModule binding marked with that scope is made once per
 * component instance rather than once per injection.
 */
@TFragmentScope
@Component(dependencies = TAppComponent.class, modules = TFragmentModule.class)
public interface TFragmentComponent {

    void inject(AccountFragment accountFragment);
    void inject(ActiveAccountFragment accountFragment);
    /**
     * Also listed in TActivityComponent, so this fragment can be injected from either graph.
     */
    void inject(ChangePassFragment changePassFragment);
    void inject(DevicesFragment devicesFragment);
    void inject(DevicesFoundFragment devicesFoundFragment);
    void inject(ChangePassDeviceFragment changePassDeviceFragment);
    void inject(NotifyFragment notifyFragment);
    void inject(SettingFragment settingFragment);
    void inject(RegisterFragment registerFragment);
    void inject(QuestionAnswerFragment questionAnswerFragment);
    /**
     * Both dialogs go through the same fragment-scoped graph, so any scoped binding they receive
     * is shared with fragments injected by the same component instance.
     */
    void inject(InputPassDialog inputPassDialog);

    void inject(ConnectDeviceFragment connectDeviceFragment);
    void inject(InputPassWifiFragment inputPassWifiFragment);
    void inject(BuyFiltersDialog buyFiltersDialog);
    void inject(DashboardIFreezerFragment dashboardIFreezerFragment);
    void inject(DashboardIWaterFragment dashboardIWaterFragment);
    void inject(DashboardIHeaterFragment dashboardIHeaterFragment);
    void inject(ScheduleIHeaterFragment scheduleIHeaterFragment);

    void inject(UpdateScheduleIHeaterFragment updateScheduleIHeaterFragment);

    /**
     * The three forgot-password fragments each have their own overload, because members injection
     * needs the exact concrete class.
     */
    void inject(ForgetPassInputPhoneNumberFragment forgetPassInputPhoneNumberFragment);
    void inject(ForgetPassConfirmActivationCodeFragment forgetPassConfirmActivationCodeFragment);
    void inject(ForgetPassCreatePassFragment forgetPassCreatePassFragment);
    void inject(SetupModelIWaterFragment setupModelIWaterFragment);

    /**
     * Offline variants of the dashboards and schedule screens are separate classes, so each needs
     * its own overload alongside the online ones above.
     */
    void inject(ScanDeviceOfflineFragment scanDeviceOfflineFragment);
    void inject(DevicesOfflineFragment devicesOfflineFragment);
    void inject(ChangePassDeviceOfflineFragment changePassDeviceOfflineFragment);
    void inject(DashboardIFreezerOfflineFragment dashboardIFreezerOfflineFragment);
    void inject(DashboardIWaterOfflineFragment dashboardIWaterOfflineFragment);
    void inject(DashboardIHeaterOfflineFragment dashboardIHeaterOfflineFragment);
    void inject(ScheduleIHeaterOfflineFragment scheduleIHeaterOfflineFragment);

    void inject(UpdateScheduleIHeaterOfflineFragment updateScheduleIHeaterOfflineFragment);

}
