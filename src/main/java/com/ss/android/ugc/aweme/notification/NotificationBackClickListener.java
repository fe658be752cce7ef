/*
 * Closes the notification detail screen on a back click: the click is reported to ClickAgent, then
 * the activity is finished.
 */
package com.ss.android.ugc.aweme.notification;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NotificationBackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    private final NotificationDetailActivity activity;

    NotificationBackClickListener(NotificationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 145331).isSupported) {
            return;
        }
        ClickAgent.onClick(view);
        NotificationDetailActivity activity = this.activity;
        // The activity's own redirect hook is consulted with the clicked view. If it reports
        // isSupported, finish is skipped, but the click has already been recorded.
        if (!PatchProxy.proxy(new Object[]{view}, activity, NotificationDetailActivity.patchRedirect, false, 145367).isSupported) {
            activity.finish();
        }
    }
}
