/*
 * Shows the user's devices in numbered rows, each with a status-colored index, a type icon and an
 * optional edit/delete mode. A long press turns the mode on by setting a flag on the DeviceModel.
 * notifyItemChanged then rebinds the row, and bindData draws either the normal row or the
 * edit/delete buttons from that flag. Row taps, edit, delete and the swipe delete action are
 * forwarded by position to the optional DeviceClickInterface. The holder also clamps the
 * horizontal swipe translation to the width of the action container.
 */
package com.obsavio.iwater.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.adapter.TBaseAdapter;
import com.obsavio.iwater.helper.Extension;
import com.obsavio.iwater.listeners.DeviceClickInterface;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.views.TextViewPlus;

import java.util.List;

public class DeviceAdapter extends TBaseAdapter<DeviceModel> {


    /**
     * Optional. Every forwarding click checks it for null, so rows still work before a listener is
     * set.
     */
    DeviceClickInterface onClickListener;

    public void setDeviceClickListener(DeviceClickInterface onClickListener) {
        this.onClickListener = onClickListener;
    }

    public DeviceAdapter(Context mContext, List<DeviceModel> mData) {
        super(mContext, mData);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed for layout params but the view is not attached; the RecyclerView
        // attaches it.
        View view = mInflater.inflate(R.layout.item_device, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Its fields are filled by DeviceAdapter$MyViewHolder_ViewBinding, and it supplies the swipe
     * width and translation to its base types.
     */
    public class MyViewHolder extends TBaseViewHolder implements Extension {

        @BindView(R.id.device_index)
        TextViewPlus mIndexTv;

        @BindView(R.id.imgIcon)
        ImageView mIconImg;

        @BindView(R.id.tvName)
        TextViewPlus myNameTv;
        @BindView(R.id.view_list_main_content)
        public View mViewContent;
        @BindView(R.id.view_list_repo_action_container)
        public View mActionContainer;
        @BindView(R.id.view_list_repo_action_delete)
        View mActionViewDelete;
        @BindView(R.id.view_list_repo_action_update)
        View mActionViewRefresh;

        @BindView(R.id.tvNameHard)
        TextViewPlus tvNameHard;
        @BindView(R.id.delete_view)
        RelativeLayout mDeleteView;
        @BindView(R.id.edit_view)
        RelativeLayout mEditView;
        @BindView(R.id.actionCloseMenu)
        View actionCloseMenu;

        public MyViewHolder(View view) {
            super(view);

        }

        @Override
        protected void bindData(DeviceModel deviceModel, final int pos) {
            super.bindData(deviceModel, pos);

            // The shown index is one-based, so position 0 displays "1".
            mIndexTv.setText(String.valueOf(pos + 1));
            mIconImg.setImageResource(deviceModel.resIdIcon());

            // The background is a drawable resource, while the text color is a color resource
            // resolved through ContextCompat.
            mIndexTv.setBackground(mContext.getResources().getDrawable(deviceModel.resColorStatusBackground()));
            mIndexTv.setTextColor(ContextCompat.getColor(mContext, deviceModel.resIdColorStatusIndex()));

            // The mode is kept on the model, not the holder, so a recycled holder draws the
            // correct mode for whichever row it binds.
            if(deviceModel.isShowEditAndDelete()){
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDeleteView.getLayoutParams();
                // The buttons are matched to the content's current height. Before the content's
                // first layout pass getHeight returns 0.
                layoutParams.height = mViewContent.getHeight();
                mDeleteView.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mEditView.getLayoutParams();
                layoutParams1.height = mViewContent.getHeight();
                mEditView.setLayoutParams(layoutParams1);

                mDeleteView.setVisibility(View.VISIBLE);
                mEditView.setVisibility(View.VISIBLE);
                actionCloseMenu.setVisibility(View.VISIBLE);
                mIconImg.setVisibility(View.GONE);
                // A disabled content view ignores both tap and long press. While the buttons show,
                // the edit, delete and close buttons are the only way out of the mode.
                mViewContent.setClickable(false);
                mViewContent.setEnabled(false);
            }else{
                mIconImg.setVisibility(View.VISIBLE);
                mDeleteView.setVisibility(View.GONE);
                mEditView.setVisibility(View.GONE);
                actionCloseMenu.setVisibility(View.GONE);
                mViewContent.setClickable(true);
                mViewContent.setEnabled(true);
            }
            myNameTv.setText(deviceModel.getCustomNameShow(mContext));
            tvNameHard.setText(deviceModel.getName());
            // Each bind replaces these listeners, so they capture the pos and model of the latest
            // bind.
            mEditView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onClickListener != null){
                        onClickListener.OnEditClick(pos);
                    }
                    // The listener is told first, then the mode is cleared and the row is redrawn
                    // in normal mode.
                    deviceModel.setShowEditAndDelete(false);
                    notifyItemChanged(pos);
                }
            });
            mDeleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onClickListener != null){
                        onClickListener.OnDeleteClick(pos);
                    }
                    deviceModel.setShowEditAndDelete(false);
                    notifyItemChanged(pos);
                }
            });
            // The swipe action only forwards the delete; it does not touch the model's edit flag.
            mActionViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onClickListener != null){
                        onClickListener.OnDeleteClick(pos);
                    }
                }
            });
            mViewContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onClickListener != null){
                        onClickListener.OnClick(pos);
                    }
                }
            });
            actionCloseMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deviceModel.setShowEditAndDelete(false);
                    notifyItemChanged(pos);
                }
            });
            // Returning true reports the long press as consumed.
            mViewContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // This is the only place in the adapter that turns the mode on.
                    deviceModel.setShowEditAndDelete(true);
                    notifyItemChanged(pos);
                    return true;
                }
            });

        }

        /**
         * Width of the swipe action container
         */
        @Override
        public float getActionWidth() {
            // Returns 0 until the container has been laid out.
            return mActionContainer.getWidth();
        }

        /**
         * Translate the content, clamped to the action container width
         */
        @Override
        public void translationItemX(float dX) {
            // The base holder receives the raw dX; only the content's own translation uses the
            // clamped value.
            super.translationItemX(dX);
            float realdx = dX;
            // Only leftward drags are clamped. With a container 200 wide, dX = -500 becomes -200,
            // while dX = 50 passes through unchanged.
            if (dX < -mActionContainer.getWidth()) {
                realdx = -mActionContainer.getWidth();
            }

            mViewContent.setTranslationX(realdx);
        }
    }

}
