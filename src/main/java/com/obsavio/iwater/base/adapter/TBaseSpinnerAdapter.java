/*
 * Spinner adapter that shows each BaseSpinnerModel's name in a single text row and reuses rows
 * through a cached holder.
 */
package com.obsavio.iwater.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.model.BaseSpinnerModel;
import com.obsavio.iwater.views.TextViewPlus;

import java.util.List;

public class TBaseSpinnerAdapter extends TBaseListAdapter<BaseSpinnerModel> {

    public TBaseSpinnerAdapter(Context context, List<BaseSpinnerModel> datasource) {
        super(context, datasource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // New rows inflate single_text and cache its text view in the view's tag. Recycled rows
        // reuse that holder and skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.single_text, parent, false);
            viewHolder.tvName = convertView.findViewById(R.id.tvName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the model's name is shown. The text is set on every call, so a recycled row never
        // keeps an old name.
        viewHolder.tvName.setText(getItem(position).getName());
        return convertView;
    }

    private class ViewHolder {
        TextViewPlus tvName;
    }
}
