/*
 * Sends a back-button click to the activity's goBack after reporting the click to ClickAgent. If
 * the redirect hook on patchRedirect reports isSupported first, both steps are skipped.
 */
package com.ss.android.ugc.aweme.notification;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GoBackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final NotificationDetailActivity activity;

    GoBackClickListener(NotificationDetailActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public final void onClick(View view) {
        if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 145336).isSupported) {
            return;
        }
        ClickAgent.onClick(view);
        this.activity.goBack();
    }
}
