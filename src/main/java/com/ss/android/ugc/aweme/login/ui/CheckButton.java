/*
 * Subclasses DmtButton with only the (Context, AttributeSet) constructor, which is the form layout
 * inflation calls, so the button is built from XML.
 */
package com.ss.android.ugc.aweme.login.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.ies.dmt.ui.widget.DmtButton;

/**
 * All behavior comes from DmtButton.
 */
public class CheckButton extends DmtButton {
    public CheckButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
