/*
 * Click listener tied to one FloatingCardInfo captured at construction. On click it reports the
 * view to ClickAgent and hands that same info to the controller's onCardClick. The listener and
 * the controller call each pass through PatchProxy first, and a supported result skips the
 * remaining work.
 */
package com.ss.android.ugc.aweme.feed.controller;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.model.FloatingCardInfo;

// Forwards a click on the floating card to the controller
public final class FloatingCardClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FloatingCardController host;
    /**
     * Final and fixed per listener, so showing different card info needs a new listener; the
     * clicked view itself is never handed to onCardClick.
     */
    private final FloatingCardInfo cardInfo;

    public FloatingCardClickListener(FloatingCardController host, FloatingCardInfo newInfo) {
        this.host = host;
        cardInfo = newInfo;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 100394).isSupported) {
            return;
        }
        ClickAgent.onClick(view);
        FloatingCardController host = this.host;
        FloatingCardInfo cardInfo = this.cardInfo;
        if (!PatchProxy.proxy(new Object[]{cardInfo, view}, host, FloatingCardController.changeQuickRedirect, false, 100413).isSupported) {
            host.onCardClick(cardInfo);
        }
    }
}
