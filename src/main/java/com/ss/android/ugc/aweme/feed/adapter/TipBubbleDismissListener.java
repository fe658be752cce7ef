/*
 * Passes a bubble popup's dismiss event to VideoViewHolder.onBubbleDismissed, with the timestamp
 * and position captured when BubbleShowRunnable built the popup.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import com.bytedance.ies.dmt.ui.bubble.BubblePopup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TipBubbleDismissListener implements BubblePopup.OnDismissListener {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoViewHolder holder;
    private final long timestamp;
    private final int position;

    TipBubbleDismissListener(VideoViewHolder videoViewHolder, long timestamp, int position) {
        this.holder = videoViewHolder;
        this.timestamp = timestamp;
        this.position = position;
    }

    @Override
    public final void onDismiss() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 99719).isSupported) {
            return;
        }
        // The values are fixed at construction, so every dismissal of a reused popup reports the
        // same timestamp and position.
        this.holder.onBubbleDismissed(this.timestamp, this.position);
    }
}
