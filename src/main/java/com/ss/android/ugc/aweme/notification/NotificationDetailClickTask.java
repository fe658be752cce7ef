/*
 * Runnable that performs a click on the activity's clearButton, so queued code takes the same path
 * as a user tapping it.
 */
package com.ss.android.ugc.aweme.notification;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NotificationDetailClickTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    private final NotificationDetailActivity activity;

    NotificationDetailClickTask(NotificationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 145333).isSupported) {
            return;
        }
        NotificationDetailActivity activity = this.activity;
        // Skipped when the activity's own redirect hook reports isSupported.
        if (!PatchProxy.proxy(new Object[0], activity, NotificationDetailActivity.patchRedirect, false, 145370).isSupported) {
            activity.clearButton.performClick();
        }
    }
}
