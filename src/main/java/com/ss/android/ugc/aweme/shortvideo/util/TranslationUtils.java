/*
 * Helpers for sliding a view horizontally. getHiddenOffsetX computes a translationX that moves a
 * view fully past the left screen edge. animateTranslationX animates translationX linearly between
 * two given values.
 */
package com.ss.android.ugc.aweme.shortvideo.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TranslationUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int getHiddenOffsetX(Context context, View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, view}, null, changeQuickRedirect, true, 182925);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Returns minus (screen x + width); e.g. a view at screen x 40 with width 200 gives -240,
        // which puts its right edge at x 0 if it currently has no translation.
        int[] localLocation = new int[2];
        view.getLocationOnScreen(localLocation);
        return -(localLocation[0] + view.getWidth());
    }

    public static void animateTranslationX(View view, float translationX, float translationX1, long duration) {
        if (PatchProxy.proxy(new Object[]{view, Float.valueOf(translationX), Float.valueOf(translationX1), new Long(duration)}, null, changeQuickRedirect, true, 182926).isSupported) {
            return;
        }
        // Starts from the given value rather than the view's current translation, so the view
        // jumps to translationX before moving.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationX",
                translationX, translationX1);
        translationAnimator.setDuration(duration);
        translationAnimator.setInterpolator(new LinearInterpolator());
        translationAnimator.start();
    }
}
