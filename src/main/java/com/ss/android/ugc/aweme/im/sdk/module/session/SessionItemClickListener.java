/*
 * Click listener for a session row. It records the click through ClickAgent and then passes the
 * row's action handler and the clicked view to the holder's onItemClick. When a PatchProxy
 * redirect reports the call as supported, both steps are skipped.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.im.sdk.module.session.newstyle.handler.GroupCreateClickHandler;

public final class SessionItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupCreateClickHandler actionHandler;
    private final SessionListViewHolder holder;

    SessionItemClickListener(SessionListViewHolder sessionListViewHolder, GroupCreateClickHandler groupCreateClickHandler) {
        this.holder = sessionListViewHolder;
        this.actionHandler = groupCreateClickHandler;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 122217).isSupported) {
            // Records the click before delegating, so the click is logged even if the holder's
            // handling throws.
            ClickAgent.onClick(view);
            this.holder.onItemClick(this.actionHandler, view);
        }
    }
}
