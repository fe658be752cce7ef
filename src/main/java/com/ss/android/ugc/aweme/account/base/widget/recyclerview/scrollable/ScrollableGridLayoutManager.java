/*
 * Grid layout manager whose scrolling is gated by the public scrollEnabled flag. Java starts the
 * flag as false, so a grid using this manager stays fixed until a caller sets it. Each direction
 * check first lets the patch proxy supply an answer. Otherwise it needs both the flag and the base
 * grid's own support for that axis.
 */
package com.ss.android.ugc.aweme.account.base.widget.recyclerview.scrollable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ScrollableGridLayoutManager extends GridLayoutManager {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Whether scrolling is allowed.
     */
    public boolean scrollEnabled;

    public ScrollableGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollHorizontally() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 48463);
        if (result.isSupported) {
            // A patched result replaces the normal answer entirely and ignores scrollEnabled.
            return (Boolean) result.result;
        }
        // Example: for a vertical grid with scrollEnabled true this is false, because the base
        // grid only scrolls along its orientation.
        return this.scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 48464);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.scrollEnabled && super.canScrollVertically();
    }
}
