/*
 * Layout listener for the crop screen. On a layout change where the activity has no visible rect
 * yet, it reads the crop window's visible rect and hands it to the cover image as its display
 * window. Because the rect is stored on the activity, later layout changes leave it as it is. The
 * crop job later maps this same rect onto the bitmap.
 */
package com.ss.android.ugc.aweme.profile.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoverLayoutChangeListener implements View.OnLayoutChangeListener {
    public static ChangeQuickRedirect sRedirect;

    private final ProfileCoverCropActivity activity;

    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom), Integer.valueOf(oldLeft), Integer.valueOf(oldTop), Integer.valueOf(oldRight), Integer.valueOf(oldBottom)}, this, sRedirect, false, 158188).isSupported) {
            ProfileCoverCropActivity activity = this.activity;
            // Capture the crop window rect once, after the first layout pass
            if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom), Integer.valueOf(oldLeft), Integer.valueOf(oldTop), Integer.valueOf(oldRight), Integer.valueOf(oldBottom)}, activity, ProfileCoverCropActivity.sRedirect, false, 158222).isSupported
                    && activity.mVisibleRect == null) {
                // The rect is stored on the activity before being passed on, so once it is
                // non-null the null check above skips every later call.
                activity.mVisibleRect = activity.mCoverWindow.getVisibleRect();
                activity.mCoverImage.setDisplayWindowRect(activity.mVisibleRect);
            }
        }
    }

    CoverLayoutChangeListener(ProfileCoverCropActivity profileCoverCropActivity) {
        this.activity = profileCoverCropActivity;
    }
}
