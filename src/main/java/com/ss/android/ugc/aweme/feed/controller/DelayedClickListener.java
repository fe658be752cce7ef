/*
 * Click listener that reports the click to ClickAgent and then calls performDelayed(200L) on its
 * FloatingCardController. PatchProxy is checked first for this listener and then for the
 * controller, and a supported result at either check skips everything after it.
 */
package com.ss.android.ugc.aweme.feed.controller;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DelayedClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FloatingCardController host;

    public DelayedClickListener(FloatingCardController host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 100397).isSupported) {
            return;
        }
        ClickAgent.onClick(view);
        FloatingCardController host = this.host;
        // The check runs against the host's proxy, so a patch on FloatingCardController can
        // replace the performDelayed call without touching this listener.
        if (!PatchProxy.proxy(new Object[]{view}, host, FloatingCardController.changeQuickRedirect, false, 100400).isSupported) {
            host.performDelayed(200L);
        }
    }
}
