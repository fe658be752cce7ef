/*
 * Reloads the notification detail fragment when a status view is clicked. The click goes to
 * ClickAgent, then fragment.onRefresh runs, unless the listener's redirect hook reports
 * isSupported first.
 */
package com.ss.android.ugc.aweme.notification;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NotificationStatusClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final NotificationDetailFragment fragment;

    NotificationStatusClickListener(NotificationDetailFragment notificationDetailFragment) {
        this.fragment = notificationDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 145391).isSupported) {
            return;
        }
        ClickAgent.onClick(view);
        this.fragment.onRefresh();
    }
}
