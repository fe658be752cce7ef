/*
 * Click listener for a session list row that reports each tap to the click agent and then hands
 * it, together with the stored group-create handler, to the row's view holder.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.im.sdk.module.session.newstyle.handler.GroupCreateClickHandler;

public final class SessionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SessionListViewHolder holder;
    private final GroupCreateClickHandler callback;

    SessionClickListener(SessionListViewHolder holder, GroupCreateClickHandler callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 122219).isSupported) {
            return;
        }
        ClickAgent.onClick(v);
        // Runs after the click agent, so the agent sees every click that no patch takes over.
        this.holder.onSessionClick(this.callback, v);
    }
}
