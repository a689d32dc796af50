// Stand-in for TopSnackbar (com.androidadvance.topsnackbar, not served here): a bar laid over the top of the
// screen's content frame, holding the message (R.id.snackbar_text) and, in the 5-argument form, an icon and a
// title (R.id.tvTitle); it goes away after its duration, or when the next bar is shown.
package com.androidadvance.topsnackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsavio.iwater.R;

public class TSnackbar {

    // the library's LENGTH_LONG, 0, lasts this long
    private static final int LONG_DURATION_MS = 2750;
    private static TSnackbar shown;

    private final ViewGroup parent;
    private final LinearLayout view;
    private int duration;

    private TSnackbar(View anchor, int icon, String message, String title, int duration) {
        // the bar goes into the frame that holds the screen's content
        View frame = anchor;
        while (!(frame instanceof FrameLayout) && frame.getParent() instanceof View) frame = (View) frame.getParent();
        parent = (ViewGroup) frame;
        this.duration = duration;

        Context context = anchor.getContext();
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view = new LinearLayout(context);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundColor(Color.parseColor("#323232"));
        if (icon != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(icon);
            image.setPadding(0, 0, padding, 0);
            view.addView(image);
        }
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.addView(text(context, R.id.tvTitle, title));
        texts.addView(text(context, R.id.snackbar_text, message));
        view.addView(texts);
    }

    private static TextView text(Context context, int id, String text) {
        TextView textView = new TextView(context);
        textView.setId(id);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        if (text == null) textView.setVisibility(View.GONE);
        return textView;
    }

    public static TSnackbar make(View view, String message, int duration) {
        return new TSnackbar(view, 0, message, null, duration);
    }

    public static TSnackbar make(View view, int icon, String message, String title, int duration) {
        return new TSnackbar(view, icon, message, title, duration);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    // The bar has no action button (the app sets no action), so there is no text to colour.
    public void setActionTextColor(int color) {
    }

    public View getView() {
        return view;
    }

    public void show() {
        if (shown != null) shown.dismiss();
        shown = this;
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        parent.postDelayed(this::dismiss, duration > 0 ? duration : LONG_DURATION_MS);
    }

    private void dismiss() {
        parent.removeView(view);
        if (shown == this) shown = null;
    }
}
