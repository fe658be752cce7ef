/*
 * Supplies a view's outline as a rounded rectangle that covers the view's full bounds, with a
 * fixed corner radius in pixels.
 */
package com.ss.android.ugc.aweme.utils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final public class RoundRectOutlineProvider extends ViewOutlineProvider {

    public static ChangeQuickRedirect patchRedirect;
    private int radius;

    public RoundRectOutlineProvider(int radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        if (PatchProxy.proxy(new Object[]{view, outline}, this, patchRedirect, false, 199470).isSupported) {
            return;
        }
        // Width and height are read on each call, so a 200 by 100 view with radius 16 gets the
        // rectangle 0,0,200,100 with 16-pixel corners.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }

}
