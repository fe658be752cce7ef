/*
 * Supplies a bubble popup with the current on-screen position of one anchor view, as a Point
 * holding the view's top-left corner in screen pixels; BubbleShowRunnable attaches it to the popup
 * it builds.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import android.graphics.Point;
import android.view.View;

import com.bytedance.ies.dmt.ui.base.LocationSupplier;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AnchorLocationSupplier implements LocationSupplier {
    public static ChangeQuickRedirect patchRedirect;
    private final View anchor;

    AnchorLocationSupplier(View view) {
        this.anchor = view;
    }

    @Override
    public final Object getLocation(){
        // When an installed Robust patch reports isSupported, its result is returned as is and the
        // lookup below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 99720);
        if (result.isSupported) {
            return result.result;
        }
        View view = this.anchor;
        // A second patch hook, tied to VideoViewHolder, may supply the Point instead; otherwise
        // getLocationOnScreen fills x then y, so {120, 840} becomes Point(120, 840).
        PatchProxyResult locationResult = PatchProxy.proxy(new Object[]{view}, null, VideoViewHolder.patchRedirect, true, 99870);
        if (locationResult.isSupported) {
            return (Point) locationResult.result;
        }
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        return new Point(iArr[0], iArr[1]);
    }
}
