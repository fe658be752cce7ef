/*
 * Forwards each touch event to AlphaAnimationHelper.handleTouch, together with a stored target
 * view and the pressed and released alpha values. The helper's return value becomes this
 * listener's answer.
 */
package com.ss.android.ugc.aweme.utils;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TouchAlphaListener implements View.OnTouchListener {

    private final float pressedAlpha;
    private final float releasedAlpha;
    /**
     * The target may differ from the view the listener is attached to; both views are passed on.
     */
    private final View target;

    /**
     * Package-private, so only code in this package can create one.
     */
    TouchAlphaListener(View target, float pressedAlpha, float releasedAlpha) {
        this.target = target;
        this.pressedAlpha = pressedAlpha;
        this.releasedAlpha = releasedAlpha;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, patchRedirect, false, 198499);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return AlphaAnimationHelper.handleTouch(target, pressedAlpha, releasedAlpha, v, event);
    }

    public static ChangeQuickRedirect patchRedirect;
}
