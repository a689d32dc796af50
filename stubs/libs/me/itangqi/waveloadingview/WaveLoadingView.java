// Stand-in for WaveLoadingView (me.itangqi.waveloadingview, not served here): a circle filled with water to its
// level, the library's default of 50 %, whose wave runs across once per animation duration.
package me.itangqi.waveloadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class WaveLoadingView extends View {

    private static final int LEVEL_PERCENT = 50;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path water = new Path();
    private final ValueAnimator wave = ValueAnimator.ofFloat(0f, 1f);

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wave.setDuration(1000);
        wave.setRepeatCount(ValueAnimator.INFINITE);
        wave.setInterpolator(new LinearInterpolator());
        wave.addUpdateListener(animation -> invalidate());
    }

    public void setAnimDuration(long duration) {
        wave.setDuration(duration);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        wave.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        wave.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2;
        // the circle sits in the middle of the view
        canvas.save();
        canvas.translate((getWidth() - size) / 2, (getHeight() - size) / 2);
        paint.setColor(Color.parseColor("#E3F2FD"));
        canvas.drawCircle(radius, radius, radius, paint);

        // a sine wave around the level, shifted by the animation, closed along the bottom of the circle
        float level = size * (100 - LEVEL_PERCENT) / 100f;
        float shift = (float) (wave.getAnimatedFraction() * 2 * Math.PI);
        water.reset();
        water.moveTo(0, size);
        for (int x = 0; x <= size; x++) {
            water.lineTo(x, level + size / 20 * (float) Math.sin(2 * Math.PI * x / size + shift));
        }
        water.lineTo(size, size);
        water.close();
        Path circle = new Path();
        circle.addCircle(radius, radius, radius, Path.Direction.CW);
        water.op(circle, Path.Op.INTERSECT);
        paint.setColor(Color.parseColor("#2196F3"));
        canvas.drawPath(water, paint);
        canvas.restore();
    }
}
