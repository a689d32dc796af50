/*
 * Generic RecyclerView adapter that keeps a list of items, binds each non-null item through a
 * TBaseViewHolder, and sends row clicks to an optional listener and then to a subclass hook. A
 * null entry at the end of the list acts as a load-more placeholder: setLoadMore appends it,
 * loadMoreDone removes it, and binding skips it. The list is held by reference, so changes made
 * through these methods also change the caller's list. Subclasses must create holders that extend
 * TBaseViewHolder, because onBindViewHolder casts to that type.
 */
package com.obsavio.iwater.base.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class TBaseAdapter<T> extends RecyclerView.Adapter {

    protected OnItemClickListener<T> mOnItemClickListener;

    public T getItem(int pos) {
        // Returns null for a null or empty list instead of throwing. Other out-of-range positions
        // still throw from List.get.
        if (mDataResource != null && mDataResource.size() > 0) {
            return mDataResource.get(pos);
        }
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    protected Context mContext;

    protected LayoutInflater mInflater;
    protected List<T> mDataResource;

    public TBaseAdapter(Context context, List<T> dataSource) {
        mContext = context;
        mDataResource = dataSource;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T t = getItem(position);
        // Null items, such as the load-more placeholder, are not bound.
        if (t != null) {
            ((TBaseViewHolder) holder).bindData(t, position);
        }
    }

    @Override
    public int getItemCount() {
        return mDataResource != null ? mDataResource.size() : 0;
    }

    public List<T> getDataResource() {
        return mDataResource;
    }

    public ArrayList<T> getResource() {
        if (mDataResource != null) {
            // Returns a copy, so callers can change it without touching the adapter's list.
            return new ArrayList<>(mDataResource);
        }
        return new ArrayList<>();
    }

    public void updateData(List<T> list) {
        // Keeps the given list itself rather than a copy, then redraws every row.
        mDataResource = list;
        notifyDataSetChanged();
    }

    public void updateItem(T t, int position) {
        // Positions at or past the end are ignored instead of throwing.
        if (position >= mDataResource.size()) {
            return;
        }
        mDataResource.set(position, t);
        notifyItemChanged(position);
    }

    public void addAll(Collection<? extends T> listOrItem) {
        if (mDataResource != null) {
            mDataResource.addAll(listOrItem);
            notifyItemInserted(getItemCount());
        }
        // A full refresh follows in every case, even when the list is null and nothing was added.
        notifyDataSetChanged();
    }


    public void addAll(T... listOrItem) {
        if (mDataResource != null) {
            Collections.addAll(mDataResource, listOrItem);
        }
        notifyDataSetChanged();
    }

    public void clearAllItem() {
        if (mDataResource != null) {
            mDataResource.clear();
        }
        notifyDataSetChanged();
    }

    public void removeItem(int pos) {
        mDataResource.remove(pos);
        notifyItemRemoved(pos);
    }
    public void removeItem(T item) {
        // Lookup uses equals, and an item that is not in the list is ignored.
        int position = mDataResource.indexOf(item);
        if (position < 0) {
            return;
        }
        mDataResource.remove(position);
        notifyItemRemoved(position);
    }

    public void setLoadMore(){
        if (mDataResource != null && mDataResource.size() > 0) {
            // Adds the placeholder only when the last item is not already null, so repeated calls
            // leave just one: [a, b] becomes [a, b, null] once.
            if (mDataResource.get(getItemCount() -1) != null) {
                Log.i("adatapter:"," show load more");
                mDataResource.add(null);
                notifyDataSetChanged();
            }
        }
    }

    public void loadMoreDone(){
        if (mDataResource != null && !mDataResource.isEmpty()) {
            Log.i("adatapter:"," remove load more");
            // Removes the first null entry by equality. If there is none, the list stays the same
            // but the rows are still redrawn.
            mDataResource.remove(null);
            notifyDataSetChanged();
        }
    }

    public class TBaseViewHolder extends RecyclerView.ViewHolder {

        public TBaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        protected void bindData(final T data, int position) {
            // A touch listener that returns false leaves the event unconsumed, so the click
            // listener below still fires.
            itemView.setOnTouchListener((view, motionEvent) -> false);
            itemView.setOnClickListener(v -> {
                // On every click the external listener runs first, then the overridable
                // onItemClick hook.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(TBaseAdapter.this, data);
                }
                onItemClick(TBaseViewHolder.this, TBaseAdapter.this, data);
            });
        }

        public void translationItemX(float dX) {
        }
    }

    protected void onItemClick(TBaseViewHolder holder, TBaseAdapter adapter, T data) {}

    public interface OnItemClickListener<T> {
        void onItemClick(TBaseAdapter adapter, T data);
    }
}
