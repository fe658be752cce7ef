/*
 * Marks the on-screen spot of the fans club entry. It reports an anchor point from its position
 * within its parent and its size.
 */
package com.bytedance.android.livesdk.fansclub;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * AnchorProvider to indicate the position of fans club entry
 */

public class FansClubEntryAnchorView extends LinearLayout implements AnchorProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    public FansClubEntryAnchorView(Context context) {
        // This delegates to the two-argument constructor, which passes defStyleAttr 0.
        this(context, null);
    }

    public FansClubEntryAnchorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public FansClubEntryAnchorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getAnchorX() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27399);
        if (proxyResult.isSupported) {
            return (Float) proxyResult.result;
        }
        // anchor at three quarters of the entry's width
        return getX() + getWidth() * 3.0f / 4.0f;
    }

    public float getAnchorY() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27398);
        if (proxyResult.isSupported) {
            return (Float) proxyResult.result;
        }
        // Example: y 20 and height 30 give a vertical centre of 35.
        return getY() + getHeight() / 2.0f;
    }
}
