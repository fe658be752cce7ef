/*
 * Runnable that calls performDelayed(0L) on its FloatingCardController when run. It is the
 * zero-argument counterpart of the click path, which passes 200.
 */
package com.ss.android.ugc.aweme.feed.controller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DelayedRefreshRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FloatingCardController host;

    public DelayedRefreshRunnable(FloatingCardController host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // Returns before reaching the host when a patch has taken over run itself.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 100395).isSupported) {
            return;
        }
        FloatingCardController host = this.host;
        if (!PatchProxy.proxy(new Object[0], host, FloatingCardController.changeQuickRedirect, false, 100412).isSupported) {
            host.performDelayed(0L);
        }
    }
}
