package com.ss.android.ugc.aweme.lancet;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.app.ProfileRouter;

import java.util.List;

public final class ProfileSchemeHandler {

    public static void handleProfileUri(String scheme) {
        if (!PatchProxy.proxy(new Object[]{scheme}, null, patchRedirect, true, 128682).isSupported) {
            if (!TextUtils.isEmpty(scheme)) {
                if (scheme.startsWith("aweme://user/profile/")) {
                    Uri uri = Uri.parse(scheme);
                    List segments = uri.getPathSegments();
                    if (segments != null && segments.size() >= 2) {
                        String userId = (String) segments.get(1);
                        // A supported patch result ends the call without opening the profile.
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{userId, uri, (byte) 0}, null, ProfileRouter.patchRedirect, true, 53545);
                        if (result.isSupported) {
                            return;
                        }
                        ProfileRouter.Companion.openProfile(userId, uri, false);
                    }
                }

            }
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
