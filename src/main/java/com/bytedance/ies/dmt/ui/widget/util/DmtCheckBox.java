/*
 * Gives a compat checkbox one setFontType method, which passes the view and its string to
 * FontManager's shared instance.
 */
package com.bytedance.ies.dmt.ui.widget.util;

import android.content.Context;

import androidx.appcompat.widget.AppCompatCheckBox;

public class DmtCheckBox extends AppCompatCheckBox {
    public DmtCheckBox(Context context) {
        super(context);
    }

    public void setFontType(String fontType) {
        FontManager.getInstance().setFont(this, fontType);
    }
}
