/*
 * Finds the web view in the layout, stores it in the activity's field, and clears that field on
 * unbind. The parent binding handles the base activity's own views.
 */
package com.obsavio.iwater.activities.ecommerce;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseActivity_ViewBinding;

public class EcommerceActivity_ViewBinding extends TBaseActivity_ViewBinding {
    private EcommerceActivity target;

    public EcommerceActivity_ViewBinding(EcommerceActivity target) {
        // Binds against the window's decor view, the root that holds the content layout.
        this(target, target.getWindow().getDecorView());
    }

    public EcommerceActivity_ViewBinding(EcommerceActivity target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the id is absent or is not a WebView, so the layout must contain one with this
        // id.
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wvContent, "field 'wvContent'", WebView.class);
    }

    @Override
    public void unbind() {
        EcommerceActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvContent = null;

        super.unbind();
    }
}
