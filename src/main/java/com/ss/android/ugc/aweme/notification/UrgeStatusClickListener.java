/*
 * Re-fetches settings for the urge detail screen when a status view is clicked. The click is
 * reported to ClickAgent, then the activity's refreshSettings runs, unless the listener's redirect
 * hook reports isSupported.
 */
package com.ss.android.ugc.aweme.notification;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UrgeStatusClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final UrgeDetailActivity activity;

    UrgeStatusClickListener(UrgeDetailActivity urgeDetailActivity) {
        this.activity = urgeDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 145413).isSupported) {
            return;
        }
        ClickAgent.onClick(view);
        this.activity.refreshSettings();
    }
}
