/*
 * Support-contact screen: tapping one of three contact rows reads the number from its bound text
 * view and, once CALL_PHONE is granted and the user confirms, places the call. The fragment has no
 * presenter, so inject and init do nothing; AboutFragment_ViewBinding supplies the views and click
 * handlers.
 */
package com.obsavio.iwater.fragments;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.views.TextViewPlus;
import com.kishan.askpermission.AskPermission;
import com.kishan.askpermission.PermissionCallback;

public class AboutFragment extends TBaseFragment {

    /**
     * Each text view holds the phone number that its row dials, read through getValue.
     */
    @BindView(R.id.tvHotline)
    TextViewPlus tvHotline;
    @BindView(R.id.tvMrThanh)
    TextViewPlus tvMrThanh;
    @BindView(R.id.tvMrManh)
    TextViewPlus tvMrManh;

    /**
     * Each row handler passes only its own view's number to callSupport.
     */
    @OnClick(R.id.llHotline)
    void OnclickCallHotline() {
        callSupport(tvHotline.getValue());
    }

    @OnClick(R.id.llMrThanh)
    void OnclickCallMrThanh() {
        callSupport(tvMrThanh.getValue());
    }

    @OnClick(R.id.llMrManh)
    void OnclickCallMrManh() {
        callSupport(tvMrManh.getValue());
    }

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    protected void inject() {
    }

    @Override
    protected void init() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    /**
     * The permission request uses code 103; a denied permission and a cancelled confirm dialog
     * both end without a call.
     */
    private void callSupport(String phone) {
        new AskPermission.Builder(this)
                .setPermissions(Manifest.permission.CALL_PHONE)
                .setCallback(new PermissionCallback() {
                    @Override
                    public void onPermissionsGranted(int requestCode) {
                        DialogUtils.getInstance().showDialogConfirm(mContext, R.string.about_confirm_support,
                                new DialogUtils.OnConfirm() {
                                    @Override
                                    public void onOk() {
                                        // ACTION_CALL dials at once instead of opening the dialer,
                                        // which is why CALL_PHONE is requested first.
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        intent.setData(Uri.parse("tel:" + phone));
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });

                    }

                    @Override
                    public void onPermissionsDenied(int requestCode) {

                    }
                }).request(103);
    }
}
