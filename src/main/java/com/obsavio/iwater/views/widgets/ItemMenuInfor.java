/*
 * Shows a title and a value in an inflated layout. The title comes from an XML attribute and the
 * value is set in code; the value shows a placeholder until setValue runs. The text colours of the
 * title and the value can be changed separately.
 */
package com.obsavio.iwater.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsavio.iwater.R;
import com.obsavio.iwater.views.TextViewPlus;

public class ItemMenuInfor extends RelativeLayout {

    @BindView(R.id.tvTitle)
    TextViewPlus tvTitle;
    @BindView(R.id.tvValue)
    TextViewPlus tvValue;

    /**
     * This constructor neither inflates nor binds, so tvTitle and tvValue stay null; the setters
     * work only after one of the attrs constructors.
     */
    public ItemMenuInfor(Context context) {
        super(context);
    }

    public ItemMenuInfor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemMenuInfor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView();
        updateXml(attrs);
    }

    private void inflateView() {
        inflate(getContext(), R.layout.item_menu_iheater, this);
        ButterKnife.bind(this);
        tvValue.setText("??");
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setValueColor(int color) {
        tvValue.setTextColor(color);
    }

    void updateXml(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ItemMenuInfor, 0, 0);
        // first attribute of the ItemMenuInfor styleable holds the title text
        String title = a.getString(0);
        a.recycle();
        // A missing attribute gives null, which leaves whatever title the layout itself defines.
        if (title != null) {
            tvTitle.setText(title);
        }
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }
}
