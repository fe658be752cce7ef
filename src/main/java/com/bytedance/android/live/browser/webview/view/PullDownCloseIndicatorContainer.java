/*
 * Touch area that makes a ForceInterceptConstraintLayout parent take over touch events while it is
 * pressed or dragged, and releases that takeover when the gesture ends. It consumes DOWN, MOVE, UP
 * and CANCEL itself and hands other actions to FrameLayout.
 */
package com.bytedance.android.live.browser.webview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PullDownCloseIndicatorContainer extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Parent cached on first touch. It stays null when the direct parent is another type; the
     * events are then still consumed, but no flag is set.
     */
    private ForceInterceptConstraintLayout interceptLayout;

    public PullDownCloseIndicatorContainer(Context context) {
        super(context);
    }

    public PullDownCloseIndicatorContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public PullDownCloseIndicatorContainer(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, patchRedirect, false, 6582);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        int action = motionEvent.getAction();
        // The parent is checked on each event until it is cached, so a container placed under the
        // intercept layout after an earlier touch still picks it up.
        if (this.interceptLayout == null && (getParent() instanceof ForceInterceptConstraintLayout)) {
            this.interceptLayout = (ForceInterceptConstraintLayout) getParent();
        }
        // Actions 1 and 3 are MotionEvent.ACTION_UP and ACTION_CANCEL. Here forced interception is
        // switched off and the event is consumed.
        if (action == 1 || action == 3) {
            ForceInterceptConstraintLayout forceInterceptConstraintLayout = this.interceptLayout;
            if (forceInterceptConstraintLayout != null) {
                forceInterceptConstraintLayout.setForceInterceptTouchEvent(false);
            }
            return true;
        }
        // getAction keeps pointer index bits, so secondary-pointer actions, and anything other
        // than DOWN (0) or MOVE (2), fall through to the default handling.
        if (action != 0 && action != 2) {
            return super.onTouchEvent(motionEvent);
        }
        ForceInterceptConstraintLayout forceInterceptConstraintLayout = this.interceptLayout;
        if (forceInterceptConstraintLayout != null) {
            forceInterceptConstraintLayout.setForceInterceptTouchEvent(true);
        }
        // Returning true for DOWN makes this view the target for the rest of the gesture, which is
        // how its later MOVE and UP events reach this method.
        return true;
    }
}
