/*
 * Handles the allow button of the location guide dialog in the own-profile header. It requests the
 * location permission through LocationPermissionUtils from the header's activity and logs a legacy
 * position/allow_on event with the application context. The header layout and GuideSettings passed
 * in are handed on to the permission callback, which decides what follows the user's answer. This
 * listener only starts the request.
 */
package com.ss.android.ugc.aweme.profile.ui.header;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.location.LocationPermissionUtils;
import com.ss.android.ugc.aweme.main.GuideSettings;

public final class LocationAllowClickListener implements OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    private final AbsMyCommonHeaderLayout headerLayout;
    private final GuideSettings locationController;

    LocationAllowClickListener(AbsMyCommonHeaderLayout absMyCommonHeaderLayout, GuideSettings guideSettings) {
        this.headerLayout = absMyCommonHeaderLayout;
        this.locationController = guideSettings;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeRedirect, false, 159703).isSupported) {
            AbsMyCommonHeaderLayout absMyCommonHeaderLayout = this.headerLayout;
            GuideSettings guideSettings = this.locationController;
            if (!PatchProxy.proxy(new Object[]{guideSettings, dialogInterface, Integer.valueOf(i)}, absMyCommonHeaderLayout, AbsMyCommonHeaderLayout.changeRedirect, false, 159781).isSupported) {
                // The result goes to LocationPermissionCallback, which holds the same layout and
                // guide settings. That lets a denial clear the city and mark the guide handled.
                LocationPermissionUtils.requestPermission(absMyCommonHeaderLayout.getActivity(), new LocationPermissionCallback(absMyCommonHeaderLayout, guideSettings));
                // The event is sent as soon as the request is made, before the user answers the
                // permission prompt.
                EventLogger.sendLegacyEvent(AppContextManager.INSTANCE.getApplicationContext(), "position", "allow_on", null, 0);
            }
        }
    }
}
