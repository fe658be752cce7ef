/*
 * Background job that crops the cover image to the on-screen crop window, writes the result to a
 * cover file, and returns that file's absolute path, or null when the save fails. It reads the
 * activity's image view, source bitmap and visible rect at call time. When the visible rect is
 * still null, the whole source bitmap is saved uncropped. One PatchProxy check can replace the
 * entire result; a later one can replace just the cropped bitmap while saving still proceeds.
 */
package com.ss.android.ugc.aweme.profile.ui;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.bytedance.common.utility.BitmapUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.profile.ui.widget.PinchImageView;
import com.ss.android.ugc.aweme.profile.util.ProfileCoverFiles;

import java.io.File;
import java.util.concurrent.Callable;

public final class CoverCropCallable implements Callable {
    public static ChangeQuickRedirect sRedirect;

    private final ProfileCoverCropActivity activity;

    @Override
    public final Object call() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, sRedirect, false, 158189);
        if (result.isSupported) {
            return result.result;
        }
        ProfileCoverCropActivity activity = this.activity;
        PatchProxyResult activityResult = PatchProxy.proxy(new Object[0], activity, ProfileCoverCropActivity.sRedirect, false, 158221);
        if (activityResult.isSupported) {
            return (String) activityResult.result;
        }
        // The destination is obtained before cropping, and only its parent directory and file name
        // are handed to the save call.
        File file = ProfileCoverFiles.createCoverFile();
        PinchImageView coverImage = activity.mCoverImage;
        Bitmap bitmap = activity.mSourceBitmap;
        PatchProxyResult cropResult = PatchProxy.proxy(new Object[]{coverImage, bitmap}, activity, ProfileCoverCropActivity.sRedirect, false, 158212);
        if (cropResult.isSupported) {
            bitmap = (Bitmap) cropResult.result;
        } else {
            RectF imageRect = coverImage.getImageRect(null);
            if (activity.mVisibleRect != null) {
                // Map the visible window rect from view coordinates to bitmap pixels
                int x = (int) ((activity.mVisibleRect.left - imageRect.left) / imageRect.width() * bitmap.getWidth());
                int y = (int) ((activity.mVisibleRect.top - imageRect.top) / imageRect.height() * bitmap.getHeight());
                int width = (int) (activity.mVisibleRect.width() / imageRect.width() * bitmap.getWidth());
                int height = (int) (activity.mVisibleRect.height() / imageRect.height() * bitmap.getHeight());
                // Offsets are clamped first, then sizes are clamped so the window stays inside
                // the bitmap.
                if (x < 0) {
                    x = 0;
                }
                if (y < 0) {
                    y = 0;
                }
                // Example: with x at 0 and width at 1050 on a 1000-pixel bitmap, width shrinks to
                // 1000, which keeps x + width within createBitmap's bounds.
                if (x + width > bitmap.getWidth()) {
                    width = bitmap.getWidth() - x;
                }
                if (y + height > bitmap.getHeight()) {
                    height = bitmap.getHeight() - y;
                }
                bitmap = Bitmap.createBitmap(bitmap, x, y, width, height);
            }
        }
        if (BitmapUtils.saveBitmapToSD(bitmap, file.getParent(), file.getName())) {
            return file.getAbsolutePath();
        }
        return null;
    }

    CoverCropCallable(ProfileCoverCropActivity profileCoverCropActivity) {
        this.activity = profileCoverCropActivity;
    }
}
