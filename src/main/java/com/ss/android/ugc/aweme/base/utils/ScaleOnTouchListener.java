/*
 * Gives touch feedback by shrinking a view to 80 percent on press and animating it back to full
 * size on release or cancel. As in AnimationTouchListener, two patch proxies are asked first.
 * Otherwise onTouch returns false, so the view's own handling still sees every event.
 */
package com.ss.android.ugc.aweme.base.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ScaleOnTouchListener implements OnTouchListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared stateless instance; the private constructor keeps it the only one.
     */
    static final OnTouchListener INSTANCE = new ScaleOnTouchListener();

    private ScaleOnTouchListener() {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, event}, this, patchRedirect, false, 57393);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        PatchProxyResult scaleResult = PatchProxy.proxy(new Object[]{v, event}, null, ActivityUtils.patchRedirect, true, 57410);
        if (scaleResult.isSupported) {
            return (Boolean) scaleResult.result;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // 按下时缩小
            v.setScaleX(0.8f);
            // Set directly with no animation, so the shrink is instant while the restore below
            // takes 40 ms.
            v.setScaleY(0.8f);
            return false;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // 抬起或取消时恢复原大小
            v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(40L).start();
        }
        return false;
    }
}
