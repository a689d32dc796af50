/*
 * Binds offline devices into numbered rows through the base adapter, with the views injected by
 * the generated ViewHolder binding. Unlike the add and offline adapters that use the name prefix,
 * this one takes the type icon from the model's device type enum.
 */
package com.obsavio.iwater.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obsavio.iwater.R;
import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.base.adapter.TBaseAdapter;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.views.TextViewPlus;

import java.util.List;

public class DevicesOfflineAdapter extends TBaseAdapter<DeviceModel> {


    public DevicesOfflineAdapter(Context mContext, List<DeviceModel> data) {
        super(mContext, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row layout as the add list, so the binding finds the ids it expects.
        View view = mInflater.inflate(R.layout.item_device_add, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends TBaseViewHolder {

        @BindView(R.id.tvName)
        TextViewPlus tvName;

        @BindView(R.id.tvNameHard)
        TextViewPlus tvNameHard;

        @BindView(R.id.imgMore)
        ImageView imgMore;

        @BindView(R.id.imgIcon)
        ImageView imgIcon;

        @BindView(R.id.device_index)
        TextViewPlus tvIndex;


        public ViewHolder(View view) {
            super(view);


        }

        @Override
        protected void bindData(DeviceModel deviceModel, int pos) {
            super.bindData(deviceModel, pos);

            tvName.setText(deviceModel.getCustomNameShow(KIOTApplication.getAppContext()));
            // One-based, so position 0 shows "1".
            tvIndex.setText(String.valueOf(pos + 1));
            tvNameHard.setText(deviceModel.getName());
            imgMore.setImageResource(R.drawable.ic_right_24dp);

            // Only the three listed types set an icon. Any other type sets none, and a null type
            // makes the switch throw NullPointerException.
            switch (deviceModel.getTypeDevice()) {
                case WATER_HEATER:
                    imgIcon.setImageResource(R.drawable.ic_wate_heater);
                    break;
                case WATER_PURIFIER:
                    imgIcon.setImageResource(R.drawable.ic_iwater);
                    break;
                case FREEZER:
                    imgIcon.setImageResource(R.drawable.ic_ifreezer);
                    break;
            }
        }
    }


}
