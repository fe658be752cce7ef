/*
 * Forwards a bubble popup's dismissal to the video holder's onAnalyseBubbleDismiss, unless a patch
 * for this method takes over. AnalyseBubbleCallable attaches it while building the bubble.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import com.bytedance.ies.dmt.ui.bubble.BubblePopup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BubbleDismissListener implements BubblePopup.OnDismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final VideoViewHolder holder;

    BubbleDismissListener(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    public final void onDismiss() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 99714).isSupported) {
            this.holder.onAnalyseBubbleDismiss();
        }
    }
}
