/*
 * Lists notifications in swipeable rows, each with a title, a delete action and an unread mark.
 * Opening a row's swipe menu clears the open flag on every item, sets it on that item, then
 * refreshes the list. Each bind restores the swipe state from the item's flag. Row taps go to the
 * base adapter's item click listener, and delete taps go to the NotifiOptionListener.
 */
package com.obsavio.iwater.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.adapter.TBaseAdapter;
import com.obsavio.iwater.listeners.NotifiOptionListener;
import com.obsavio.iwater.models.NotiDetailModel;
import com.obsavio.iwater.utils.log.TLog;
import com.obsavio.iwater.views.SwipeRevealLayout;
import com.obsavio.iwater.views.TextViewPlus;

import java.util.List;

public class NotiAdapter extends TBaseAdapter<NotiDetailModel> {

	/**
	 * Receives delete requests; while it is null, delete taps do nothing.
	 */
	private NotifiOptionListener mListener;

	public void setNotifiOptionListener (NotifiOptionListener listener) {
		this.mListener = listener;
	}

	public NotiAdapter (Context context, List<NotiDetailModel> objects) {
		super(context, objects);
	}

	@Override
	public ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
		return new ViewHolder(mInflater.inflate(R.layout.item_notify, parent, false));
	}

	public class ViewHolder extends TBaseViewHolder {
		@BindView(R.id.swipe)
		SwipeRevealLayout swipe;
		@BindView(R.id.iconNoti)
		ImageView iconNoti;
		@BindView(R.id.tvTitleNoti)
		TextViewPlus tvTitleNoti;
		@BindView(R.id.tvDelete)
		TextViewPlus tvDelete;
		@BindView(R.id.tvMark)
		TextViewPlus tvMark;
		@BindView(R.id.containerContent)
		View containerContent;
		@BindView(R.id.container)
		View container;

		public ViewHolder (View itemView) {
			super(itemView);
		}

		@Override
		protected void bindData (NotiDetailModel obj, int position) {
			super.bindData(obj, position);
			container.setOnClickListener(view -> {
				if (mOnItemClickListener != null)
					mOnItemClickListener.onItemClick(NotiAdapter.this, obj);
			});
			swipe.setOpenListener(() -> {
				TLog.d("open pos: " + position);
				closeAllMenu();
				obj.setOpenMenu(true);
				// The refresh is posted rather than run inside the open callback, so rows rebind
				// only after the swipe callback returns.
				new Handler().post(() -> notifyDataSetChanged());
			});
			tvTitleNoti.setText(obj.getTitle(mContext));
			tvDelete.setOnClickListener(v -> {
				if (mListener != null) {
					mListener.onDelete(obj);
				}
			});
			// Applies the stored flag so a recycled row shows the open state of the item bound
			// now, not that of its previous item.
			swipe.setOpenOption(obj.isOpenMenu(), true);
			// Both visibility branches are set because a reused holder may still show the mark
			// from an earlier item.
			if (obj.isWasRead()) {
				tvMark.setVisibility(View.INVISIBLE);
			} else {
				tvMark.setVisibility(View.VISIBLE);
			}
		}
	}

	private void closeAllMenu () {
		for (NotiDetailModel notify : getDataResource()) {
			notify.setOpenMenu(false);
		}
	}
}
