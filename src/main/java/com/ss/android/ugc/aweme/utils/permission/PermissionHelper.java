package com.ss.android.ugc.aweme.utils.permission;

/** The answer to a runtime permission request, as a grant or a denial. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
