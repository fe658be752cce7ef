/*
 * Runnable that hides the given ForwardPopupLayout with its animation, unless a patch handles the
 * call.
 */
package com.ss.android.ugc.aweme.feed.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ForwardPopupTask implements Runnable {
    public static ChangeQuickRedirect changeRedirect;

    private final ForwardPopupLayout popupLayout;

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 104705).isSupported) {
            this.popupLayout.hideWithAnimation();
        }
    }

    ForwardPopupTask(ForwardPopupLayout forwardPopupLayout) {
        this.popupLayout = forwardPopupLayout;
    }
}
