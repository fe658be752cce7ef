/*
 * Click listener for the QR code activity. On a click it reports the view to the APM click agent,
 * logs a share-click event tagged as entering from the QR code page, and opens the profile share
 * flow for the signed-in user using the activity's share parameters. Three patch hooks, one on the
 * listener and two on the activity, can each take over the call and skip every step after it.
 */
package com.ss.android.ugc.aweme.qrcode.v2;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.account.AccountUserServiceLocator;
import com.ss.android.ugc.aweme.app.event.EventMapBuilder;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.util.ProfileShareHelper;

public final class QRShareClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final QRCodeActivityV2 activity;

    QRShareClickListener(QRCodeActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 162151).isSupported) {
            return;
        }
        // The click is reported before the activity hooks run, so it is tracked even when a hook
        // takes over the share.
        ClickAgent.onClick(view);
        QRCodeActivityV2 hostActivity = this.activity;
        // Patch hooks of the activity's click handler and share action, which are inlined here
        if (!PatchProxy.proxy(new Object[]{view}, hostActivity, QRCodeActivityV2.patchRedirect, false, 162170).isSupported) {
            if (!PatchProxy.proxy(new Object[0], hostActivity, QRCodeActivityV2.patchRedirect, false, 162162).isSupported) {
                EventLogger.onEvent("click_share_person", EventMapBuilder.newBuilder().appendParam("enter_from", "qr_code").map);
                User curUser = AccountUserServiceLocator.get().getCurUser();
                // With no signed-in user the event has already been logged, but nothing is shared.
                if (curUser != null) {
                    ProfileShareHelper.shareProfile(hostActivity, curUser, null, hostActivity.shareParam, true);
                }
            }
        }
    }
}
