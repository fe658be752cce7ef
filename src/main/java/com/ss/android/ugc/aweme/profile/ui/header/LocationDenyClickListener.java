/*
 * Handles the deny button of the location guide dialog by marking the GuideSettings as handled and
 * logging a legacy position/allow_off event; no permission is requested.
 */
package com.ss.android.ugc.aweme.profile.ui.header;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.main.GuideSettings;

public final class LocationDenyClickListener implements OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    private final GuideSettings locationController;

    LocationDenyClickListener(GuideSettings guideSettings) {
        this.locationController = guideSettings;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeRedirect, false, 159704).isSupported) {
            GuideSettings guideSettings = this.locationController;
            // This second check has no target object and is flagged static, since the handling
            // needs only the guide settings and not a header layout.
            if (!PatchProxy.proxy(new Object[]{guideSettings, dialogInterface, Integer.valueOf(i)}, null, AbsMyCommonHeaderLayout.changeRedirect, true, 159777).isSupported) {
                // This is the same call that LocationPermissionCallback makes after the permission
                // is denied.
                guideSettings.setHandled(true);
                EventLogger.sendLegacyEvent(AppContextManager.INSTANCE.getApplicationContext(), "position", "allow_off", null, 0);
            }
        }
    }
}
