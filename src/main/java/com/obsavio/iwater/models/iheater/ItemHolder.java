package com.obsavio.iwater.models.iheater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;

import com.obsavio.iwater.provider.Alarm;
import com.obsavio.iwater.views.ButtonPlus;
import com.obsavio.iwater.views.iheater.TextTime;

/**
 * Holds the views for one list row so they can be reused without new lookups. It holds only public
 * fields and no logic.
 */
public class ItemHolder {

    // views optimized for viewing or collapsing optional stuff:
    public LinearLayout alarmItem;
    public LinearLayout repeatDays;

    // Container view for the clickable text zone: text plus potentially the arrow
    // Used to expand the text clickable area
    public View collapseExpandArea;
    // Radio button label
    public TextView clickableLabel;

    // Optional arrow saying that the text can be clicked for more details
    public View arrow;

    public View hairLine;

    public TextView label;

    public TextView from;
    public TextTime clock;
    public TextView end;
    public TextTime clockEnd;

    public TextView ringtone;
    public TextView daysOfWeek;
    public CheckBox vibrate;
    public AppCompatImageView delete;
    public AppCompatImageView edit;
    public ButtonPlus onoff;

    /**
     * The Alarm shown by this row, kept with its views.
     */
    public Alarm alarm;

    public View summary;

    public View footerFiller;
    public View expandArea;

    public CheckBox repeat;
    /**
     * Both arrays have 8 slots, so indexes must stay within 0 to 7. Slots stay null until filled.
     */
    public ViewGroup[] dayButtonParents = new ViewGroup[8];
    public ToggleButton[] dayButtons = new ToggleButton[8];

    public TextView temp;
}
