/*
 * Spinner adapter that shows each string of its list in a single text row and reuses rows through
 * a cached holder.
 */
package com.obsavio.iwater.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.TextViewPlus;

import java.util.List;

public class TSimpleSpinnerAdapter extends TBaseListAdapter<String> {

    public TSimpleSpinnerAdapter(Context context, List<String> dataSource) {
        super(context, dataSource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is nothing to recycle. Its text view is stored in
        // the tag so later calls can skip the lookup.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.single_text, parent, false);
            viewHolder.tvName = convertView.findViewById(R.id.tvName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The string itself is the row text, rewritten on each call so a recycled row shows the
        // current item.
        viewHolder.tvName.setText(getItem(position));
        return convertView;
    }

    private class ViewHolder {
        TextViewPlus tvName;
    }
}
