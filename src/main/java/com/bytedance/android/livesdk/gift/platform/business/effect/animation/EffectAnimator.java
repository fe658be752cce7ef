/*
 * Builds paired fade-and-slide animations for a view. fadeSlideOut fades the view out while
 * lifting it 45dp up, and fadeSlideIn fades it in while moving it from 45dp below back to its
 * laid-out place. Each call returns a new AnimatorSet that has not been started, and its two 160
 * ms animators play together, so the caller must start it.
 */
package com.bytedance.android.livesdk.gift.platform.business.effect.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.bytedance.android.livesdk.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class EffectAnimator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static AnimatorSet fadeSlideOut(View view) {
        // When the PatchProxy result is supported, that result is cast and returned as the whole
        // set, and nothing below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 30839);
        if (proxy.isSupported) {
            return (AnimatorSet) proxy.result;
        }
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0f, 0.0f}).setDuration(160);
        // The end offset is negative, so the view moves up; dpToPx turns 45dp into pixels for the
        // view's screen density.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY", new float[]{0.0f, -DensityUtils.dpToPx(view.getContext(), 45.0f)}).setDuration(160);
        alphaAnimator.setInterpolator(new LinearInterpolator());
        // Any exception from building the cubic curve is swallowed, and the translation then keeps
        // the animator's default interpolator.
        try {
            translationAnimator.setInterpolator(PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1.0f));
        } catch (Exception ignored) {
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{alphaAnimator, translationAnimator});
        return animatorSet;
    }

    public static AnimatorSet fadeSlideIn(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 30840);
        if (proxy.isSupported) {
            return (AnimatorSet) proxy.result;
        }
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f, 1.0f}).setDuration(160);
        // Starts 45dp below the resting position and ends at a translation of zero.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY", new float[]{DensityUtils.dpToPx(view.getContext(), 45.0f), 0.0f}).setDuration(160);
        alphaAnimator.setInterpolator(new LinearInterpolator());
        try {
            // Differs from fadeSlideOut only in the curve's third control value, 0.2 instead of
            // 0.67.
            translationAnimator.setInterpolator(PathInterpolatorCompat.create(0.33f, 0.0f, 0.2f, 1.0f));
        } catch (Exception ignored) {
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{alphaAnimator, translationAnimator});
        return animatorSet;
    }
}
