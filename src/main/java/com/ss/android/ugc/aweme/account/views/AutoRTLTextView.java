/*
 * Text view that, once at construction, marks its background and every compound drawable as
 * auto-mirrored, so they flip under right-to-left layout. The one- and two-argument constructors
 * chain into the three-argument one with a fixed default style attribute, so every creation path
 * runs the mirroring.
 */
package com.ss.android.ugc.aweme.account.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Text view whose background and compound drawables are mirrored automatically in RTL layouts.
 */
public class AutoRTLTextView extends DmtTextView {
    public static ChangeQuickRedirect quickRedirect;

    public AutoRTLTextView(Context context) {
        this(context, null);
    }

    public AutoRTLTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 16842884);
    }

    public AutoRTLTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // If the patch redirect takes this step, nothing is mirrored.
        if (!PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 50039).isSupported) {
            // Drawable.setAutoMirrored exists only from API 19, so older releases skip mirroring
            // entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Only drawables present now, from XML attributes or style, are flagged; drawables
                // set later are left as they are.
                Drawable[] compoundDrawables = getCompoundDrawables();
                // Both the absolute and relative slots are walked. A drawable found in both just
                // has the flag set twice, which changes nothing.
                Drawable[] compoundDrawablesRelative = getCompoundDrawablesRelative();
                Drawable background = getBackground();
                if (background != null) {
                    background.setAutoMirrored(true);
                }
                for (Drawable drawable : compoundDrawables) {
                    if (drawable != null) {
                        drawable.setAutoMirrored(true);
                    }
                }
                for (Drawable relativeDrawable : compoundDrawablesRelative) {
                    if (relativeDrawable != null) {
                        relativeDrawable.setAutoMirrored(true);
                    }
                }
            }
        }
    }
}
