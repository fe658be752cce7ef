package com.ss.android.ugc.aweme.profile.util;

import com.meituan.robust.ChangeQuickRedirect;

/** The profile's log helper; its callers inline the report and keep only the patch hook here. */
public final class ProfileLogUtils {
    public static ChangeQuickRedirect changeRedirect;

    private ProfileLogUtils() {
    }
}
