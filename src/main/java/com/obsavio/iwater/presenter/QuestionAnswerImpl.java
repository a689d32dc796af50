/*
 * Picks the language of the question-and-answer content when the screen is created: English when
 * "en" is selected and Vietnamese for any other value, after the base onCreate runs.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.base.mvp.TBaseImpl;
import com.obsavio.iwater.contract.QuestionAnswerContract;
import com.obsavio.iwater.models.DataManager;

import javax.inject.Inject;

public class QuestionAnswerImpl extends TBaseImpl<QuestionAnswerContract.view> implements QuestionAnswerContract.presenter {

    @Inject
    public QuestionAnswerImpl(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if("en".equals(mDataManager.getLanguageSelected())) {
            mView.showLanguageEN();
        } else {
            mView.showLanguageVN();
        }
    }
}
