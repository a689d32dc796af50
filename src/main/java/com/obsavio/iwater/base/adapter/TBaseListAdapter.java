/*
 * Base adapter for ListView and Spinner widgets over a list that may end in a null load-more
 * placeholder; subclasses supply getView. Item ids are simply the positions.
 */
package com.obsavio.iwater.base.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class TBaseListAdapter<T> extends BaseAdapter {

    protected LayoutInflater mLayoutInflater;

    protected List<T> mDataSource;

    protected Context mContext;

    public TBaseListAdapter(Context context, List<T> datasource) {
        mDataSource = datasource;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public List<T> getDataSource() {
        return mDataSource;
    }

    /**
     * Returns an untyped copy that callers can change freely.
     */
    public ArrayList getSource(){
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(mDataSource);
        return arrayList;
    }

    @Override
    public int getCount() {
        return mDataSource == null ? 0 : mDataSource.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public T getItem(int position) {
        if (mDataSource == null || mDataSource.isEmpty()) {
            return null;
        }

        return mDataSource.get(position);
    }

    public void UpdateDataSource(List<T> list) {
        // Null or empty lists are ignored, so this cannot empty the adapter; clearAllitem does
        // that.
        if (list == null || list.isEmpty()) {
            return;
        }
        if (mDataSource != null) {
            // Drops the first null placeholder from the outgoing list before the reference is
            // swapped.
            mDataSource.remove(null);
        }
        mDataSource = list;
        notifyDataSetChanged();
    }

    public void clearAllitem(){
        mDataSource.clear();
        notifyDataSetChanged();
    }

    public void setLoadMore(){
        if (mDataSource != null && mDataSource.size() > 0) {
            // Appends the placeholder only if the last item is not already null, so at most one is
            // added per load.
            if (mDataSource.get(getCount() -1) != null) {
                Log.i("adatapter:"," show load more");
                mDataSource.add(null);
                notifyDataSetChanged();
            }
        }
    }

    public void loadMoreDone(){
        // Checks contains first, so nothing is redrawn when no placeholder is present.
        if (mDataSource != null && mDataSource.contains(null)) {
            Log.i("adatapter:"," remove load more");
            mDataSource.remove(null);
            notifyDataSetChanged();
        }
    }
}
