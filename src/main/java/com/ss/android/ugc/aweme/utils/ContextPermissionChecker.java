package com.ss.android.ugc.aweme.utils;

import android.content.Context;
import android.view.View;

/**
 * The device check behind CompatUtils.isSupportedDevice: its callers (item decorations) swap the
 * start and end spacing on it, so it answers whether the context lays out right to left.
 */
final class ContextPermissionChecker {
    private ContextPermissionChecker() {
    }

    static boolean check(Context context) {
        return context != null
                && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
