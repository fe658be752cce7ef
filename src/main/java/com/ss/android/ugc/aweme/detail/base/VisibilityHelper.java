/*
 * Hides the given view by setting it to GONE, unless a Robust patch takes the call first.
 */
package com.ss.android.ugc.aweme.detail.base;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class VisibilityHelper {
    public static ChangeQuickRedirect quickRedirect;

    public static void hideView(View view, final Aweme aweme) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.proxy(new Object[]{view, aweme}, null, changeQuickRedirect, true, 81508).isSupported) {
            return;
        }
        // GONE also frees the view's layout space; a null view throws NullPointerException.
        view.setVisibility(View.GONE);
    }
}
