/*
 * Drives a TextView's size from a running ValueAnimator. On each frame it reads the animated value
 * and applies it as the text size. PatchProxy checks on both the listener and the header layout
 * can take over the update.
 */
package com.ss.android.ugc.aweme.profile.ui.header;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.util.TypedValue;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TextSizeUpdateListener implements AnimatorUpdateListener {
    public static ChangeQuickRedirect changeRedirect;
    private final TextView textView;

    TextSizeUpdateListener(TextView textView) {
        this.textView = textView;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (!PatchProxy.proxy(new Object[]{valueAnimator}, this, changeRedirect, false, 159706).isSupported) {
            TextView target = this.textView;
            Object[] args = {target, valueAnimator};
            if (!PatchProxy.proxy(args, null, AbsMyCommonHeaderLayout.changeRedirect, true, 159771).isSupported) {
                // Animated value is the text size in dp
                target.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ((Float) valueAnimator.getAnimatedValue()).floatValue());
            }
        }
    }
}
