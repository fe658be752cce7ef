package com.ss.android.ugc.aweme.utils;

import android.view.MotionEvent;
import android.view.View;

/** Touch fading for TouchAlphaListener. */
final class AlphaAnimationHelper {
    private AlphaAnimationHelper() {
    }

    /**
     * A press fades the target to pressedAlpha, a release or cancel brings it back to
     * releasedAlpha. The event is never consumed, so the touched view still gets its click.
     */
    static boolean handleTouch(View target, float pressedAlpha, float releasedAlpha, View touched, MotionEvent event) {
        if (target == null || event == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                target.setAlpha(pressedAlpha);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                target.setAlpha(releasedAlpha);
                break;
            default:
                break;
        }
        return false;
    }
}
