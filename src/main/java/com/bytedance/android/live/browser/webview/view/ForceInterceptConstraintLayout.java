/*
 * Lets other code make this layout take over a gesture from its children. While the flag set
 * through setForceInterceptTouchEvent is true, every event except ACTION_DOWN is intercepted. The
 * rest of the gesture then goes to this layout's own onTouchEvent, which clears the flag again on
 * ACTION_UP or ACTION_CANCEL.
 */
package com.bytedance.android.live.browser.webview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ForceInterceptConstraintLayout extends ConstraintLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Read on each intercept check; PullDownCloseIndicatorContainer sets it from its own touch
     * handling.
     */
    private boolean forceIntercept;

    public ForceInterceptConstraintLayout(Context context) {
        super(context);
    }

    public ForceInterceptConstraintLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ForceInterceptConstraintLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, patchRedirect, false, 6580);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean intercept = false;
        // ACTION_DOWN is not intercepted here, so a child can still become the touch target at the
        // start of a gesture. Forced interception applies only to the events that follow.
        if (this.forceIntercept && motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            intercept = true;
        }
        if (intercept) {
            return true;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, patchRedirect, false, 6581);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Clearing on UP and CANCEL ends the forced interception with the gesture, so the next
        // gesture starts unintercepted unless the flag is set again.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            setForceInterceptTouchEvent(false);
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Takes effect from the next event checked by onInterceptTouchEvent; it does not change an
     * event already dispatched.
     */
    public void setForceInterceptTouchEvent(boolean forceIntercept) {
        this.forceIntercept = forceIntercept;
    }
}
