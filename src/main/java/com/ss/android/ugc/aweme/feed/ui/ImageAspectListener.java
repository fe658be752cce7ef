package com.ss.android.ugc.aweme.feed.ui;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import javax.annotation.Nullable;

/**
 * Fresco controller listener that sets a view's width to match the final image's aspect ratio
 * while keeping the view's current layout height. Only onFinalImageSet acts; the other callbacks
 * are empty.
 */
public final class ImageAspectListener implements ControllerListener<ImageInfo> {
    public static ChangeQuickRedirect changeRedirect;
    private Context context;
    private View view;

    public final void onFailure(String id, Throwable throwable) {
    }

    public final void onIntermediateImageFailed(String id, Throwable throwable) {
    }

    public final void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
    }

    public final void onRelease(String id) {
    }

    public final void onSubmit(String id, Object callerContext) {
    }

    public ImageAspectListener(View view, Context context) {
        this.view = view;
        this.context = context;
    }

    public final void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
        // A null imageInfo leaves the view untouched.
        if (!PatchProxy.proxy(new Object[]{id, imageInfo, animatable}, this, changeRedirect, false, 104747).isSupported && imageInfo != null) {
            LayoutParams layoutParams = this.view.getLayoutParams();
            // Keep the view height and scale its width to the image's aspect ratio
            float height = ((float) layoutParams.height) / ((float) imageInfo.getHeight());
            int width = (int) (((float) imageInfo.getWidth()) * height);
            // Layout params are reapplied only when the width actually changes, which avoids a
            // needless layout request.
            if (width != layoutParams.width) {
                layoutParams.width = width;
                this.view.setLayoutParams(layoutParams);
            }
        }
    }
}
