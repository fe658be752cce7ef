/*
 * Fades a touched view to a set alpha while it is pressed and back to full opacity on release or
 * cancel, animating over a fixed duration. It then hands the event to an optional delegate, whose
 * answer decides whether the event is consumed.
 */
package com.ss.android.ugc.aweme.touch;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PressAlphaTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When the patch redirect reports a supported result, that value is returned, and neither
        // the fade nor the delegate runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, patchRedirect, false, 81273);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only down, up and cancel change alpha; moves and other actions leave any running fade
        // alone.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.animate().alpha(pressedAlpha).setDuration(duration).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.animate().alpha(1F).setDuration(duration).start();
                break;
        }
        // Returning false lets the view's own touch handling, such as click detection, still run
        // after this listener.
        return delegate != null && delegate.onTouch(v, event);
    }

    private final float pressedAlpha;
    private final long duration;
    public View.OnTouchListener delegate;

    public PressAlphaTouchListener(float pressedAlpha, long duration, View.OnTouchListener delegate) {
        this.pressedAlpha = pressedAlpha;
        this.duration = duration;
        // The passed delegate is used; it can also be set through the public field
        this.delegate = delegate;
    }

    public static ChangeQuickRedirect patchRedirect;
}
