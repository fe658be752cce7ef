/*
 * Gives press feedback by scaling the view evenly on both axes: a down event animates to the
 * pressed scale, and up or cancel animates back to scale 1, each over the given duration. The
 * delegate, fixed at construction, decides whether the event is consumed.
 */
package com.ss.android.ugc.aweme.touch;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PressScaleTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A supported patch result replaces the whole method, skipping both the animation and the
        // delegate.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, patchRedirect, false, 81274);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Both axes share one animator so they stay in step; a release that comes
                // mid-animation starts from whatever scale was reached.
                v.animate().scaleX(pressedScale).scaleY(pressedScale).setDuration(duration).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.animate().scaleX(1F).scaleY(1F).setDuration(duration).start();
                break;
        }
        // Returns false unless a delegate is set and consumes the event.
        return delegate != null && delegate.onTouch(v, event);
    }

    private final float pressedScale;
    private final long duration;
    private final View.OnTouchListener delegate;

    /**
     * The pressedAlpha argument becomes the scale factor, so 0.9 shrinks the view to 90 percent of
     * its size while pressed.
     */
    public PressScaleTouchListener(float pressedAlpha, long duration, View.OnTouchListener delegate) {
        // The arguments are stored as given
        this.pressedScale = pressedAlpha;
        this.duration = duration;
        this.delegate = delegate;
    }

    public static ChangeQuickRedirect patchRedirect;

}
