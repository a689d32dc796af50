/*
 * Wires presenters into screens: each inject overload takes a fragment or dialog, builds a new
 * presenter around the data manager supplied by the parent TAppComponent, and writes it into the
 * screen's presenter member. Control goes from a public inject(...) to a private inject helper,
 * then to a private presenter factory, which reads tAppComponent.getDataManager() and fails fast
 * on null. The only shared state is the parent component reference, fixed at construction. Callers
 * must first obtain an instance through builder(), set the parent with tAppComponent(...), and
 * call build(); only then can any inject overload be used.
 */
package com.obsavio.iwater.base.di.component;

import com.obsavio.iwater.activities.ChangePassFragment;
import com.obsavio.iwater.activities.iheater.offline.DevicesOfflineFragment;
import com.obsavio.iwater.base.di.module.TFragmentModule;
import com.obsavio.iwater.base.screen.TBaseDialogFragment_MembersInjector;
import com.obsavio.iwater.base.screen.TBaseFragment_MembersInjector;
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
import com.obsavio.iwater.presenter.AccountImpl;
import com.obsavio.iwater.presenter.ActiveAccountImpl;
import com.obsavio.iwater.presenter.BuyFiltersImlp;
import com.obsavio.iwater.presenter.ChangePassDeviceImpl;
import com.obsavio.iwater.presenter.ChangePassImpl;
import com.obsavio.iwater.presenter.ConnectNewDeviceImpl;
import com.obsavio.iwater.presenter.DashboardIHeaterImpl;
import com.obsavio.iwater.presenter.DashboardIWaterImpl;
import com.obsavio.iwater.presenter.DevicesFoundImpl;
import com.obsavio.iwater.presenter.DevicesImpl;
import com.obsavio.iwater.presenter.ForgetPassConfirmActivationCodeImpl;
import com.obsavio.iwater.presenter.ForgetPassCreatePassImpl;
import com.obsavio.iwater.presenter.ForgetPassInputPhoneNumberImpl;
import com.obsavio.iwater.presenter.IFreezerImpl;
import com.obsavio.iwater.presenter.InputPassImpl;
import com.obsavio.iwater.presenter.InputPassWifiImpl;
import com.obsavio.iwater.presenter.NotifiImpl;
import com.obsavio.iwater.presenter.QuestionAnswerImpl;
import com.obsavio.iwater.presenter.RegisterImpl;
import com.obsavio.iwater.presenter.ScheduleIHeaterImpl;
import com.obsavio.iwater.presenter.SettingImpl;
import com.obsavio.iwater.presenter.SetupModeIWaterImpl;
import com.obsavio.iwater.presenter.UpdateScheduleIHeaterImpl;
import com.obsavio.iwater.presenter.offline.ChangePassDeviceOfflineImpl;
import com.obsavio.iwater.presenter.offline.DashboardIHeaterOfflineImpl;
import com.obsavio.iwater.presenter.offline.DashboardIWaterOfflineImpl;
import com.obsavio.iwater.presenter.offline.DevicesOfflineImpl;
import com.obsavio.iwater.presenter.offline.IFreezerOfflineImpl;
import com.obsavio.iwater.presenter.offline.ScanDeviceOfflineImpl;
import com.obsavio.iwater.presenter.offline.ScheduleIHeaterOfflineImpl;
import com.obsavio.iwater.presenter.offline.UpdateScheduleIHeaterOfflineImpl;

import dagger.internal.Preconditions;

/**
 * Implements TFragmentComponent by hand-written-style delegation with Dagger's Preconditions; no
 * presenter is cached, so every injection produces a fresh presenter instance and a screen
 * injected twice ends up holding the second one.
 */
public final class DaggerTFragmentComponent implements TFragmentComponent {
  /**
   * Parent component every presenter factory reads on each call; getDataManager() is therefore
   * invoked once per injection rather than once per component, and whether it returns the same
   * object each time is decided by the parent, not here.
   */
  private final TAppComponent tAppComponent;

  /**
   * Reachable only from Builder.build(), which has already verified the parent is set, so
   * tAppComponent is non-null for the whole life of this object.
   */
  private DaggerTFragmentComponent(Builder builder) {
    this.tAppComponent = builder.tAppComponent;
  }

