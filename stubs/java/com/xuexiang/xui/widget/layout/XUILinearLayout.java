// Stand-in for XUI's XUILinearLayout (com.xuexiang.xui), not the library itself: no registry here
// serves it. The app's bindings only hold it as a LinearLayout inflated from XML.
package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Unlike XUI's own class, this reads no radius, border or shadow attributes.
 */
public class XUILinearLayout extends LinearLayout {
    public XUILinearLayout(Context context) {
        super(context);
    }

    public XUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
