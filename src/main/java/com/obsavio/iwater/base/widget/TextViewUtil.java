/*
 * A text view that adds one accessor returning its current text as a plain String.
 */
package com.obsavio.iwater.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * textView custom,
 */
public class TextViewUtil extends AppCompatTextView {
    public TextViewUtil(Context context) {
        super(context);
    }

    public TextViewUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewUtil(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getValue() {
        // toString flattens any styled text into its plain characters and drops the spans.
        return getText().toString();
    }
}