  /**
   * Entry point for construction; the returned builder starts with no parent and build() refuses
   * to finish until one is supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every presenter factory below follows the same pattern: fetch the data manager, throw
   * NullPointerException through checkNotNullFromComponent if the parent returned null, and pass
   * it to a new presenter; the exception is raised before the target screen is touched, so a
   * failed call leaves its presenter member unchanged.
   */
  private ForgetPassCreatePassImpl forgetPassCreatePassImpl() {
    return new ForgetPassCreatePassImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private ForgetPassConfirmActivationCodeImpl forgetPassConfirmActivationCodeImpl() {
    return new ForgetPassConfirmActivationCodeImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private ForgetPassInputPhoneNumberImpl forgetPassInputPhoneNumberImpl() {
    return new ForgetPassInputPhoneNumberImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  /**
   * Feeds DashboardIFreezerOfflineFragment; the presenter name differs from the screen name, so
   * match screens to factories through the inject helpers rather than by name.
   */
  private IFreezerOfflineImpl iFreezerOfflineImpl() {
    return new IFreezerOfflineImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  /**
   * Feeds DashboardIFreezerFragment, the online counterpart of the factory above.
   */
  private IFreezerImpl iFreezerImpl() {
    return new IFreezerImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  /**
   * Builds the presenter for BuyFiltersDialog, one of the two dialog screens, which are filled
   * through the dialog base class injector instead of the fragment one.
   */
  private BuyFiltersImlp buyFiltersImlp() {
    return new BuyFiltersImlp(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private QuestionAnswerImpl questionAnswerImpl() {
    return new QuestionAnswerImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private ChangePassImpl changePassImpl() {
    return new ChangePassImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private SettingImpl settingImpl() {
    return new SettingImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  /**
   * Builds the presenter for InputPassDialog, the other dialog screen.
   */
  private InputPassImpl inputPassImpl() {
    return new InputPassImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  /**
   * Builds the presenter for NotifyFragment.
   */
  private NotifiImpl notifiImpl() {
    return new NotifiImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private InputPassWifiImpl inputPassWifiImpl() {
    return new InputPassWifiImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  /**
   * The offline factories from here through scanDeviceOfflineImpl take the same data manager as
   * the online ones; this class draws no line between online and offline beyond choosing a
   * different presenter type.
   */
  private DashboardIWaterOfflineImpl dashboardIWaterOfflineImpl() {
    return new DashboardIWaterOfflineImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private ChangePassDeviceOfflineImpl changePassDeviceOfflineImpl() {
    return new ChangePassDeviceOfflineImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private UpdateScheduleIHeaterOfflineImpl updateScheduleIHeaterOfflineImpl() {
    return new UpdateScheduleIHeaterOfflineImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private ScheduleIHeaterOfflineImpl scheduleIHeaterOfflineImpl() {
    return new ScheduleIHeaterOfflineImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private DashboardIHeaterOfflineImpl dashboardIHeaterOfflineImpl() {
    return new DashboardIHeaterOfflineImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  /**
   * Feeds DevicesOfflineFragment, whose screen class lives in the activities package rather than
   * the fragments package.
   */
  private DevicesOfflineImpl devicesOfflineImpl() {
    return new DevicesOfflineImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private ScanDeviceOfflineImpl scanDeviceOfflineImpl() {
    return new ScanDeviceOfflineImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private UpdateScheduleIHeaterImpl updateScheduleIHeaterImpl() {
    return new UpdateScheduleIHeaterImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private AccountImpl accountImpl() {
    return new AccountImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  /**
   * Feeds SetupModelIWaterFragment; note the presenter spelling differs from the fragment
   * spelling.
   */
  private SetupModeIWaterImpl setupModeIWaterImpl() {
    return new SetupModeIWaterImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private ChangePassDeviceImpl changePassDeviceImpl() {
    return new ChangePassDeviceImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private ActiveAccountImpl activeAccountImpl() {
    return new ActiveAccountImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private DevicesImpl devicesImpl() {
    return new DevicesImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private DashboardIWaterImpl dashboardIWaterImpl() {
    return new DashboardIWaterImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private RegisterImpl registerImpl() {
    return new RegisterImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private ScheduleIHeaterImpl scheduleIHeaterImpl() {
    return new ScheduleIHeaterImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private DashboardIHeaterImpl dashboardIHeaterImpl() {
    return new DashboardIHeaterImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  /**
   * Feeds ConnectDeviceFragment.
   */
  private ConnectNewDeviceImpl connectNewDeviceImpl() {
    return new ConnectNewDeviceImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  private DevicesFoundImpl devicesFoundImpl() {
    return new DevicesFoundImpl(Preconditions.checkNotNullFromComponent(tAppComponent.getDataManager()));
  }

  /**
   * Each public inject overload only forwards to its private helper and discards the returned
   * instance; Java picks the overload from the argument's compile-time type, so a screen must be
   * passed as its concrete class to reach the matching helper.
   */
  @Override
  public void inject(ForgetPassCreatePassFragment forgetPassCreatePassFragment) {
    injectForgetPassCreatePassFragment(forgetPassCreatePassFragment);
  }

  @Override
  public void inject(ForgetPassConfirmActivationCodeFragment forgetPassConfirmActivationCodeFragment) {
    injectForgetPassConfirmActivationCodeFragment(forgetPassConfirmActivationCodeFragment);
  }

  @Override
  public void inject(ForgetPassInputPhoneNumberFragment forgetPassInputPhoneNumberFragment) {
    injectForgetPassInputPhoneNumberFragment(forgetPassInputPhoneNumberFragment);
  }

  /**
   * Routes the offline freezer dashboard to iFreezerOfflineImpl via its helper.
   */
  @Override
  public void inject(DashboardIFreezerOfflineFragment dashboardIFreezerOfflineFragment) {
    injectDashboardIFreezerOfflineFragment(dashboardIFreezerOfflineFragment);
  }

  @Override
  public void inject(DashboardIFreezerFragment dashboardIFreezerFragment) {
    injectDashboardIFreezerFragment(dashboardIFreezerFragment);
  }

  /**
   * Dialog overload: its helper uses TBaseDialogFragment_MembersInjector, so the dialog must
   * extend the dialog base class for the presenter to be stored.
   */
  @Override
  public void inject(BuyFiltersDialog buyFiltersDialog) {
    injectBuyFiltersDialog(buyFiltersDialog);
  }

  @Override
  public void inject(QuestionAnswerFragment questionAnswerFragment) {
    injectQuestionAnswerFragment(questionAnswerFragment);
  }

  @Override
  public void inject(ChangePassFragment changePassFragment) {
    injectChangePassFragment(changePassFragment);
  }

  @Override
  public void inject(SettingFragment settingFragment) {
    injectSettingFragment(settingFragment);
  }

  /**
   * Second dialog overload, handled like the one for BuyFiltersDialog.
   */
  @Override
  public void inject(InputPassDialog inputPassDialog) {
    injectInputPassDialog(inputPassDialog);
  }

  @Override
  public void inject(NotifyFragment notifyFragment) {
    injectNotifyFragment(notifyFragment);
  }

  @Override
  public void inject(InputPassWifiFragment inputPassWifiFragment) {
    injectInputPassWifiFragment(inputPassWifiFragment);
  }

  @Override
  public void inject(DashboardIWaterOfflineFragment dashboardIWaterOfflineFragment) {
    injectDashboardIWaterOfflineFragment(dashboardIWaterOfflineFragment);
  }

  @Override
  public void inject(ChangePassDeviceOfflineFragment changePassDeviceOfflineFragment) {
    injectChangePassDeviceOfflineFragment(changePassDeviceOfflineFragment);
  }

  @Override
  public void inject(UpdateScheduleIHeaterOfflineFragment updateScheduleIHeaterOfflineFragment) {
    injectUpdateScheduleIHeaterOfflineFragment(updateScheduleIHeaterOfflineFragment);
  }

  @Override
  public void inject(ScheduleIHeaterOfflineFragment scheduleIHeaterOfflineFragment) {
    injectScheduleIHeaterOfflineFragment(scheduleIHeaterOfflineFragment);
  }

  @Override
  public void inject(DashboardIHeaterOfflineFragment dashboardIHeaterOfflineFragment) {
    injectDashboardIHeaterOfflineFragment(dashboardIHeaterOfflineFragment);
  }

  /**
   * Accepts the DevicesOfflineFragment from the activities.iheater.offline package; a class of the
   * same simple name elsewhere would need its own overload.
   */
  @Override
  public void inject(DevicesOfflineFragment devicesOfflineFragment) {
    injectDevicesOfflineFragment(devicesOfflineFragment);
  }

  @Override
  public void inject(ScanDeviceOfflineFragment scanDeviceOfflineFragment) {
    injectScanDeviceOfflineFragment(scanDeviceOfflineFragment);
  }

  @Override
  public void inject(UpdateScheduleIHeaterFragment updateScheduleIHeaterFragment) {
    injectUpdateScheduleIHeaterFragment(updateScheduleIHeaterFragment);
  }

  @Override
  public void inject(AccountFragment accountFragment) {
    injectAccountFragment(accountFragment);
  }

  /**
   * Routes SetupModelIWaterFragment to setupModeIWaterImpl.
   */
  @Override
  public void inject(SetupModelIWaterFragment setupModelIWaterFragment) {
    injectSetupModelIWaterFragment(setupModelIWaterFragment);
  }

  @Override
  public void inject(ChangePassDeviceFragment changePassDeviceFragment) {
    injectChangePassDeviceFragment(changePassDeviceFragment);
  }

  @Override
  public void inject(ActiveAccountFragment activeAccountFragment) {
    injectActiveAccountFragment(activeAccountFragment);
  }

  @Override
  public void inject(DevicesFragment devicesFragment) {
    injectDevicesFragment(devicesFragment);
  }

  @Override
  public void inject(DashboardIWaterFragment dashboardIWaterFragment) {
    injectDashboardIWaterFragment(dashboardIWaterFragment);
  }

  @Override
  public void inject(RegisterFragment registerFragment) {
    injectRegisterFragment(registerFragment);
  }

  @Override
  public void inject(ScheduleIHeaterFragment scheduleIHeaterFragment) {
    injectScheduleIHeaterFragment(scheduleIHeaterFragment);
  }

  @Override
  public void inject(DashboardIHeaterFragment dashboardIHeaterFragment) {
    injectDashboardIHeaterFragment(dashboardIHeaterFragment);
  }

  /**
   * Routes ConnectDeviceFragment to connectNewDeviceImpl.
   */
  @Override
  public void inject(ConnectDeviceFragment connectDeviceFragment) {
    injectConnectDeviceFragment(connectDeviceFragment);
  }

  @Override
  public void inject(DevicesFoundFragment devicesFoundFragment) {
    injectDevicesFoundFragment(devicesFoundFragment);
  }

  /**
   * Each private helper performs one member injection and returns the same instance it received,
   * which lets it be used in an expression even though the public overloads ignore the result.
   */
  private ForgetPassCreatePassFragment injectForgetPassCreatePassFragment(ForgetPassCreatePassFragment instance) {
    // Presenter is constructed first, then stored into the fragment's presenter member declared on
    // the fragment base class; if construction throws, the store never happens.
    TBaseFragment_MembersInjector.injectMPresenter(instance, forgetPassCreatePassImpl());
    return instance;
  }

  private ForgetPassConfirmActivationCodeFragment injectForgetPassConfirmActivationCodeFragment(ForgetPassConfirmActivationCodeFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, forgetPassConfirmActivationCodeImpl());
    return instance;
  }

  private ForgetPassInputPhoneNumberFragment injectForgetPassInputPhoneNumberFragment(ForgetPassInputPhoneNumberFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, forgetPassInputPhoneNumberImpl());
    return instance;
  }

  private DashboardIFreezerOfflineFragment injectDashboardIFreezerOfflineFragment(DashboardIFreezerOfflineFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, iFreezerOfflineImpl());
    return instance;
  }

  /**
   * Online freezer dashboard receives iFreezerImpl, not a presenter named after the dashboard.
   */
  private DashboardIFreezerFragment injectDashboardIFreezerFragment(DashboardIFreezerFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, iFreezerImpl());
    return instance;
  }

  /**
   * Uses the dialog base injector; swapping it for TBaseFragment_MembersInjector would require
   * BuyFiltersDialog to extend the fragment base class instead.
   */
  private BuyFiltersDialog injectBuyFiltersDialog(BuyFiltersDialog instance) {
    TBaseDialogFragment_MembersInjector.injectMPresenter(instance, buyFiltersImlp());
    return instance;
  }

  private QuestionAnswerFragment injectQuestionAnswerFragment(QuestionAnswerFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, questionAnswerImpl());
    return instance;
  }

  private ChangePassFragment injectChangePassFragment(ChangePassFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, changePassImpl());
    return instance;
  }

  private SettingFragment injectSettingFragment(SettingFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, settingImpl());
    return instance;
  }

  /**
   * Same dialog route for InputPassDialog, with an inputPassImpl presenter.
   */
  private InputPassDialog injectInputPassDialog(InputPassDialog instance) {
    TBaseDialogFragment_MembersInjector.injectMPresenter(instance, inputPassImpl());
    return instance;
  }

  private NotifyFragment injectNotifyFragment(NotifyFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, notifiImpl());
    return instance;
  }

  private InputPassWifiFragment injectInputPassWifiFragment(InputPassWifiFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, inputPassWifiImpl());
    return instance;
  }

  private DashboardIWaterOfflineFragment injectDashboardIWaterOfflineFragment(DashboardIWaterOfflineFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, dashboardIWaterOfflineImpl());
    return instance;
  }

  private ChangePassDeviceOfflineFragment injectChangePassDeviceOfflineFragment(ChangePassDeviceOfflineFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, changePassDeviceOfflineImpl());
    return instance;
  }

  private UpdateScheduleIHeaterOfflineFragment injectUpdateScheduleIHeaterOfflineFragment(UpdateScheduleIHeaterOfflineFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, updateScheduleIHeaterOfflineImpl());
    return instance;
  }

  private ScheduleIHeaterOfflineFragment injectScheduleIHeaterOfflineFragment(ScheduleIHeaterOfflineFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, scheduleIHeaterOfflineImpl());
    return instance;
  }

  private DashboardIHeaterOfflineFragment injectDashboardIHeaterOfflineFragment(DashboardIHeaterOfflineFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, dashboardIHeaterOfflineImpl());
    return instance;
  }

  /**
   * Offline device list receives a new devicesOfflineImpl presenter on every injection.
   */
  private DevicesOfflineFragment injectDevicesOfflineFragment(DevicesOfflineFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, devicesOfflineImpl());
    return instance;
  }

  private ScanDeviceOfflineFragment injectScanDeviceOfflineFragment(ScanDeviceOfflineFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, scanDeviceOfflineImpl());
    return instance;
  }

  private UpdateScheduleIHeaterFragment injectUpdateScheduleIHeaterFragment(UpdateScheduleIHeaterFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, updateScheduleIHeaterImpl());
    return instance;
  }

  private AccountFragment injectAccountFragment(AccountFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, accountImpl());
    return instance;
  }

  /**
   * Mapping here pairs the SetupModel fragment with the SetupMode presenter.
   */
  private SetupModelIWaterFragment injectSetupModelIWaterFragment(SetupModelIWaterFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, setupModeIWaterImpl());
    return instance;
  }

  private ChangePassDeviceFragment injectChangePassDeviceFragment(ChangePassDeviceFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, changePassDeviceImpl());
    return instance;
  }

  private ActiveAccountFragment injectActiveAccountFragment(ActiveAccountFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, activeAccountImpl());
    return instance;
  }

  private DevicesFragment injectDevicesFragment(DevicesFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, devicesImpl());
    return instance;
  }

  private DashboardIWaterFragment injectDashboardIWaterFragment(DashboardIWaterFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, dashboardIWaterImpl());
    return instance;
  }

  private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, registerImpl());
    return instance;
  }

  private ScheduleIHeaterFragment injectScheduleIHeaterFragment(ScheduleIHeaterFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, scheduleIHeaterImpl());
    return instance;
  }

  private DashboardIHeaterFragment injectDashboardIHeaterFragment(DashboardIHeaterFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, dashboardIHeaterImpl());
    return instance;
  }

  /**
   * ConnectDeviceFragment receives a ConnectNewDeviceImpl presenter.
   */
  private ConnectDeviceFragment injectConnectDeviceFragment(ConnectDeviceFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, connectNewDeviceImpl());
    return instance;
  }

  /**
   * Last helper; like the others it holds no reference to the fragment after returning.
   */
  private DevicesFoundFragment injectDevicesFoundFragment(DevicesFoundFragment instance) {
    TBaseFragment_MembersInjector.injectMPresenter(instance, devicesFoundImpl());
    return instance;
  }

  /**
   * Collects the single required dependency before a component can exist; reusing one builder for
   * several build() calls yields separate components sharing the same parent reference.
   */
  public static final class Builder {
    /**
     * Stays null until tAppComponent(...) is called; build() checks it.
     */
    private TAppComponent tAppComponent;

    /**
     * Private so the only way to get a builder is the static builder() method.
     */
    private Builder() {
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder tFragmentModule(TFragmentModule tFragmentModule) {
      Preconditions.checkNotNull(tFragmentModule);
      return this;
    }

    /**
     * Rejects null immediately with NullPointerException, so a missing parent surfaces at the call
     * site rather than later during injection; calling it again overwrites the earlier value.
     */
    public Builder tAppComponent(TAppComponent tAppComponent) {
      this.tAppComponent = Preconditions.checkNotNull(tAppComponent);
      return this;
    }

    public TFragmentComponent build() {
      // Throws IllegalStateException naming TAppComponent when the parent was never set, for
      // example when build() is called straight after builder().
      Preconditions.checkBuilderRequirement(tAppComponent, TAppComponent.class);
      // Hands the builder itself to the constructor, which copies the parent reference, so later
      // changes to the builder do not affect this component.
      return new DaggerTFragmentComponent(this);
    }
  }
}
