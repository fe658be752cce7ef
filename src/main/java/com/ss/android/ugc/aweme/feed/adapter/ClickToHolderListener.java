/*
 * Click listener that reports the click to ClickAgent and then passes the clicked view to the
 * video holder's onViewClick; a patch for onClick skips both steps.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClickToHolderListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final VideoViewHolder holder;

    ClickToHolderListener(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 99708).isSupported) {
            // Reporting comes first, so the click is logged even if onViewClick throws.
            ClickAgent.onClick(view);
            this.holder.onViewClick(view);
        }
    }
}
