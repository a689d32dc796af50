/*
 * EditText that forwards its own text changes to an optional ChangeTextListener, passing itself
 * along with each change. It also asks for back focus when an ENTER or DEL press leaves the text
 * unchanged. It watches keys only after setBackFocusListener is called. Two helpers take focus and
 * then put the cursor at either end.
 */
package com.obsavio.iwater.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.obsavio.iwater.utils.log.TLog;

/**
 * The TextWatcher methods reach listener once one is set: the view then watches itself.
 */
public class EditTextPlus extends AppCompatEditText implements TextWatcher, View.OnKeyListener {

    private ChangeTextListener listener;

    /**
     * beforeClear and value form a two-step state. While beforeClear is true, the next ENTER or
     * DEL event records the text. While it is false, the next such event compares the text with
     * the recorded value, so value is always set before it is compared.
     */
    private boolean beforeClear = true;
    private String value;

    private RequestBackFocusListener mBackFocusListener;

    public void setChangeTextListener(ChangeTextListener listener) {
        this.listener = listener;
        addTextChangedListener(this);
    }

    public interface ChangeTextListener {
        void beforeTextChanged(EditText editText, CharSequence s, int start, int count, int after);

        void onTextChanged(EditText editText, CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    /**
     * Replaces any OnKeyListener set earlier on this view with the view itself.
     */
    public void setBackFocusListener(RequestBackFocusListener listener) {
        setOnKeyListener(this);
        this.mBackFocusListener = listener;
    }

    public interface RequestBackFocusListener{
        void requestBackFocus(EditText editText);
    }

    public EditTextPlus(Context context){
        super(context);
    }

    public EditTextPlus(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    public String getValue() {
        return this.getText().toString();
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (listener != null) {
            listener.beforeTextChanged(this, s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) {
            listener.onTextChanged(this, s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (listener != null) {
            listener.afterTextChanged(s);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        TLog.d("Edittext onKey");
        // A key listener gets both the down and the up event of a press, and the view handles the
        // key only after this returns false. DEL on an empty field records "" on the down event,
        // deletes nothing, finds "" again on the up event and asks for back focus. DEL on "ab"
        // leaves "a" by the up event, so no request is made.
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DEL) {
            if (mBackFocusListener != null) {
                if (beforeClear) {
                    value = getValue();
                    beforeClear = false;
                } else {
                    beforeClear = true;
                    if (value.equals(getValue())) {
                        mBackFocusListener.requestBackFocus(this);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Takes focus and moves the cursor past the last character. Empty text puts the cursor at 0.
     */
    public void setSelectionEnd() {
        this.requestFocus();
        if(getValue()==null || getValue()=="")
            this.setSelection(0);
        else
            this.setSelection(getValue().length());
    }

    public void setSelectionStart()
    {
        this.requestFocus();
        this.setSelection(0);
    }
}
