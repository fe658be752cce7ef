/*
 * Receives the answer to the location permission request started from the header. A grant asks the
 * layout to update its location. A denial clears the user's city, passes the user to the layout's
 * profileUpdater and marks the guide settings handled.
 */
package com.ss.android.ugc.aweme.profile.ui.header;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.main.GuideSettings;
import com.ss.android.ugc.aweme.utils.permission.PermissionHelper;

public final class LocationPermissionCallback implements PermissionHelper.PermissionCallback {
    public static ChangeQuickRedirect changeRedirect;
    final GuideSettings guideSettings;
    final AbsMyCommonHeaderLayout layout;

    LocationPermissionCallback(AbsMyCommonHeaderLayout absMyCommonHeaderLayout, GuideSettings guideSettings) {
        this.layout = absMyCommonHeaderLayout;
        this.guideSettings = guideSettings;
    }

    public final void onPermissionGranted() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 159714).isSupported) {
            // The layout is passed true, and the guide settings are left untouched on this path.
            layout.updateLocation(true);
        }
    }

    public final void onPermissionDenied() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 159715).isSupported) {
            // Without permission the stored city is cleared
            if (layout.user != null) {
                layout.user.setCity("");
            }
            // This runs even when layout.user is null, in which case null is passed to the
            // updater.
            layout.profileUpdater.update(layout.user);
            this.guideSettings.setHandled(true);
        }
    }
}
