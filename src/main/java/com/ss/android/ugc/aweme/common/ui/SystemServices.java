/*
 * Wraps Context.getSystemService so that code in this package can get a system service by its
 * name.
 */
package com.ss.android.ugc.aweme.common.ui;

import android.content.Context;

/** System service lookup for UiUtils. */
final class SystemServices {
    private SystemServices() {
    }

    static Object getSystemService(Context context, String name) {
        return context.getSystemService(name);
    }
}
