/*
 * Lists device models, each row showing the model name with its filter count. A row gets a tick
 * when its model matches the selected one and a right arrow otherwise. setModelSelected refreshes
 * every row, and the constructor sets the first selection through that same setter.
 */
package com.obsavio.iwater.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.adapter.TBaseAdapter;
import com.obsavio.iwater.models.devicemodels.ModelData;
import com.obsavio.iwater.views.TextViewPlus;

import java.util.List;

public class ModelIWaterAdapter extends TBaseAdapter<ModelData> {
	/**
	 * Model name compared with each row's model in bindData; the constructor sets it before any
	 * row binds.
	 */
	private String modelSelected;

	public void setModelSelected (String modelSelected) {
		this.modelSelected = modelSelected;
		notifyDataSetChanged();
	}

	public ModelIWaterAdapter (Context context, List<ModelData> objects, String modelSelected) {
		super(context, objects);
		setModelSelected(modelSelected);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
		return new ViewHolder(mInflater.inflate(R.layout.item_device_type, parent, false));
	}

	public class ViewHolder extends TBaseViewHolder {
		@BindView(R.id.tvName)
		TextViewPlus tvName;
		@BindView(R.id.imgMore)
		ImageView imgIcon;

		public ViewHolder (View itemView) {
			super(itemView);
		}

		@Override
		protected void bindData (ModelData obj, int position) {
			super.bindData(obj, position);
			// A model A1 with three filters shows as A1(3).
			tvName.setText(obj.getModel() + "(" + obj.getLstFilters().size() + ")");
			// Both icons are set explicitly so a recycled row never keeps the previous item's
			// tick.
			if (modelSelected.equals(obj.getModel())) {
				imgIcon.setImageResource(R.drawable.ic_tick_24dp);
			} else {
				imgIcon.setImageResource(R.drawable.ic_right_24dp);
			}
		}
	}
}
