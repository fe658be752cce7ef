/*
 * Marks the text view's background and each compound drawable as auto-mirrored when it is
 * constructed, so on KitKat and later they flip in right-to-left layouts. The shorter constructors
 * delegate to the three-argument one with a default style attribute. Only that constructor does
 * the work, and only after the patch redirect declines the call.
 */
package com.bytedance.android.live.uikit.rtl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoRTLTextView extends AppCompatTextView {
    public static ChangeQuickRedirect patchRedirect;

    public AutoRTLTextView(Context context) {
        this(context, null);
    }

    public AutoRTLTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 16842884);
    }

    public AutoRTLTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // setAutoMirrored exists only from API 19, hence the version guard. The patch check runs
        // after super, so the view is always fully built.
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 15561).isSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Drawable background = getBackground();
            Drawable[] compoundDrawables = getCompoundDrawables();
            Drawable[] compoundDrawablesRelative = getCompoundDrawablesRelative();
            if (background != null) {
                background.setAutoMirrored(true);
            }
            // Both the absolute and the relative drawable sets are walked. Unset sides come back
            // as null entries and are skipped.
            for (Drawable drawable : compoundDrawables) {
                if (drawable != null) {
                    drawable.setAutoMirrored(true);
                }
            }
            for (Drawable drawable2 : compoundDrawablesRelative) {
                if (drawable2 != null) {
                    drawable2.setAutoMirrored(true);
                }
            }
        }
    }
}
