/*
 * Runnable that animates the controller's cardView to alpha 1 and translationX 0 over a duration
 * fixed at construction, unless a patch claims the call on this runnable or on the controller.
 */
package com.ss.android.ugc.aweme.feed.controller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewFadeInRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FloatingCardController host;
    private final long durationMs;

    /**
     * Package-private, so only classes in this package can create it.
     */
    ViewFadeInRunnable(FloatingCardController host, long durationMs) {
        this.host = host;
        this.durationMs = durationMs;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 100399).isSupported) {
            return;
        }
        FloatingCardController host = this.host;
        long durationMs = this.durationMs;
        Long l = new Long(durationMs);
        if (!PatchProxy.proxy(new Object[]{l}, host, FloatingCardController.changeQuickRedirect, false, 100411).isSupported) {
            // cardView is read at run time, so the animation targets whatever view the host holds
            // at that moment.
            host.cardView.animate().alpha(1.0f).translationX(0f).setDuration(durationMs).start();
        }
    }
}
