/*
 * Plays a press animation on a view when a touch goes down and a release animation when it goes up
 * or is cancelled, all through one shared listener instance. Before its own body runs, onTouch
 * asks two patch proxies in turn, first this class's and then ActivityUtils'. When a proxy reports
 * isSupported, onTouch returns that proxy's result instead.
 */
package com.ss.android.ugc.aweme.base.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AnimationTouchListener implements OnTouchListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared stateless instance; the private constructor keeps it the only one.
     */
    static final OnTouchListener INSTANCE = new AnimationTouchListener();

    private AnimationTouchListener() {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, event}, this, patchRedirect, false, 57394);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        PatchProxyResult animationResult = PatchProxy.proxy(new Object[]{v, event}, null, ActivityUtils.patchRedirect, true, 57409);
        if (animationResult.isSupported) {
            return (Boolean) animationResult.result;
        }
        Context context = v.getContext();
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            Animation animation = AnimationUtils.loadAnimation(context, 2130968592);
            // Fill-after holds the view at the animation's end state until the release animation
            // replaces it.
            animation.setFillAfter(true);
            v.startAnimation(animation);
            // Returning false leaves the event unconsumed, so the view's own touch and click
            // handling still run.
            return false;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            Animation animation = AnimationUtils.loadAnimation(context, 2130968593);
            animation.setFillAfter(true);
            v.startAnimation(animation);
        }
        return false;
    }
}
