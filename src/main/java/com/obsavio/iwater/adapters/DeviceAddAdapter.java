/*
 * Shows a numbered list of devices to add. Each row shows a tick if the device is already added
 * and a "new" icon otherwise, plus a type icon chosen from the prefix of the device name. The
 * adapter holds the caller's ArrayList and changes it in place. Each update method pairs its list
 * change with the matching RecyclerView notification, so the list view stays in step.
 */
package com.obsavio.iwater.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsavio.iwater.R;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.views.TextViewPlus;

import java.util.ArrayList;

public class DeviceAddAdapter extends RecyclerView.Adapter<DeviceAddAdapter.MyViewHolder> {

    /**
     * The same list object the caller passed in; updateData and the item methods modify it
     * directly.
     */
    public ArrayList<DeviceModel> myValues;
    private Context mContext;


    public DeviceAddAdapter(Context context, ArrayList<DeviceModel> myValues) {

        this.myValues = myValues;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_add, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Counts the devices whose isAdded is false; an empty list gives 0.
     */
    public int getTotalDeviceUnAdd() {
        int count = 0;
        for(DeviceModel deviceModel : myValues){
            if(!deviceModel.isAdded()){
                count++;
            }
        }
        return count;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final DeviceModel deviceModel = myValues.get(position);
        holder.myNameTv.setText(deviceModel.getCustomNameShow(mContext));
        holder.index.setText(String.valueOf(position+1));
        holder.tvNameHard.setText(myValues.get(position).getName());

        if (myValues.get(position).isAdded()) {
            holder.mIconView.setImageResource(R.drawable.ic_tick_24dp);
        } else {
            holder.mIconView.setImageResource(R.drawable.ic_new);
        }


        // The prefix is the text before the first underscore, compared ignoring case. For example
        // "abc_12" yields "abc", and a name with no underscore is compared whole.
        if (myValues.get(position).getName().split("_")[0].equalsIgnoreCase(KangarooUtils.IWATER)) {
            holder.mDeviceIconView.setImageResource(R.drawable.ic_iwater);

        } else if (myValues.get(position).getName().split("_")[0].equalsIgnoreCase(KangarooUtils.IHEATER)) {
            holder.mDeviceIconView.setImageResource(R.drawable.ic_wate_heater);

        } else {
            // The icon is cleared explicitly so a recycled holder does not keep the previous row's
            // type icon.
            holder.mDeviceIconView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return myValues.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextViewPlus myNameTv;
        private TextViewPlus index;
        private TextViewPlus tvNameHard;
        private ImageView mIconView;
        private ImageView mDeviceIconView;

        public MyViewHolder(View view) {
            super(view);
            myNameTv = view.findViewById(R.id.tvName);
            index = view.findViewById(R.id.device_index);
            tvNameHard = view.findViewById(R.id.tvNameHard);
            mIconView = view.findViewById(R.id.imgMore);
            mDeviceIconView = view.findViewById(R.id.imgIcon);
        }
    }

    /**
     * Copies into the existing list instead of swapping the reference, so myValues stays the
     * caller's object.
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
     * A position equal to the size appends. A larger one makes ArrayList.add throw
     * IndexOutOfBoundsException.
     */
    public void addItem(int position, DeviceModel deviceModel) {
        myValues.add(position, deviceModel);
        notifyItemInserted(position);
    }

    /**
     * This is the int overload of remove, so it removes by index and throws if the index is out of
     * range.
     */
    public void removeItem(int position) {
        myValues.remove(position);
        notifyItemRemoved(position);
    }

    public void updateItem(int position, DeviceModel deviceModel) {
        myValues.set(position, deviceModel);
        notifyItemChanged(position);
    }
}
