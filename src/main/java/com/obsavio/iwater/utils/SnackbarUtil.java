/*
 * Shows TSnackbar messages at the top of the screen in two looks. One has a fixed parsed
 * background color with yellow text; the other, the success look, uses the bg_success drawable
 * with translucent black text. A message can be anchored to the current activity's content view,
 * to a given view, or to a dialog window's content view. Every String variant returns without
 * showing anything when the message is null or empty. showNotifi adds an icon, a title and a click
 * listener. getStatusBarHeight reads the platform status bar dimension.
 */
package com.obsavio.iwater.utils;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.androidadvance.topsnackbar.TSnackbar;
import com.obsavio.iwater.R;
import com.obsavio.iwater.app.KIOTApplication;

public class SnackbarUtil {
    private static int TIME_SHOW_SNACKE = 3000;


    public static void showOnTop(String message) {
        // Requires KIOTApplication to have a current activity; a null activity throws
        // NullPointerException here.
        showOnTop(KIOTApplication.getInstance().getActivity()
                .findViewById(android.R.id.content), message);
    }

    public static void showOnTop(View view, String message) {
        if (TextUtils.isEmpty(message)) return;

        TSnackbar snackbar = TSnackbar.make(view, message, 0);

        snackbar.setDuration(0);
        snackbar.setActionTextColor(Color.WHITE);
        View snackbarView = snackbar.getView();

        snackbarView.setBackgroundColor(Color.parseColor("#CC00CC"));
        // Recolors the message TextView inside the snackbar's layout; the background was set on
        // the root view above.
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);

        snackbar.show();
    }

    public static void showSuccessOnTop(String message) {
        showSuccessOnTop(KIOTApplication.getInstance().getActivity()
                .findViewById(android.R.id.content), message);
    }

    public static void showSuccessOnTop(View view, String message) {
        if (TextUtils.isEmpty(message)) return;
        TSnackbar snackbar = TSnackbar.make(view, message, 0);
        snackbar.setDuration(0);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundResource(R.drawable.bg_success);
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        // The text color is resolved through the application context, so it doesn't depend on the
        // view's theme.
        textView.setTextColor(ContextCompat.getColor(KIOTApplication.getAppContext(), R.color.black_alpha_40));

        snackbar.show();
    }

    public static void showSnackBarDialog(Dialog dialog, String message) {
        if (TextUtils.isEmpty(message)) return;
        // Anchors the snackbar to the dialog's own window content, not to the activity underneath.
        TSnackbar snackbar = TSnackbar.make(dialog.getWindow().findViewById(android.R.id.content)
                , message, 0);
        snackbar.setDuration(0);
        snackbar.setActionTextColor(Color.WHITE);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.parseColor("#CC00CC"));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);

        snackbar.show();
    }

    public static void showSnackBarDialog(Dialog dialog, int message) {
        // Resolves the string resource with the dialog's context; an empty resolved string is then
        // skipped by the String overload.
        showSnackBarDialog(dialog, dialog.getContext().getString(message));
    }

    public static void showSnackSuccessBarDialog(Dialog dialog, String message) {
        if (TextUtils.isEmpty(message)) return;
        TSnackbar snackbar = TSnackbar.make(dialog.getWindow().findViewById(android.R.id.content)
                , message, 0);
        snackbar.setDuration(0);
        snackbar.setActionTextColor(Color.WHITE);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundResource(R.drawable.bg_success);
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(KIOTApplication.getAppContext(), R.color.black_alpha_40));

        snackbar.show();
    }

    public static void showSnackSuccessBarDialog(Dialog dialog, int message) {
        showSnackSuccessBarDialog(dialog, dialog.getContext().getString(message));
    }

    public static void showNotifi(int icon, String message, String title, View.OnClickListener listener) {
        // Both title and message must be non-empty, unlike the other variants, which check only
        // the message.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(message)) return;
        TSnackbar snackbar = TSnackbar.make(KIOTApplication.getInstance().getActivity()
                .findViewById(android.R.id.content), icon, message, title, 0);
        snackbar.setDuration(0);
        snackbar.setActionTextColor(Color.WHITE);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(KIOTApplication.getAppContext(), R.color.colorMainButtonDefault));
        // The listener is set on the whole snackbar view, so a tap anywhere on it triggers the
        // action.
        snackbarView.setOnClickListener(listener);
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        // tvTitle is the title TextView inside this snackbar layout; both texts are forced to
        // white over the button-colored background.
        TextView tvTitle = snackbarView.findViewById(R.id.tvTitle);
        textView.setTextColor(ContextCompat.getColor(KIOTApplication.getAppContext(), R.color.white));
        tvTitle.setTextColor(ContextCompat.getColor(KIOTApplication.getAppContext(), R.color.white));

        snackbar.show();
    }

    public static int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's own status_bar_height dimension by name; getIdentifier returns 0
        // when it is not found.
        int resourceId = KIOTApplication.getInstance().getActivity()
                .getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Result stays 0 when the dimension is missing; otherwise the value is converted to whole
        // pixels.
        if (resourceId > 0) {
            result = KIOTApplication.getInstance().getActivity()
                    .getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void show(View parentView, String message) {
    }

    public static void showShort(View parentView, String message) {
    }
}
