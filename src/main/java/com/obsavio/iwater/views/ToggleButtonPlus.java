/*
 * Toggle button that carries an extra string value for callers to set and read back. The widget
 * itself never uses it.
 */
package com.obsavio.iwater.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class ToggleButtonPlus extends ToggleButton {

	/**
	 * Null until setValue is called. It is independent of the checked state and the displayed
	 * text.
	 */
	private String value;

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public ToggleButtonPlus(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public ToggleButtonPlus(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public ToggleButtonPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ToggleButtonPlus(Context context) {
		super(context);
	}
}
