/*
 * A LinearLayoutManager whose scrolling can be turned off at runtime through a public flag. While
 * the flag is true, each axis scrolls only where the parent class would allow it.
 */
package com.ss.android.ugc.aweme.notification.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Setting this to false blocks scrolling on both axes at once, whatever the orientation.
     */
    public boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public boolean canScrollVertically() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 146332);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (!this.scrollEnabled || !super.canScrollVertically()) {
            return false;
        } else {
            return true;
        }
    }

    public boolean canScrollHorizontally() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 146331);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (!this.scrollEnabled || !super.canScrollHorizontally()) {
            return false;
        } else {
            return true;
        }
    }
}
