/*
 * Holds only the static redirect field and has no behaviour of its own.
 */
package com.ss.android.ugc.aweme.notification;

import com.meituan.robust.ChangeQuickRedirect;

public final class UrgeDetailActivity$6 {
    public static ChangeQuickRedirect patchRedirect;
}
