/*
 * Checks a typed password against the stored one. confirmPass sends null or empty input to
 * passIsEmpty; otherwise it encodes the input with EncryptUtil.passKang, compares the result to
 * mDataManager.getPassUser(), and reports passFail or passSuccess to the attached view.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.contract.InputPassContract;
import com.obsavio.iwater.models.DataManager;
import com.obsavio.iwater.utils.EncryptUtil;

import javax.inject.Inject;

public class InputPassImpl extends TBaseImpl<InputPassContract.view> implements InputPassContract.presenter {

    @Inject
    public InputPassImpl(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void confirmPass(String pass) {

        if (pass == null || pass.isEmpty()) {
            mView.passIsEmpty();
            return;
        }

        String passEncrypt = EncryptUtil.passKang(pass);

        // A match happens only when the stored password was saved in the same passKang form.
        boolean valid = passEncrypt.equals(mDataManager.getPassUser());

        if (!valid) {
            mView.passFail();
        } else {
            mView.passSuccess();
        }

    }
}
