// Stand-in for the iOS-style ActionSheet library (android.actionsheet.demo.com.khoiron.actionsheetiosforandroid,
// not served here): a dialog with a title, one tappable line per choice and a cancel button.
package android.actionsheet.demo.com.khoiron.actionsheetiosforandroid;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public class ActionSheet {

    public interface ActionSheetCallBack {
        void data(String data, int position);
    }

    private final Context context;
    private final ArrayList<String> data;
    private String title;
    private String cancelTitle;
    // iOS's blue, until the caller chooses a colour
    private int colorSelected = 0xFF007AFF;

    public ActionSheet(Context context, ArrayList<String> data) {
        this.context = context;
        this.data = data;
    }

    public ActionSheet setTitle(String title) {
        this.title = title;
        return this;
    }

    public ActionSheet setCancelTitle(String cancelTitle) {
        this.cancelTitle = cancelTitle;
        return this;
    }

    public ActionSheet setColorSelected(int colorSelected) {
        this.colorSelected = colorSelected;
        return this;
    }

    /** Shows the sheet; a tapped choice closes it and goes to the callback with its position. */
    public void create(ActionSheetCallBack callBack) {
        LinearLayout choices = new LinearLayout(context);
        choices.setOrientation(LinearLayout.VERTICAL);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(choices)
                .setNegativeButton(cancelTitle, null).create();
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            TextView choice = new TextView(context);
            choice.setText(data.get(i));
            choice.setTextColor(colorSelected);
            choice.setGravity(Gravity.CENTER);
            choice.setPadding(padding, padding, padding, padding);
            choice.setOnClickListener(v -> {
                dialog.dismiss();
                callBack.data(data.get(position), position);
            });
            choices.addView(choice);
        }
        dialog.show();
    }
}
