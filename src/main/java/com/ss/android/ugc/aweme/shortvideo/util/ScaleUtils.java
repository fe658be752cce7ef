/*
 * Animates a view's X and Y scale back to 1 together around its centre, with linear timing and the
 * animator's default duration.
 */
package com.ss.android.ugc.aweme.shortvideo.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScaleUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void resetScale(View view, float updateNeededScale) {
        if (PatchProxy.proxy(new Object[]{view, 1.0f}, null, changeQuickRedirect, true, 182922).isSupported) {
            return;
        }
        // Puts the pivot at the centre so the view grows or shrinks about its middle; e.g. a
        // 200×100 view gets pivot (100, 50).
        view.setPivotX(view.getWidth() / 2.0f);
        view.setPivotY(view.getHeight() / 2.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY",
                view.getScaleY(), 1);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX",
                view.getScaleX(), 1);
        // No duration is set on the set or its animators, so the animator default applies.
        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.setInterpolator(new LinearInterpolator());
        // playTogether starts both axes at once, so the view returns to normal size uniformly.
        scaleSet.playTogether(new Animator[]{scaleXAnimator, scaleYAnimator});
        scaleSet.start();
    }
}
