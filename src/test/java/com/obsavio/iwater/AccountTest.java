package com.obsavio.iwater;

import android.view.View;

import org.junit.Test;

public class AccountTest extends Phone {

    @Test
    public void debug() throws Exception {
        boot();
        step("wait 3");
        step("click tvRegister");
        step("type edtPhone 912000009");
        step("type edtPass secret1");
        step("type edtRePass secret1");
        step("click btnSubmit");
        step("wait 2");
        View v = find("edtActiveCode");
        System.out.println("DBG focusable=" + v.isFocusable() + " touch=" + v.isFocusableInTouchMode() + " enabled=" + v.isEnabled() + " inTouch=" + v.isInTouchMode());
        System.out.println("DBG request=" + v.requestFocus() + " has=" + v.hasFocus() + " cur=" + top().getCurrentFocus() + " find=" + top().getWindow().getDecorView().findFocus() + " same=" + (v.getRootView() == top().getWindow().getDecorView()));
        step("wait 1");
        System.out.println("DBG has=" + v.hasFocus() + " cur=" + top().getCurrentFocus());
    }
}
