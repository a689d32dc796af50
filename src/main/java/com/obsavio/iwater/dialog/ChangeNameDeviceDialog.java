/*
 * Asks for a new device name while showing the current one, which comes from the arguments, as a
 * label. OK passes a non-empty entry to the selection listener and closes the dialog, and an empty
 * entry shows a note and keeps the dialog open. The keyboard's Done action presses OK, so both
 * routes go through the same check. onStart fixes the window width to a dimension resource and
 * lets the height follow the content.
 */
package com.obsavio.iwater.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseDialogFragment;
import com.obsavio.iwater.listeners.OnListernerSelected;
import com.obsavio.iwater.utils.KeyboardUtils;
import com.obsavio.iwater.views.EditTextPlus;
import com.obsavio.iwater.views.TextViewPlus;

public class ChangeNameDeviceDialog extends TBaseDialogFragment {

    @BindView(R.id.edtNewName)
    EditTextPlus edtNewName;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.tvNameOrignal)
    TextViewPlus tvNameOrignal;


    /**
     * Used by both newInstance and fillData, so both must use the same key.
     */
    private static final String KEY_NAME_ORIGNAL = "namOrignal";

    private String nameorignal;
    private OnListernerSelected mOnListernerSelected;

    public static ChangeNameDeviceDialog newInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NAME_ORIGNAL, name);
        ChangeNameDeviceDialog myFragment = new ChangeNameDeviceDialog();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    protected void fillData(Bundle bundle) {
        super.fillData(bundle);
        nameorignal = bundle.getString(KEY_NAME_ORIGNAL);
    }

    /**
     * Returns this for chaining, and without a listener OK only closes the dialog.
     */
    public ChangeNameDeviceDialog setOnListernerSelected(OnListernerSelected mOnListernerSelected) {
        this.mOnListernerSelected = mOnListernerSelected;
        return this;
    }

    @OnEditorAction(R.id.edtNewName)
    boolean onClickDoneKeyBoard(int actionId) {
        // The keyboard closes for every editor action, but only Done is consumed; returning false
        // for other actions leaves them to the default handling.
        KeyboardUtils.forceCloseKeyboard(getView());
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // performClick goes through the button's own listener, so a Done press runs
            // onClickSubmit exactly like a tap.
            btnOk.performClick();
            return true;
        }
        return false;
    }

    @OnClick(R.id.btnCancel)
    void onClickCancel() {
        dismiss();
    }

    @OnClick(R.id.btnOk)
    void onClickSubmit() {
        // TextUtils.isEmpty treats null and a zero-length value alike, and in that case the method
        // returns before dismiss, so the dialog stays open.
        if (TextUtils.isEmpty(edtNewName.getValue())) {
            showNoti(R.string.edit_name_dialog_name_not_empty);
            return;
        } else {
            if (mOnListernerSelected != null) mOnListernerSelected.onValuesSelected(edtNewName.getValue());
        }
        dismiss();
    }

    @Override
    protected void inject() {
    }

    @Override
    protected void init() {
        tvNameOrignal.setText(getString(R.string.edit_name_dialog_default_label) + ": " + nameorignal);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart so the size is applied to the window that is now shown.
        getDialog().getWindow().setLayout(mContext.getResources().getDimensionPixelOffset(R.dimen.dialog_with), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_name_device;
    }
}
