/*
 * Shows a device's filters in a RecyclerView list, one expandable row per filter. Each row shows
 * the filter number, name, remaining percent, used and total litres, a function text and an
 * editable capacity. The row count comes from setCount rather than from the data list, and only
 * the first updateData call replaces the list. Tapping a row expands or collapses its function
 * section, and the change button sends the filter number and the typed capacity to the registered
 * OnChangeFilterListener.
 */
package com.obsavio.iwater.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.adapter.TBaseAdapter;
import com.obsavio.iwater.models.devicemodels.Filter;
import com.obsavio.iwater.utils.FontCache;
import com.obsavio.iwater.utils.KeyboardUtils;
import com.obsavio.iwater.views.ButtonPlus;
import com.obsavio.iwater.views.EditTextPlus;
import com.obsavio.iwater.views.TextViewPlus;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FilterAdapter extends TBaseAdapter<Filter> {

	/**
	 * Receives change-button presses; while it is null, presses are ignored.
	 */
	private OnChangeFilterListener listener;
	/**
	 * Number of rows shown; it stays 0 until setCount is called, so nothing is displayed before
	 * then.
	 */
	private int count = 0;
	/**
	 * Set after the first accepted updateData, so later calls leave that first list in place.
	 */
	private boolean isUpdated = false;
	public void setOnChangeFilterListener (OnChangeFilterListener listener) {
		this.listener = listener;
	}

	public FilterAdapter (Context context, List<Filter> objects) {
		super(context, objects);
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public int getItemCount () {
		// Returns the value given to setCount, not the size of the data list.
		return count;
	}

	@Override
	public void updateData (List<Filter> data) {
		if (!isUpdated){
			super.updateData(data);
			isUpdated = true;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
		return new ViewHolder(mInflater.inflate(R.layout.single_filter, parent, false));
	}

	/**
	 * Colours the filter-number badge by remaining percent. Above 20 it gets a white circle with
	 * app-colour text. Above 0 up to 20 it gets a yellow circle, and exactly 0 gets an orange one,
	 * both with white text. For example, 20.0 gives yellow and 20.5 gives white.
	 */
	private void updateStatusFilter (TextViewPlus tvStatus, Double percent) {
		if (percent > 20) {
			tvStatus.setBackgroundResource(R.drawable.bg_circle_white);
			tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorIWater));
		}
		if (percent > 0 && percent <= 20) {
			tvStatus.setBackgroundResource(R.drawable.bg_circle_yellow);
			tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white));
		}
		if (percent == 0) {
			tvStatus.setBackgroundResource(R.drawable.bg_circle_oranges);
			tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white));
		}
	}

	public class ViewHolder extends TBaseViewHolder {
		@BindView(R.id.tvNoFilter)
		TextViewPlus tvNoFilter;
		@BindView(R.id.tvNameFilter)
		TextViewPlus tvNameFilter;
		@BindView(R.id.tvTotalFilter)
		TextViewPlus tvTotalFilter;
		@BindView(R.id.tvPercentFilter)
		TextViewPlus tvPercentFilter;
		@BindView(R.id.tvContentFunction)
		TextViewPlus tvContentFunction;
		@BindView(R.id.containerFunction)
		ExpandableLayout containerFunction;
		@BindView(R.id.btnChangeFilter)
		ButtonPlus btnChangeFilter;
		@BindView(R.id.edtCapacityFilter)
		EditTextPlus edtCapacityFilter;
		@BindView(R.id.borderBottom)
		View borderBottom;

		public ViewHolder (View itemView) {
			super(itemView);
			// Both numeric labels take the same font from FontCache; this is set once per holder
			// because RecyclerView reuses holders across positions.
			tvNoFilter.setTypeface(FontCache.getFont("DIN Pro Condensed Medium.otf"));
			tvPercentFilter.setTypeface(FontCache.getFont("DIN Pro Condensed Medium.otf"));
		}

		@Override
		protected void bindData (Filter obj, int position) {
			super.bindData(obj, position);
			tvNoFilter.setText(String.valueOf(obj. getNoFilter()));
			Double percent = obj.getPercent();
			updateStatusFilter(tvNoFilter, percent);
			// The percent is printed in Double's string form, so 45 shows as 45.0%.
			tvPercentFilter.setText(percent + "%");
			tvNameFilter.setText(obj.getName());
			// Used and capacity litres are rounded to whole numbers before formatting, so 1234.6
			// of 3000.0 becomes 1235 and 3000.
			tvTotalFilter.setText(mContext.getString(R.string.history_total_filter_unit_litre_x, Math.round(obj.getTotalFilter()), Math.round(obj.getCapacity())));
			tvContentFunction.setText(obj.getResFunction());
			edtCapacityFilter.setText(String.valueOf(obj. getCapacity()));
			// The last data row hides its bottom border, and INVISIBLE keeps the row height
			// unchanged. Both branches set visibility because a recycled holder may still carry
			// the other state.
			if (position == mDataResource.size() - 1) {
				borderBottom.setVisibility(View.INVISIBLE);
			} else {
				borderBottom.setVisibility(View.VISIBLE);
			}
			// The listener is replaced on each bind so it reports the filter bound now. The
			// capacity is read from the edit field at click time, so it includes what the user
			// typed.
			btnChangeFilter.setOnClickListener(view -> {
				if (listener != null) {
					listener.onChangeFilter(obj.getNoFilter(), edtCapacityFilter.getValue());
				}
			});
		}
	}

	@Override
	protected void onItemClick (TBaseViewHolder holder, TBaseAdapter adapter, Filter item) {
		super.onItemClick(holder, adapter, item);
		ViewHolder viewHolder = (ViewHolder)holder;
		ExpandableLayout containerFunction = viewHolder.containerFunction;
		if (containerFunction.isExpanded()) {
			containerFunction.collapse();
			KeyboardUtils.forceCloseKeyboard(viewHolder.itemView);
		} else {
			containerFunction.expand();
		}
	}

	/**
	 * Receives the filter number and the capacity text exactly as entered.
	 */
	public interface OnChangeFilterListener {
		void onChangeFilter (int noFilter, String capacityFilter);
	}
}
