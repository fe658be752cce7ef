/*
 * Holds only the static patch hook field and declares no flags or methods.
 */
package com.ss.android.ugc.aweme.feed.guide;

import com.meituan.robust.ChangeQuickRedirect;

public final class GuideFlags {
    public static ChangeQuickRedirect patchRedirect;
}
