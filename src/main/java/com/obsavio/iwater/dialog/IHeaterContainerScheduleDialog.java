/*
 * Hosts ScheduleIHeaterFragment inside the scheduleContainer view and wraps it in a header with
 * back, title and add controls. The topic is passed in the arguments, read by fillData and handed
 * to the fragment when init adds it. The public show, hide and setTile methods let the hosted
 * content reshape the header. The add icon forwards to an OnClickAddListener, the back icon goes
 * to onBackPressedSupport, and onDismiss passes dismissal on to an OnDismissDialogListener.
 */
package com.obsavio.iwater.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseDialogFragment;
import com.obsavio.iwater.fragments.iheater.ScheduleIHeaterFragment;
import com.obsavio.iwater.listeners.OnClickAddListener;
import com.obsavio.iwater.listeners.OnDismissDialogListener;
import com.obsavio.iwater.views.TextViewPlus;

public class IHeaterContainerScheduleDialog extends TBaseDialogFragment {
    @BindView(R.id.imgBack)
    AppCompatImageView imgBack;
    @BindView(R.id.tvTitle)
    TextViewPlus tvTitle;
    @BindView(R.id.imgAdd)
    AppCompatImageView imgAdd;
    /**
     * Stays null until setOnClickAddListener is called, and taps on the add icon do nothing until
     * then.
     */
    private OnClickAddListener mAddListener;

    private static final String KEY_TOPIC = "TOPIC";

    private String topic;

    private OnDismissDialogListener mListener;

    public IHeaterContainerScheduleDialog setListener(OnDismissDialogListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Unlike setListener, this setter returns nothing and cannot be chained.
     */
    public void setOnClickAddListener(OnClickAddListener onClickAddListener) {
        this.mAddListener = onClickAddListener;
    }

    @OnClick(R.id.imgBack)
    void onClickBack() {
        onBackPressedSupport();
    }

    @OnClick(R.id.imgAdd)
    void onClickAddSchedule() {
        if (mAddListener != null) mAddListener.onClickAdd();
    }

    public static IHeaterContainerScheduleDialog newInstance(String topic) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TOPIC, topic);
        IHeaterContainerScheduleDialog myFragment = new IHeaterContainerScheduleDialog();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    public void showaAdd() {
        imgAdd.setVisibility(View.VISIBLE);
    }

    public void hideAdd() {
        imgAdd.setVisibility(View.GONE);
    }

    public void showBack() {
        imgBack.setVisibility(View.VISIBLE);
    }

    public void hideBack() {
        imgBack.setVisibility(View.GONE);
    }

    /**
     * Expects a string resource id, because TextView.setText(int) resolves a resource rather than
     * printing the number.
     */
    public void setTile(int title) {
        tvTitle.setText(title);
    }


    /**
     * The cancel switch of the base dialog is off, so closing is left to the back control and the
     * hosted content.
     */
    @Override
    protected boolean isEnableCancel() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_container_schedule;
    }

    @Override
    protected void inject() {
    }

    @Override
    protected void init() {
        // The first page goes in without a back-stack entry, and it needs fillData to have set
        // topic first.
        addFragmentContent(ScheduleIHeaterFragment.newInstance(topic), false);
    }

    @Override
    protected void fillData(Bundle bundle) {
        super.fillData(bundle);
        topic = bundle.getString(KEY_TOPIC);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width comes from a dimension resource and height follows the content, set after
        // super.onStart on the shown window.
        getDialog().getWindow().setLayout(mContext.getResources().getDimensionPixelOffset(R.dimen._270sdp), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void addFragmentContent(Fragment fragment, boolean addToBackStack) {
        // Every page goes into the same scheduleContainer, so a new one takes the place of the one
        // shown.
        addFragment(fragment, addToBackStack, R.id.scheduleContainer);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener runs after the base dismissal handling, on every dismissal path.
        if (mListener != null) mListener.onDismiss();
    }
}
