/*
 * A tab made of an icon and a label, with an optional string tag that tells tabs apart. Each
 * constructor inflates and binds the layout first; some then fill the icon and label from resource
 * ids or a drawable, and the first one also sets the tag. The getters expose the bound views and
 * the label's current text.
 */
package com.obsavio.iwater.views.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsavio.iwater.R;

public class ItemTab extends LinearLayout {

    @BindView(R.id.imgMore)
    AppCompatImageView icon;
    @BindView(R.id.tvName)
    TextView tvName;

    private String tag;

    public ItemTab(Context context, @StringRes int resName, @DrawableRes int drawableId, String tag) {
        super(context);

        // The icon and text can be set only after this call, because the bound views are null
        // until then.
        onInflateView();
        icon.setImageResource(drawableId);
        tvName.setText(resName);
        this.tag = tag;
    }

    /**
     * Leaves tag null; only the first constructor or setTag(String) fills it.
     */
    public ItemTab(Context context, @StringRes int res, Drawable drawableId) {
        super(context);
        onInflateView();
        icon.setImageDrawable(drawableId);
        tvName.setText(res);
    }

    public ItemTab(Context context) {
        super(context);
        onInflateView();
    }

    public ItemTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInflateView();
    }

    public ItemTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onInflateView();
    }

    public ItemTab(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        onInflateView();
    }

    void onInflateView() {
        inflate(getContext(), R.layout.item_tab, this);
        ButterKnife.bind(this);
    }


    public AppCompatImageView getIcon() {
        return icon;
    }

    /**
     * Replaces only the field reference; the view already inside the layout is not swapped out.
     */
    public void setIcon(AppCompatImageView icon) {
        this.icon = icon;
    }

    public TextView getTvName() {
        return tvName;
    }

    public void setTvName(TextView tvName) {
        this.tvName = tvName;
    }

    public String getName() {
        return tvName.getText().toString();
    }

    /**
     * Returns the String field, not the tag stored by View.setTag(Object), which this class does
     * not override.
     */
    @Override
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
