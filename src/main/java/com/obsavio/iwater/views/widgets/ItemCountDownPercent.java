/*
 * Shows a countdown as whole seconds left plus a progress bar that fills toward 100, driven by one
 * countdown timer. Callers first build the timer with initCountDown, which also resets the label,
 * and then call start. cancel stops the timer and puts the bar and label back to their starting
 * state. initCountDown must run before start or cancel, because the timer field is null until
 * then.
 */
package com.obsavio.iwater.views.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsavio.iwater.R;

public class ItemCountDownPercent extends RelativeLayout {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvRemain)
    TextView tvRemain;


    private CountDownTimer mCountDownTimer;
    private OnListerCountDownFinish mListener;
    private long totalTime;

    public ItemCountDownPercent(Context context) {
        super(context);
        inflateLayout();
    }

    public ItemCountDownPercent(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public ItemCountDownPercent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    public ItemCountDownPercent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout();
    }

    /**
     * Inflates the layout into this view and binds both child views; every constructor calls it,
     * so the views exist before any other method runs.
     */
    private void inflateLayout() {
        inflate(getContext(), R.layout.item_count_down_percent, this);
        ButterKnife.bind(this);
    }


    /**
     * Returns this so the call can chain into start(); the label uses integer division, so 2500 ms
     * shows as 2s.
     */
    public ItemCountDownPercent initCountDown(long timeMillis, long timeInterval, OnListerCountDownFinish listener) {
        this.mListener = listener;
        this.totalTime = timeMillis;
        tvRemain.setText(timeMillis / 1000 + "s");
        mCountDownTimer = new CountDownTimer(timeMillis, timeInterval) {
            @Override
            public void onTick(long l) {
                tvRemain.setText(l / 1000 + "s");
                // Integer math: with timeMillis 10000 and a tick at l = 9000, the bar gets (11000
                // - 9000) * 100 / 10000 = 20.
                progressBar.setProgress((int) (((timeMillis + 1000) - l) * 100 / timeMillis));
            }

            @Override
            public void onFinish() {
                Log.d("ItemCountDownPercent","onFinish ");
                // The last tick can leave the bar short of full, so finishing sets it to 100
                // before notifying the listener passed to this initCountDown call.
                progressBar.setProgress(100);
                if (listener != null) {
                    listener.onCountDownFinish();
                }
            }
        };
        return this;
    }

    public void start() {
        mCountDownTimer.start();
    }

    public void cancel() {
        progressBar.setProgress(0);
        // Restores the label from totalTime, the duration given to the most recent initCountDown.
        tvRemain.setText(totalTime / 1000 + "s");
        mCountDownTimer.cancel();
    }

    public interface OnListerCountDownFinish {
        void onCountDownFinish();
    }
}
