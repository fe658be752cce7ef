/*
 * Shows a tip bubble anchored to a view, using the popup held by the VideoViewHolder. A run clears
 * the holder's pending bubble, then builds the popup if the holder has none yet: it gets the given
 * title, a 5000 ms duration, a 2 dp vertical offset and a TipBubbleDismissListener that carries
 * the timestamp and position. An AnchorLocationSupplier for the view is attached, and the popup is
 * shown at the anchor.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import android.app.Activity;
import android.view.View;

import com.bytedance.common.utility.UIUtils;
import com.bytedance.ies.dmt.ui.bubble.BubblePopup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BubbleShowRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoViewHolder holder;
    private final String title;
    private final long timestamp;
    private final int position;
    private final View anchor;

    BubbleShowRunnable(VideoViewHolder videoViewHolder, String title, long timestamp, int position, View view) {
        this.holder = videoViewHolder;
        this.title = title;
        this.timestamp = timestamp;
        this.position = position;
        this.anchor = view;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 99718).isSupported) {
            return;
        }
        VideoViewHolder videoViewHolder = this.holder;
        String title = this.title;
        long timestamp = this.timestamp;
        int position = this.position;
        View view = this.anchor;
        Long l = new Long(timestamp);
        // The timestamp is boxed so it fits the argument array; a holder-side patch can take over
        // the whole show.
        if (PatchProxy.proxy(new Object[]{title, l, Integer.valueOf(position), view}, videoViewHolder, VideoViewHolder.patchRedirect, false, 99854).isSupported) {
            return;
        }
        // The holder's pendingBubble reference is cleared before showing, whether or not a popup
        // already exists.
        videoViewHolder.pendingBubble = null;
        // The popup is built once and reused for later shows
        if (videoViewHolder.bubblePopup == null) {
            // Title, timestamp, position and anchor are fixed when the popup is built, so a reused
            // popup keeps the values from its first build rather than this run's.
            videoViewHolder.bubblePopup = new BubblePopup.Builder((Activity) videoViewHolder.context).setText(title).setDuration(5000L).setOutsideTouchable(false).setDismissOnClick(false).setVerticalOffset((int) UIUtils.dip2Px(videoViewHolder.context, 2.0f)).setOnDismissListener(new TipBubbleDismissListener(videoViewHolder, timestamp, position)).build();
            videoViewHolder.bubblePopup.setLocationSupplier(new AnchorLocationSupplier(view));
        }
        // Each run shows the popup against this run's anchor view, even when the popup was built
        // by an earlier run.
        videoViewHolder.bubblePopup.show(view, 3, true);
    }
}
