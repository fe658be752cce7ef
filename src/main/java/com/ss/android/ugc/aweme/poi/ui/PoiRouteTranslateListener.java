/*
 * Has the same forwarding shape as the translate-and-alpha listener, but each animation update
 * goes to PoiRouteFragment.translate with the stored translation range and the animator. When the
 * PatchProxy check reports the call as supported, the fragment is skipped for that update.
 */
package com.ss.android.ugc.aweme.poi.ui;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiRouteTranslateListener implements ValueAnimator.AnimatorUpdateListener {

    public static ChangeQuickRedirect quickRedirect;

    private final PoiRouteFragment fragment;
    private final float translationRange;

    PoiRouteTranslateListener(PoiRouteFragment fragment, float translationRange) {
        this.fragment = fragment;
        this.translationRange = translationRange;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 152664).isSupported) {
            fragment.translate(translationRange, animation);
        }
    }
}
