package com.ss.android.ugc.aweme.feed.ui;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.graphics.drawable.GradientDrawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Animator update listener that paints each animated value as the fill color of a
 * VideoLiveButtonView's background drawable. The view's handler body runs inline here, behind its
 * own patch check.
 */
public final class LiveButtonColorListener implements AnimatorUpdateListener {
    public static ChangeQuickRedirect changeRedirect;

    private final VideoLiveButtonView liveButton;

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (!PatchProxy.proxy(new Object[]{valueAnimator}, this, changeRedirect, false, 105579).isSupported) {
            VideoLiveButtonView videoLiveButtonView = this.liveButton;
            if (!PatchProxy.proxy(new Object[]{valueAnimator}, videoLiveButtonView, VideoLiveButtonView.changeRedirect, false, 105584).isSupported) {
                // The animated value is cast to Integer and used as an ARGB color, so the animator
                // must produce Integer values.
                int intValue = (Integer) valueAnimator.getAnimatedValue();
                // The update is skipped when there is no background view or its background is not
                // a GradientDrawable.
                if (videoLiveButtonView.backgroundView != null && (videoLiveButtonView.backgroundView.getBackground() instanceof GradientDrawable)) {
                    ((GradientDrawable) videoLiveButtonView.backgroundView.getBackground()).setColor(intValue);
                }
            }
        }
    }

    LiveButtonColorListener(VideoLiveButtonView videoLiveButtonView) {
        this.liveButton = videoLiveButtonView;
    }
}
