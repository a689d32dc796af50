/*
 * Custom view that draws three concentric grey outline circles centred in the view, with radii of
 * a half, a quarter and an eighth of its shorter side. The stroke paint is set up once at
 * construction, together with a preferred square size computed from the display width. The context
 * must therefore be an Activity.
 */
package com.obsavio.iwater.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.obsavio.iwater.R;
import com.obsavio.iwater.utils.log.TLog;

public class CircleView extends View {
    private static final String TAG = "CircleView";
    private Path mPath;
    private Paint mpaint;
    Context c;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Paint mBitmapPaint;
    private int width;
    private int height;
    private Paint paint2;

    public CircleView(Context context) {
        super(context);
        initializeView(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeView(context);

    }

    private void initializeView(Context c) {
        this.c = c;
        // The preferred side is 1.3 times half the display width, for example 702 on a 1080-pixel
        // display. onMeasure uses it whenever the parent does not fix the size.
        width = height = (int) ((((Activity) c).getWindowManager().getDefaultDisplay().getWidth() / 2.0f) * 1.3f);
        TLog.d(TAG, "Width Circle:" + width);

        // An anti-aliased one-pixel stroke, so each circle is drawn as an outline, not a filled
        // disc.
        mpaint = new Paint();
        mpaint.setColor(c.getResources().getColor(R.color.grey_400));
        mpaint.setStyle(Paint.Style.STROKE);
        mpaint.setStrokeWidth(1);
        mpaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        paint2 = new Paint();
        paint2.setColor(Color.GREEN);
        paint2.setStrokeWidth(10);


        mBitmapPaint = new Paint();
        mBitmapPaint.setColor(Color.RED);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under AT_MOST the parent caps the preferred side: AT_MOST 500 with a desired 702 yields
        // 500. EXACTLY 800 yields 800 even though it is larger than the preferred side.
        int desiredWidth = width;
        int desiredHeight = height;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(desiredWidth, widthSize);
        } else {
            //Be whatever you want
            width = desiredWidth;
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(desiredHeight, heightSize);
        } else {
            //Be whatever you want
            height = desiredHeight;
        }

        TLog.d(TAG, "Width Circle 1:" + width);
        //MUST CALL THIS
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new ARGB bitmap and canvas sized to the view replace the previous ones on every size
        // change.
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // Centre and radii come from the measured size of the view, using the shorter side for the
        // radius. A 702 x 702 view gives centre (351, 351) and radii 351, 175.5 and 87.75.
        int w = getWidth();
        int h = getHeight();
        int r = Math.min(w, h) / 2;
        // Integer division keeps r and the centre whole, so a 701 x 701 view gives r = 350 and
        // centre (350, 350).
        canvas.drawCircle(w / 2, h / 2, r, mpaint);
        canvas.drawCircle(w / 2, h / 2, r / 2.0f, mpaint);
        canvas.drawCircle(w / 2, h / 2, r / 4.0f, mpaint);
    }
}
