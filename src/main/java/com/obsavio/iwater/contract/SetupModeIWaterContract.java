/*
 * Declares model selection for the water device. The presenter lists models and changes the
 * current one, and the view shows the list and the result.
 */
package com.obsavio.iwater.contract;

import com.obsavio.iwater.base.mvp.TBasePresenter;
import com.obsavio.iwater.base.mvp.TBaseView;
import com.obsavio.iwater.models.devicemodels.ModelData;

import java.util.List;

public interface SetupModeIWaterContract {

    interface view extends TBaseView {
        void changeModelSuccess(String model);
        void changeModelFail();
        void showModel(List<ModelData> models);
    }

    interface presenter extends TBasePresenter<view> {
        /**
         * changeModel takes its own topic even though setTopic exists, so the value used for each
         * call may differ.
         */
        void changeModel(String model, String topic);
        void setTopic(String topic);
        void getAllModelIWater();
    }

}
