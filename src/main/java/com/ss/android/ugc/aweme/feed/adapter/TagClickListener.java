/*
 * Adapts TagLayout's click callback to the VideoViewHolder, passing the tag index and its payload
 * object to onTagClicked unchanged.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.ui.TagLayout;

public final class TagClickListener implements TagLayout.ClickCallback {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoViewHolder holder;

    TagClickListener(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public final void onAction(int i, Object obj) {
        // Only when no patch handles the action does it reach the holder.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), obj}, this, patchRedirect, false, 99725).isSupported) {
            return;
        }
        this.holder.onTagClicked(i, obj);
    }
}
