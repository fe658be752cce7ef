/*
 * Click listener with the same flow as the card listener. It keeps one FloatingCardInfo, reports
 * each click to ClickAgent and calls onCardClick with that info. Its proxy ids differ from the
 * card listener's, so the two can be patched separately.
 */
package com.ss.android.ugc.aweme.feed.controller;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.model.FloatingCardInfo;

public final class FloatingCardDetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FloatingCardController host;
    private final FloatingCardInfo cardInfo;

    public FloatingCardDetailClickListener(FloatingCardController host, FloatingCardInfo cardInfo) {
        this.host = host;
        this.cardInfo = cardInfo;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 100396).isSupported) {
            return;
        }
        ClickAgent.onClick(view);
        FloatingCardController host = this.host;
        FloatingCardInfo cardInfo = this.cardInfo;
        // The view is included in the proxy arguments for a patch to use, but onCardClick receives
        // only the card info.
        if (!PatchProxy.proxy(new Object[]{cardInfo, view}, host, FloatingCardController.changeQuickRedirect, false, 100409).isSupported) {
            host.onCardClick(cardInfo);
        }
    }
}
