/*
 * Reports the current on-screen top-left corner of a captured view as a Point for a
 * LocationSupplier consumer; it works like AnchorLocationSupplier but goes through a different
 * VideoViewHolder patch hook.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import android.graphics.Point;
import android.view.View;

import com.bytedance.ies.dmt.ui.base.LocationSupplier;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ScreenLocationSupplier implements LocationSupplier {
    public static ChangeQuickRedirect patchRedirect;
    private final View view;

    ScreenLocationSupplier(View view) {
        this.view = view;
    }

    @Override
    public final Object getLocation() {
        // If a patch handles the call, its result is returned unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 99716);
        if (result.isSupported) {
            return result.result;
        }
        View view = this.view;
        PatchProxyResult locationResult = PatchProxy.proxy(new Object[]{view}, null, VideoViewHolder.patchRedirect, true, 100031);
        if (locationResult.isSupported) {
            return (Point) locationResult.result;
        }
        // getLocationOnScreen writes x to index 0 and y to index 1, so a view at (0, 300) yields
        // Point(0, 300).
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        return new Point(iArr[0], iArr[1]);
    }
}
