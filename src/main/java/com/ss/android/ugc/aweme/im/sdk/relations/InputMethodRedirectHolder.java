/*
 * Holds only the static patch redirect consulted by the input method lookup in
 * HideKeyboardOnClickListener.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import com.meituan.robust.ChangeQuickRedirect;

public final class InputMethodRedirectHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
}
