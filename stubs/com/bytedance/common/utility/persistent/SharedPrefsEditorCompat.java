/*
 * Stand-in for the utility library com.bytedance.common.utility (not served by the registry):
 * applies an editor's changes in the background; a null editor is ignored.
 */
package com.bytedance.common.utility.persistent;

import android.content.SharedPreferences;

public final class SharedPrefsEditorCompat {
    private SharedPrefsEditorCompat() {
    }

    public static void apply(SharedPreferences.Editor editor) {
        if (editor != null) {
            editor.apply();
        }
    }
}
