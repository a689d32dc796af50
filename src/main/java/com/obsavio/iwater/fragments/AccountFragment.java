/*
 * Profile edit screen: init loads the gender choices and asks the presenter for the user, whose
 * data arrives in showUserInfo and fills the fields. Gender comes from an action sheet and
 * birthday from a date picker, each writing back into its text view. Update sends full name,
 * address, birthday text and gender index to the presenter, whose replies come through
 * nameIsEmpty, updateSuccess and updateFail. On success the activity's name header is updated and
 * the screen closes after a delay that onDestroyView cancels.
 */
package com.obsavio.iwater.fragments;

import android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.ActionSheet;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.base.utils.DateUtils;
import com.obsavio.iwater.contract.AccountContract;
import com.obsavio.iwater.models.UserModelV2;
import com.obsavio.iwater.presenter.AccountImpl;
import com.obsavio.iwater.utils.CommonUtils;
import com.obsavio.iwater.views.EditTextPlus;
import com.obsavio.iwater.views.TextViewPlus;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class AccountFragment extends TBaseFragment<AccountImpl> implements AccountContract.view {

    @BindView(R.id.edtUserName)
    EditTextPlus edtUserName;

    @BindView(R.id.edtFullName)
    EditTextPlus edtFullName;

    @BindView(R.id.edtAddress)
    EditTextPlus edtAddress;
    @BindView(R.id.tvBirthDay)
    TextViewPlus tvBirthDay;
    DatePickerDialog datePickerDialog;
    private final Handler mHandler = new Handler();
    @BindView(R.id.tvGender)
    TextViewPlus tvGender;
    /**
     * Hides the keyboard, then records the chosen position, which indexes the same genders list
     * that showUserInfo indexes by the server's gender value.
     */
    @OnClick(R.id.tvGender)
    void onClickSelectGender() {
        closeKeyboard();
        new ActionSheet(mContext, genders)
                .setTitle(getString(R.string.create_gender))
                .setCancelTitle(getString(R.string.cancel))
                .setColorSelected(ContextCompat.getColor(mContext, R.color.colorMainButtonDefault))
                .create((item, position) -> {
                    genderSelected = position;
                    tvGender.setText(item);
                });
    }
    @OnClick(R.id.tvBirthDay)
    void onClickSelectBirthDay() {
        showDateTimePicker();
    }
    @OnClick(R.id.btnUpdate)
    void onClickSubmit() {
        // Birthday is sent as the displayed dd/MM/yyyy text; the presenter's result comes back
        // through the view callbacks below.
        mPresenter.updateUser(edtFullName.getValue(), edtAddress.getValue(), tvBirthDay.getValue(),genderSelected);
    }
    /**
     * Index into genders; it stays 2 when neither the server nor the user sets a gender.
     */
    int genderSelected = 2;
    ArrayList<String> genders;
    /**
     * This view is not in the fragment's layout; init finds it in the host activity so
     * updateSuccess can refresh the name shown there.
     */
    TextViewPlus tvFullName;

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    @Override
    protected void inject() {
        getFragComponent().inject(this);
    }

    @Override
    protected void init() {
        tvFullName = (TextViewPlus) getActivity().findViewById(R.id.tvFullName);
        String[] stringArrayGender = getResources().getStringArray(R.array.gender_list_edit);
        genders = new ArrayList<>(Arrays.asList(stringArrayGender));
        // Drops the array's first entry, so position 0 here is the resource array's second item.
        genders.remove(0);
        // The result arrives in showUserInfo.
        mPresenter.getInforUser();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mContext.setToolbarTitle(R.string.toolbar_title_account);
        mContext.showBack();
        mContext.setBackIcon(R.drawable.ic_arrow_back_white);
    }

    @Override
    public void showUserInfo(UserModelV2 user) {
        edtUserName.setText(user.getUsername());
        edtFullName.setText(user.getFullname());
        edtAddress.setText(user.getAddress());

        if (!CommonUtils.isStringEmpty(user.getBirthday()))
            tvBirthDay.setText(DateUtils.convertTimeSever2Client(user.getBirthday()));

        if (!TextUtils.isEmpty(user.getGender())) {
            // Gender must be a numeric string within the list, e.g. "1" selects genders.get(1),
            // the resource array's third item.
            genderSelected = Integer.valueOf(user.getGender());
            tvGender.setText(genders.get(genderSelected));
        }
    }

    @Override
    public void nameIsEmpty() {
        showNoti(R.string.account_update_full_name_is_empty);
    }

    @Override
    public void updateSuccess() {
        showNotiSuccess(R.string.update_user_success);
        tvFullName.setText(edtFullName.getValue());
        // Returning after 1.5 s leaves the success message visible first. The post is cancelled
        // if the view is destroyed sooner.
        mHandler.postDelayed(() -> mContext.onBackPressed(), 1500);
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending post, including the delayed back navigation.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void updateFail() {
        showNoti(R.string.update_user_error);
    }
    /**
     * Opens on the shown birthday if there is one, otherwise on today.
     */
    private void showDateTimePicker() {
        //Use the current date as the default date in the date picker
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        String birthdayStr = tvBirthDay.getValue();
        if (birthdayStr != null && !birthdayStr.isEmpty()) {
            // Expects dd/MM/yyyy: "05/03/1990" yields day 5, year 1990 and month 3 before the
            // zero-based shift.
            String[] birthday = birthdayStr.split("/");
            year = Integer.parseInt(birthday[2]);
            // the picker expects a zero-based month
            month = Integer.parseInt(birthday[1]) - 1;
            day = Integer.parseInt(birthday[0]);
        }

        //Create a new DatePickerDialog instance and show it
        datePickerDialog = DatePickerDialog.newInstance((view, year1, month1, day1) -> {
            // Converts back: day1 5, month1 2 and year1 1990 give "05/03/1990", the same format
            // parsed above.
            tvBirthDay.setText(String.format("%02d/%02d/%d", day1, month1 + 1, year1));
        }, year, month, day);
        datePickerDialog.setThemeDark(false);
        datePickerDialog.showYearPickerFirst(false);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.colorMainButtonDefault));
        datePickerDialog.setTitle(getString(R.string.datetime_picker_title));
        // Shown through the activity's fragment manager under the tag "DatePickerDialog".
        datePickerDialog.show(getActivity().getSupportFragmentManager(), "DatePickerDialog");
    }
}
