/*
 * Declares a help screen whose view switches between two languages. The presenter adds nothing to
 * TBasePresenter.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;

public interface QuestionAnswerContract {

    interface view extends TBaseView {
        void showLanguageEN();
        void showLanguageVN();
    }

    interface presenter extends TBasePresenter<view> {

    }

}
