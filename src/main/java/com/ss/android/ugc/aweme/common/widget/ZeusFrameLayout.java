/*
 * A FrameLayout with an interruptAll flag, set through setInterruptAll or directly because the
 * field is public. While the flag is set, the layout intercepts every touch event so its children
 * stop receiving the gesture; with the flag off, interception is left to FrameLayout.
 */
package com.ss.android.ugc.aweme.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ZeusFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect quickRedirect;
    public boolean interruptAll;

    public ZeusFrameLayout(Context context) {
        super(context);
    }

    public ZeusFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ZeusFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean intercepted = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 78338);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // With interruptAll set, the superclass check is skipped and true is returned; otherwise
        // the result is exactly what FrameLayout decides.
        if (!this.interruptAll) {
            intercepted = super.onInterceptTouchEvent(motionEvent);
        }
        return this.interruptAll || intercepted;
    }

    public void setInterruptAll(boolean interruptAll) {
        this.interruptAll = interruptAll;
    }
}
