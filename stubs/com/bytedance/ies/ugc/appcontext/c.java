/*
 * Stand-in for the app-context library com.bytedance.ies.ugc.appcontext (not served by the
 * registry): the library's obfuscated accessor of the top activity.
 */
package com.bytedance.ies.ugc.appcontext;

import android.app.Activity;

public final class c {
    private c() {
    }

    public static Activity j() {
        return ActivityStack.getTopActivity();
    }
}
