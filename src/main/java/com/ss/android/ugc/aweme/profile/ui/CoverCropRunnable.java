/*
 * Runnable that tells the crop activity's cover window to refresh itself. It runs that refresh
 * only when neither PatchProxy check claims the call, and it holds the activity so it can be
 * posted and run later.
 */
package com.ss.android.ugc.aweme.profile.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoverCropRunnable implements Runnable {
    public static ChangeQuickRedirect sRedirect;

    private final ProfileCoverCropActivity activity;

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, sRedirect, false, 158187).isSupported) {
            ProfileCoverCropActivity activity = this.activity;
            if (!PatchProxy.proxy(new Object[0], activity, ProfileCoverCropActivity.sRedirect, false, 158203).isSupported) {
                activity.mCoverWindow.refreshWindow();
            }
        }
    }

    CoverCropRunnable(ProfileCoverCropActivity profileCoverCropActivity) {
        this.activity = profileCoverCropActivity;
    }
}
