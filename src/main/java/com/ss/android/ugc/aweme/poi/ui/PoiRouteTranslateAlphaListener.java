/*
 * Forwards each update of a ValueAnimator to PoiRouteFragment.translateAndAlpha, passing the
 * translation range fixed at construction together with the animator itself. When the PatchProxy
 * check reports the call as supported, the fragment is not called for that update.
 */
package com.ss.android.ugc.aweme.poi.ui;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画更新时的监听器
 */
public final class PoiRouteTranslateAlphaListener implements ValueAnimator.AnimatorUpdateListener{

    public static ChangeQuickRedirect quickRedirect;

    private final PoiRouteFragment fragment;
    private final float translationRange;

    PoiRouteTranslateAlphaListener(PoiRouteFragment fragment, float translationRange) {
        this.fragment = fragment;
        this.translationRange = translationRange;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 152665).isSupported) {
            fragment.translateAndAlpha(translationRange, animation);
        }
    }
}
