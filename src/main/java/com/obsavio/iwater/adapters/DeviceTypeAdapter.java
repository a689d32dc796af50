/*
 * Lists device types as rows labeled with the type name and its filter count. Checked types show a
 * tick and the rest show an arrow. A row click reports only the row's position to the listener
 * given at construction. The adapter never changes isChecked itself, so the tick changes only when
 * the models change and the rows are rebound, for example through updateData.
 */
package com.obsavio.iwater.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsavio.iwater.R;
import com.obsavio.iwater.models.DeviceTypeModel;
import com.obsavio.iwater.views.TextViewPlus;

import java.util.ArrayList;

public class DeviceTypeAdapter extends RecyclerView.Adapter<DeviceTypeAdapter.MyViewHolder> {
    private static final String TAG = "DeviceAdapter";
    public ArrayList<DeviceTypeModel> myValues;
    private Context mContext;
    private SelectItemDeviceTypeListener itemDeviceTypeListener;

    public interface SelectItemDeviceTypeListener {
        void onItemClicked(int pos);
    }
    private View viewInflater;

    public DeviceTypeAdapter(Context context, ArrayList<DeviceTypeModel> myValues, SelectItemDeviceTypeListener listener) {
        this.mContext = context;
        this.myValues = myValues;
        itemDeviceTypeListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The field keeps only the last inflated row; each holder still gets its own view.
        viewInflater = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_type, parent, false);
        return new MyViewHolder(viewInflater);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final DeviceTypeModel deviceTypeModel = myValues.get(position);
        // The label is the name, then the count in parentheses with a space before the closing
        // parenthesis: a type named "Filter" with count 3 shows "Filter (3 )".
        holder.myNameTv.setText(deviceTypeModel.getName() + " (" + deviceTypeModel.getFilterCount() + " )");
        if (deviceTypeModel.isChecked()) {
            holder.mIcon.setImageResource(R.drawable.ic_tick_24dp);
        } else {
            holder.mIcon.setImageResource(R.drawable.ic_right_24dp);
        }

        holder.myNameTv.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor must be given a
                // non-null one.
                itemDeviceTypeListener.onItemClicked(position);
            }
        });
    }

    /**
     * Copies into the existing list, so the caller's list object sees the new contents.
     */
    public void updateData(ArrayList<DeviceTypeModel> myValues) {
        this.myValues.clear();
        this.myValues.addAll(myValues);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return myValues.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextViewPlus myNameTv;
        private ImageView mIcon;

        public MyViewHolder(View view) {
            super(view);
            myNameTv = view.findViewById(R.id.tvName);
            mIcon = view.findViewById(R.id.imgMore);
        }
    }

}
