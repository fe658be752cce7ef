/*
 * LongPressCallback that hands the press coordinates to the video holder's onLongPress, unless a
 * patch replaces it. The floats are boxed only for the patch check.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.LongPressCallback;

public final class LongPressForwarder implements LongPressCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final VideoViewHolder holder;

    LongPressForwarder(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    public final void onLongPress(float f, float f2) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(f), Float.valueOf(f2)}, this, changeQuickRedirect, false, 99715).isSupported) {
            this.holder.onLongPress(f, f2);
        }
    }
}
