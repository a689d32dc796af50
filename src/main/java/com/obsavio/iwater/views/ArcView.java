/*
 * Custom view that draws a filled oval over its whole area. On top of that it draws the lower half
 * of the same oval as a pie slice, coloured by a sweep gradient between two colour resources. Its
 * preferred size is a square computed from the display width at construction, and onMeasure fits
 * that square to the parent's constraints. The context must be an Activity, because the display is
 * read through its window manager.
 */
package com.obsavio.iwater.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.obsavio.iwater.R;
import com.obsavio.iwater.utils.log.TLog;

public class ArcView extends View {
    private static final String TAG = "CircleView";
    private Path mPath;
    private Paint mpaint;
    Context c;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Paint mBitmapPaint;
    private int width;
    private int height;
    private Paint paint2, paintOval, paint_arc;

    public ArcView(Context context) {
        super(context);
        initializeView(context);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeView(context);

    }

    private void initializeView(Context c) {
        this.c = c;
        // The preferred side is 1.3 times half the display width, so a 1080-pixel display gives
        // 540 * 1.3 = 702.
        width = height = (int) ((((Activity) c).getWindowManager().getDefaultDisplay().getWidth() / 2.0f) * 1.3f);
        TLog.d(TAG, "Width Circle:" + width);
        paintOval = new Paint();
        paintOval.setAntiAlias(true);
        paintOval.setStyle(Paint.Style.FILL);
        paintOval.setColor(c.getResources().getColor(R.color.transparent_background));
        paint_arc = new Paint();
        paint_arc.setAntiAlias(true);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred square is used unless the parent constrains it. For example, AT_MOST 600
        // with a desired 702 measures 600.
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
        // Allocates an off-screen ARGB bitmap and a canvas matching the new size each time the
        // size changes.
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Passing half the canvas size as the centre makes the oval fill the canvas bounds: on 702
        // x 702 it spans (0, 0, 702, 702).
        RectF oval = myOval(canvas.getWidth(), canvas.getHeight(), canvas.getWidth() / 2, canvas.getHeight() / 2);
        canvas.drawOval(oval, paintOval);
        int startColor, endColor;

        startColor = c.getResources().getColor(R.color.startColor);
        endColor = c.getResources().getColor(R.color.endColor);
        LinearGradient linearGradient = new LinearGradient(0, 1, 0, 1,
                startColor, endColor, Shader.TileMode.CLAMP);
        RadialGradient radialGradient = new RadialGradient(0.5f, 0.5f, 0.5f,
                new int[]{c.getResources().getColor(R.color.startColor), c.getResources().getColor(R.color.endColor)},
                new float[]{0f, 1f}, Shader.TileMode.REPEAT);
         // The sweep gradient is centred on the view, so the colour changes with the angle around
         // the centre, not with the distance from it.
         final Shader mRadial = new SweepGradient(canvas.getWidth() / 2, canvas.getHeight() / 2,
                startColor, endColor);
        paint_arc.setShader(mRadial);
        // A 180-degree clockwise sweep from 0 runs from the right edge through the bottom to the
        // left edge. With useCenter true the slice is closed through the centre, giving the lower
        // half disc.
        canvas.drawArc(oval, 0, 180, true, paint_arc);
    }

    /**
     * Builds a rectangle of the given width and height whose centre is (left, top). The left and
     * top arguments are centre coordinates, not edges.
     */
    public RectF myOval(float width, float height, float left, float top) {
        float w = width / 2;
        float h = height / 2;
        RectF rectF = new RectF(left - w, top - h, left + w, top + h);
        return rectF;
    }
}
