/*
 * ValueAnimator listener that copies each animated integer into the height of the holder's
 * heightAnimatedView and requests layout, so the view's height follows the animation frame by
 * frame.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final VideoViewHolder holder;

    HeightAnimatorUpdateListener(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (!PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 99709).isSupported) {
            VideoViewHolder videoViewHolder = this.holder;
            if (!PatchProxy.proxy(new Object[]{valueAnimator}, videoViewHolder, VideoViewHolder.changeQuickRedirect, false, 99947).isSupported) {
                // The animator must produce Integer values, as ValueAnimator.ofInt does; float
                // values throw ClassCastException. For example, an update of 120 sets the height
                // to 120 px.
                videoViewHolder.heightAnimatedView.getLayoutParams().height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                // Changing the layout params alone does not re-measure the view; requestLayout
                // makes the new height take effect.
                videoViewHolder.heightAnimatedView.requestLayout();
            }
        }
    }
}
