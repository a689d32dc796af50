/*
 * Shows a numbered list of offline devices, each with a right-arrow marker and a type icon picked
 * from the prefix of the device name. Display names are resolved through the application context,
 * so the adapter takes no Context. Like the add list, it keeps the caller's ArrayList and changes
 * it in place, pairing each change with the matching RecyclerView notification.
 */
package com.obsavio.iwater.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsavio.iwater.R;
import com.obsavio.iwater.app.KIOTApplication;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.views.TextViewPlus;

import java.util.ArrayList;

public class DeviceOflineAdapter  extends RecyclerView.Adapter<DeviceOflineAdapter.MyViewHolder>{

    public ArrayList<DeviceModel> myValues;

    public DeviceOflineAdapter(ArrayList<DeviceModel> myValues) {
        this.myValues = myValues;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the add-device row layout, and the holder looks up the same ids in it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_add, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        DeviceModel deviceTypeModel = myValues.get(position);
        // Uses the application-wide context instead of one passed to the adapter.
        holder.myNameTv.setText(deviceTypeModel.getCustomNameShow(KIOTApplication.getAppContext()));
        holder.tvIndex.setText(String.valueOf(position+1));
        holder.tvNameHard.setText(myValues.get(position).getName());
        holder.mIconView.setImageResource(R.drawable.ic_right_24dp);

        // The prefix is the part of the name before the first underscore, compared ignoring case
        // against the literals. For example "iwater_3" yields "iwater" and picks the water
        // purifier icon.
        if (myValues.get(position).getName().split("_")[0].equalsIgnoreCase("iwater")) {
            holder.mDeviceIconView.setImageResource(R.drawable.ic_iwater);

        } else if (deviceTypeModel.getName().split("_")[0].equalsIgnoreCase("iheater")) {
            holder.mDeviceIconView.setImageResource(R.drawable.ic_wate_heater);

        }

    }

    @Override
    public int getItemCount() {
        return myValues.size();
    }

    /**
     * Copies into the existing list, so myValues keeps referring to the caller's object.
     */
    public void updateData(ArrayList<DeviceModel> myValues) {
        this.myValues.clear();
        this.myValues.addAll(myValues);
        notifyDataSetChanged();
    }

    public void removeAllItem(){
        this.myValues.clear();
        notifyDataSetChanged();
    }
    /**
     * A position equal to the size appends; a larger one throws IndexOutOfBoundsException.
     */
    public void addItem(int position, DeviceModel deviceModel) {
        myValues.add(position, deviceModel);
        notifyItemInserted(position);
    }

    /**
     * Removes by index, because the int overload of remove is used.
     */
    public void removeItem(int position) {
        myValues.remove(position);
        notifyItemRemoved(position);
    }

    public void updateItem(int position, DeviceModel deviceModel) {
        myValues.set(position, deviceModel);
        notifyItemChanged(position);
    }

    /**
     * Views are looked up by id once per holder and reused across binds.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextViewPlus myNameTv;
        private TextViewPlus tvIndex;
        private TextViewPlus tvNameHard;
        private ImageView mIconView;
        private ImageView mDeviceIconView;


        public MyViewHolder(View view) {
            super(view);
            myNameTv = view.findViewById(R.id.tvName);
            tvIndex = view.findViewById(R.id.device_index);
            tvNameHard = view.findViewById(R.id.tvNameHard);
            mIconView = view.findViewById(R.id.imgMore);
            mDeviceIconView = view.findViewById(R.id.imgIcon);
        }
    }


}
