/*
 * A SwitchCompat that turns down every touch, so its checked state changes only through code,
 * never by tapping or dragging.
 */
package com.bytedance.ies.dmt.ui.widget.setting.checkable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.SwitchCompat;

public class SettingSwitch extends SwitchCompat {
    public SettingSwitch(Context context) {
        super(context);
    }

    public SettingSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without calling super skips the toggle and drag handling, and leaves
        // each touch to the parent views.
        return false;
    }
}
