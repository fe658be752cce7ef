/*
 * Dims a pressed view and restores it on release, as one shared touch listener that
 * Face2FaceBaseViewHolder.bind attaches to each row. It returns false so the touch still reaches
 * the view's own click handling.
 */
package com.ss.android.ugc.aweme.face2face.ui.viewholder;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FadeTouchListener implements View.OnTouchListener {
    
    public static ChangeQuickRedirect patchRedirect;

    /**
     * A single stateless instance shared by every row; the private constructor keeps it the only
     * one.
     */
    static final View.OnTouchListener instance = new FadeTouchListener();

    private FadeTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ChangeQuickRedirect redirect = patchRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, event}, this, redirect, false, 95227);
        Object result;
        if (proxyResult.isSupported) {
            result = proxyResult.result;
        } else {
            // The second patch check uses the base holder's static redirect with a null target, so
            // a patch there can replace the fade logic for every row.
            PatchProxyResult staticResult = PatchProxy.proxy(new Object[]{view, event}, null, Face2FaceBaseViewHolder.patchRedirect, true, 95228);
            if (!staticResult.isSupported) {
                // Dim the view while it is pressed
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // ACTION_DOWN fades to 75% opacity over 100 ms. UP and CANCEL both restore
                    // full opacity, so a gesture cancelled by scrolling does not leave the row
                    // dimmed. Other actions such as MOVE leave alpha as it is.
                    view.animate().alpha(0.75f).setDuration(100L).start();
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    view.animate().alpha(1.0f).setDuration(100L).start();
                }
                // Returning false does not consume the event, so the OnClickListener on the same
                // view still fires.
                return false;
            }
            result = staticResult.result;
        }
        return (Boolean) result;
    }
}
