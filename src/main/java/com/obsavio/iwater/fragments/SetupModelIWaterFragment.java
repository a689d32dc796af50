/*
 * Lists the iWater filter models for one device and marks the model that the device has. The
 * device comes from the arguments under "device". init points the presenter at a topic built from
 * the device token and requests all models. The presenter answers with showModel, then with
 * changeModelSuccess or changeModelFail.
 */
package com.obsavio.iwater.fragments;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obsavio.iwater.R;
import com.obsavio.iwater.adapters.ModelIWaterAdapter;
import com.obsavio.iwater.base.adapter.TBaseAdapter;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.SetupModeIWaterContract;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.models.devicemodels.ModelData;
import com.obsavio.iwater.presenter.SetupModeIWaterImpl;
import com.obsavio.iwater.utils.KangarooUtils;

import java.util.List;

public class SetupModelIWaterFragment extends TBaseFragment<SetupModeIWaterImpl> implements SetupModeIWaterContract.view, TBaseAdapter.OnItemClickListener<ModelData> {
    @BindView(R.id.rcModels)
    RecyclerView rcModels;
    /**
     * Set only in showModel, so changeModelSuccess relies on showModel having run first; before
     * that this field is null.
     */
    private ModelIWaterAdapter mAdapter;
    private DeviceModel mDeviceModel;

    public static SetupModelIWaterFragment newInstance(DeviceModel deviceModel) {
        SetupModelIWaterFragment fragment = new SetupModelIWaterFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("device", deviceModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void fillData(Bundle bundle) {
        super.fillData(bundle);
        // Reads the device back under the same key that newInstance wrote.
        mDeviceModel = bundle.getParcelable("device");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.model_select_fragment;
    }

    @Override
    protected void inject() {
        getFragComponent().inject(this);
    }

    @Override
    protected void init() {
        // The topic is set before the model request is made. A device missing from the arguments
        // throws here on getToken.
        mPresenter.setTopic(KangarooUtils.getTopicIWater(mDeviceModel.getToken()));
        mPresenter.getAllModelIWater();
    }

    /**
     * Each call makes a new adapter for the received list, with the device's model ticked,
     * reattaches the layout manager and adapter and re-registers this fragment as the item
     * listener.
     */
    @Override
    public void showModel(List<ModelData> list) {
        mAdapter = new ModelIWaterAdapter(mContext, list, mDeviceModel.getModel());
        rcModels.setLayoutManager(new LinearLayoutManager(mContext));
        rcModels.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(TBaseAdapter adapter, ModelData obj) {

    }

    @Override
    public void changeModelSuccess(String model) {
        // Moves the adapter's tick to the new model, then shows a success notice.
        mAdapter.setModelSelected(model);
        showNotiSuccess(R.string.setting_device_change_filter_success);
    }

    @Override
    public void changeModelFail() {
        showNoti(R.string.setting_device_change_filter_fail);
    }
}
