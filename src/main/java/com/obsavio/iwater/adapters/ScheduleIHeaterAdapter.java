/*
 * Lists heater schedules, each row showing the expected temperature, a repeat-day label, start and
 * end times, and delete and edit icons. Icon taps pass the row's ScheduleModel to the
 * OnClickOptionListener. While no listener is set, taps do nothing.
 */
package com.obsavio.iwater.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.adapter.TBaseAdapter;
import com.obsavio.iwater.models.iheater.ScheduleModel;
import com.obsavio.iwater.utils.KangarooUtils;
import com.obsavio.iwater.views.TextViewPlus;
import com.obsavio.iwater.views.iheater.TextTime;

import java.util.List;

public class ScheduleIHeaterAdapter extends TBaseAdapter<ScheduleModel> {

	/**
	 * Set through setOnClickOptionListener; it is checked for null on every tap.
	 */
	private OnClickOptionListener mListener;

	public void setOnClickOptionListener (OnClickOptionListener mListener) {
		this.mListener = mListener;
	}

	/**
	 * Takes a raw List, so elements are treated as ScheduleModel only when rows bind.
	 */
	public ScheduleIHeaterAdapter (Context context, List list) {
		super(context, list);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {

		// Inflates with a LayoutInflater from mContext and attachToRoot false, so RecyclerView
		// attaches the row itself.
		return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.single_schedule, parent, false));
	}

	protected class ViewHolder extends TBaseViewHolder {
		@BindView(R.id.tvTemp)
		TextViewPlus tvTemp;
		@BindView(R.id.tvFromValue)
		TextTime tvFromValue;
		@BindView(R.id.tvToValue)
		TextTime tvToValue;
		@BindView(R.id.tvDayOfWeek)
		TextViewPlus tvDayOfWeek;
		@BindView(R.id.imgDelete)
		AppCompatImageView imgDelete;
		@BindView(R.id.imgEdit)
		AppCompatImageView imgEdit;



		public ViewHolder (View itemView) {
			super(itemView);
		}

		@Override
		protected void bindData (ScheduleModel obj, int position) {
			super.bindData(obj, position);
			tvTemp.setText(mContext.getString(R.string.str_temp,String.valueOf(obj.getExpected_temp())));
			tvDayOfWeek.setText(KangarooUtils.genDayInWeekFromType(mContext,obj.getRepeat_type()));
			tvFromValue.setTime(obj.getStart_time_m());
			tvToValue.setTime(obj.getEnd_time_m());
			// Both click handlers are set on every bind so they refer to the schedule bound now,
			// not to an earlier item in a reused holder.
			imgDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick (View view) {
					if(mListener != null) mListener.onDelete(obj);
				}
			});
			imgEdit.setOnClickListener(view -> {
				if(mListener != null) mListener.onEdit(obj);
			});
		}
	}

	/**
	 * Receives the schedule whose delete or edit icon was tapped.
	 */
	public interface OnClickOptionListener {
		void onDelete (ScheduleModel schedule);
		void onEdit(ScheduleModel schedule);
	}
}
