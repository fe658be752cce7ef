/*
 * Forwards clicks on the empty follow-feed item to the holder's FollowFeedEmptyListener, after
 * first reporting the click to ClickAgent.
 */
package com.ss.android.ugc.aweme.newfollow.vh;

import android.view.View;
import android.view.View.OnClickListener;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EmptyItemClickListener implements OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder's listener is read at click time, so a listener assigned after this object is
     * built still receives clicks.
     */
    private final FollowFeedEmptyItemViewHolder holder;

    public EmptyItemClickListener(FollowFeedEmptyItemViewHolder holder) {
        this.holder = holder;
    }

    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 144453).isSupported) {
            // ClickAgent sees every click that gets past the first PatchProxy check, even when the
            // holder has no listener set.
            ClickAgent.onClick(view);
            FollowFeedEmptyItemViewHolder viewHolder = this.holder;
            // The holder's click handling can be patched separately
            if (!PatchProxy.proxy(new Object[]{view}, viewHolder, FollowFeedEmptyItemViewHolder.changeQuickRedirect, false, 144461).isSupported && viewHolder.listener != null) {
                viewHolder.listener.onEmptyViewClick();
            }
        }
    }
}
