/*
 * Runs linear alpha fades on a view. Each method snaps the view to a start alpha, then animates it
 * to an end alpha. fadeAlpha uses a fixed 200 ms duration, and fadeAlphaWithDuration takes the
 * duration from the caller.
 */
package com.ss.android.ugc.aweme.shortvideo.util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FadeUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void fadeAlpha(View view, float alpha, float alpha1) {
        if (PatchProxy.proxy(new Object[]{view, Float.valueOf(alpha), Float.valueOf(alpha1)}, null, changeQuickRedirect, true, 182919).isSupported) {
            return;
        }
        // Setting alpha first makes view.getAlpha() below return the start value, so the fade
        // begins there rather than at the previous alpha.
        view.setAlpha(alpha);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha",
                view.getAlpha(), alpha1);
        // Fixed 200 ms; use fadeAlphaWithDuration for any other length.
        objectAnimator.setDuration(200);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    public static void fadeAlphaWithDuration(View view, float alpha, float alpha1, long millis) {
        if (PatchProxy.proxy(new Object[]{view, Float.valueOf(alpha), Float.valueOf(alpha1), new Long(millis)}, null, changeQuickRedirect, true, 182918).isSupported) {
            return;
        }
        view.setAlpha(alpha);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view,
                "alpha", view.getAlpha(), alpha1);
        // millis goes straight to ObjectAnimator, which throws IllegalArgumentException on a
        // negative duration.
        objectAnimator.setDuration(millis);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }
}
