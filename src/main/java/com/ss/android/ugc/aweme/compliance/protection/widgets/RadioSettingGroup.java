/*
 * A LinearLayout subclass that adds no behaviour of its own. Each constructor only passes its
 * arguments to the matching LinearLayout constructor.
 */
package com.ss.android.ugc.aweme.compliance.protection.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RadioSettingGroup extends LinearLayout {
    public RadioSettingGroup(Context context) {
        super(context);
    }

    /**
     * This is the form used when the view is inflated from XML attributes.
     */
    public RadioSettingGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioSettingGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
