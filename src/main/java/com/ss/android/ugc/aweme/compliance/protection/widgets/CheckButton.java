/*
 * A DmtButton that applies a fixed background resource and a press-scale touch listener in every
 * constructor path.
 */
package com.ss.android.ugc.aweme.compliance.protection.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.ies.dmt.ui.widget.DmtButton;
import com.ss.android.ugc.aweme.touch.PressScaleTouchListener;

public class CheckButton extends DmtButton {
    public CheckButton(Context context) {
        // The shorter constructors chain down to the three-argument one, so the setup below runs
        // exactly once.
        this(context, null);
    }

    public CheckButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(2130839210);
        // This replaces any touch listener set earlier in construction.
        setOnTouchListener(new PressScaleTouchListener(1.2f, 100L, null));
    }
}
