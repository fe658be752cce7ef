/*
 * Wraps RecyclerView so that, once it receives touch events, its ancestors are asked not to take
 * the gesture from it. The list then keeps scrolling even inside a scrollable parent. All other
 * behaviour comes unchanged from RecyclerView.
 */
package com.bytedance.android.livesdk.chatroom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class InterceptTouchRecyclerView extends RecyclerView {

    public static ChangeQuickRedirect changeQuickRedirect;

    public InterceptTouchRecyclerView(Context context) {
        super(context);
    }

    public InterceptTouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the patch proxy reports the call as supported, its result replaces the whole method
        // body, and the request below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {ev}, this, changeQuickRedirect, false, 23140);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // keep the parent from intercepting touches meant for this list
        if (getParent() instanceof ViewGroup) {
            // This runs on every event because ancestors clear the flag when a new gesture starts.
            // A parent can therefore still intercept the first ACTION_DOWN, but not the moves that
            // follow.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
