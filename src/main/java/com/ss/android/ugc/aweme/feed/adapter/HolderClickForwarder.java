/*
 * Click listener that reports each click to ClickAgent and forwards the view to the video holder's
 * onViewClick. A patch for onClick replaces both steps.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HolderClickForwarder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final VideoViewHolder holder;

    HolderClickForwarder(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 99707).isSupported) {
            // The report happens first, so it is recorded even if the holder's handler throws.
            ClickAgent.onClick(view);
            this.holder.onViewClick(view);
        }
    }
}
