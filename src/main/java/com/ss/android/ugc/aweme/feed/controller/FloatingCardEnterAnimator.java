/*
 * Runnable that animates the controller's VideoFloatingCard back to translationX 0 and full alpha
 * over a duration fixed at construction. The call passes through three nested PatchProxy checks,
 * for this runnable, the controller and the card, and any supported check stops the animation from
 * being built. The start and end actions are VideoFloatingCard's own AnimationStartAction and
 * AnimationEndAction, each built with a null argument.
 */
package com.ss.android.ugc.aweme.feed.controller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.ui.VideoFloatingCard;

// Slides the floating card back into place and fades it in
public final class FloatingCardEnterAnimator implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FloatingCardController host;
    private final long durationMs;

    public FloatingCardEnterAnimator(FloatingCardController host, long durationMs) {
        this.host = host;
        this.durationMs = durationMs;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 100398).isSupported) {
            return;
        }
        FloatingCardController host = this.host;
        long durationMs = this.durationMs;
        // The duration is boxed because proxy arguments travel as an Object array.
        Long l = new Long(durationMs);
        if (!PatchProxy.proxy(new Object[]{l}, host, FloatingCardController.changeQuickRedirect, false, 100401).isSupported) {
            // floatingCard is read when this runs, not at construction, so the host must have it
            // set by then or animate() throws a NullPointerException.
            VideoFloatingCard videoFloatingCard = host.floatingCard;
            if (!PatchProxy.proxy(new Object[]{new Long(durationMs)}, videoFloatingCard, VideoFloatingCard.changeQuickRedirect, false, 105551).isSupported) {
                if (!PatchProxy.proxy(new Object[]{new Long(durationMs), null, null}, videoFloatingCard, VideoFloatingCard.changeQuickRedirect, false, 105557).isSupported) {
                    // Targets are absolute, so the card returns to its laid-out place from
                    // wherever an earlier animation left it; from translationX 300 and alpha 0 it
                    // moves and fades in together over durationMs.
                    videoFloatingCard.animate().translationX(0.0F).alpha(1.0F)
                            .withStartAction((Runnable) new VideoFloatingCard.AnimationStartAction(null)).setDuration(durationMs)
                            .withEndAction((Runnable) new VideoFloatingCard.AnimationEndAction(null)).start();
                }
            }
        }
    }
}
