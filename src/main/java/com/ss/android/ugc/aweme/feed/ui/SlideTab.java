/*
 * Holds one tab's title, index and visibility flag. Equality and hashing use only the title, so
 * hash-based collections treat two tabs with the same title as one.
 */
package com.ss.android.ugc.aweme.feed.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SlideTab {
    public static ChangeQuickRedirect patchRedirect;
    public int index;
    public String title;
    public boolean visible = true;

    public SlideTab(String title, int index) {
        this.title = title;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        // If the patch redirect handles the call, its boxed result is returned instead.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other}, this, patchRedirect, false, 105069);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof SlideTab)) {
            return false;
        }
        // Index and visible are ignored here, so SlideTab("A", 0) equals SlideTab("A", 3). A null
        // title throws at this line.
        return this.title.equals(((SlideTab) other).title);
    }

    @Override
    public final int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 105068);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Hashes only the title, which keeps the hash consistent with equals.
        return this.title.hashCode();
    }
}
