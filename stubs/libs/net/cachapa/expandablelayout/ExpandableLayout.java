// Stand-in for ExpandableLayout (net.cachapa.expandablelayout, not served here): a frame whose content is shown when
// expanded and hidden when collapsed. Its state is its visibility, so a layout starts it collapsed with
// android:visibility="gone".
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return getVisibility() == VISIBLE;
    }

    public void expand() {
        setVisibility(VISIBLE);
    }

    public void collapse() {
        setVisibility(GONE);
    }
}
