/*
 * Sets a view's background from resources and chooses by API level: on API 21 and above it uses
 * the given drawable, below that it prepares the view through the hint helper and applies a plain
 * color. setDefaultBackground applies this choice to a fixed drawable and color pair.
 */
package com.ss.android.ugc.aweme.ui.background;

import android.os.Build;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.notification.hint.HintViewUtils;

public final class BackgroundUtils {
    public static ChangeQuickRedirect patchRedirect;

    public static void setDefaultBackground(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, 79903).isSupported) {
            return;
        }
        setBackgroundCompat(view, R.drawable.an_, R.color.fr);
    }

    /**
     * Both branches read resources through the view itself, so the view must not be null on either
     * path.
     */
    public static void setBackgroundCompat(View view, int drawableRes, int colorRes) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(drawableRes), Integer.valueOf(colorRes)}, null, patchRedirect, true, 79904).isSupported) {
            return;
        }
        // Below API 21 a plain color is used instead of the drawable
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            HintViewUtils.prepareBackground(view);
            view.setBackgroundColor(view.getResources().getColor(colorRes));
            return;
        }
        // Only reached on API 21 and above, where View.setBackground, added in API 16, is always
        // present.
        view.setBackground(view.getResources().getDrawable(drawableRes));
    }
}
