/*
 * Compound row view that inflates the item_day layout into itself and binds a name label and a
 * status image through ButterKnife. Every constructor inflates, so the views exist before any
 * setter runs. setChecked stores a checked flag and shows a check drawable or no image to match
 * it. value is a string the caller keeps with the row.
 */
package com.obsavio.iwater.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsavio.iwater.R;

public class ItemDaySelect extends RelativeLayout {
    @BindView(R.id.tvName)
    TextViewPlus tvName;
    @BindView(R.id.imgStatus)
    AppCompatImageView imgStatus;
    private boolean isChecked = false;

    private String value;
    public void setValue(String value) {
        this.value = value;
    }
    public String getValue() {
        return value;
    }

    public ItemDaySelect(Context context) {
        super(context);
        inflateView();
    }

    public ItemDaySelect(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView();
    }

    public ItemDaySelect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView();
    }

    public ItemDaySelect(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateView();
    }

    private void inflateView() {
        inflate(getContext(), R.layout.item_day, this);
        // Binding fills tvName and imgStatus, which setName and setChecked then use.
        ButterKnife.bind(this);
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        if (isChecked) {
            imgStatus.setImageResource(R.drawable.ic_checked);
        } else {
            // Resource id 0 clears the image without loading a drawable.
            imgStatus.setImageResource(0);
        }
    }

    public boolean isChecked() {
        return isChecked;
    }
}
