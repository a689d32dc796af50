/*
 * Text view that can draw a small filled white triangle at the bottom center. setIndicator caches
 * the paint and view size, onDraw builds the triangle from that cache, and unIndicator clears the
 * paint. The paint field doubles as the on/off flag.
 */
package com.obsavio.iwater.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.obsavio.iwater.R;
import com.obsavio.iwater.utils.LayoutUtil;

public class TextViewPlus extends AppCompatTextView {

	private Paint mPaintFooterIndicator;
	private Path mPath = new Path();
	/**
	 * Size cached by setIndicator and read by onDraw. It stays zero until setIndicator runs.
	 */
	int height = 0;
	int halfWidth = 0;
	final float defaultFooterIndicatorHeight = LayoutUtil.convertDpToPixel(5.0F);
	float heightMinusLine = 0;

	public TextViewPlus(Context context) {
		super(context);
	}

	public TextViewPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextViewPlus(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setDefaultColor(){
		setTextColor(ContextCompat.getColor(getContext(), R.color.text_black_primary));
	}

	public void setIndicator() {
		mPaintFooterIndicator = new Paint();
		mPaintFooterIndicator.setStyle(Paint.Style.FILL_AND_STROKE);
		mPaintFooterIndicator.setColor(Color.WHITE);
		// getHeight and getWidth return 0 before layout, so onWindowFocusChanged calls this again
		// once the view is sized.
		height = getHeight();
		halfWidth = getWidth() / 2;
		heightMinusLine =  height - LayoutUtil.convertDpToPixel(0.0F);
		invalidate();
	}

	public void unIndicator() {
		// A null paint is the off state tested by onDraw and onWindowFocusChanged.
		mPaintFooterIndicator = null;
		invalidate();
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		// Recompute the indicator geometry once the view has its final size
		if(hasWindowFocus && mPaintFooterIndicator != null ) {
			// Cleared only to be rebuilt right away, so the indicator stays on with fresh
			// geometry.
			mPaintFooterIndicator = null;
			setIndicator();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(mPaintFooterIndicator != null) {
			// Small triangle centered at the bottom edge
			mPath.reset();
			// For a 200 by 48 px view, the apex is at x 100, 5dp above the bottom. The base spans
			// 100 ± 5dp along the bottom, so the triangle points up.
			mPath.moveTo(halfWidth, heightMinusLine - defaultFooterIndicatorHeight);
			mPath.lineTo(halfWidth + LayoutUtil.convertDpToPixel(5.0F), heightMinusLine);
			mPath.lineTo(halfWidth - LayoutUtil.convertDpToPixel(5.0F), heightMinusLine);
			mPath.close();
			canvas.drawPath(mPath, mPaintFooterIndicator);
		}
	}

	public String getValue() {
		return getText().toString();
	}
}
