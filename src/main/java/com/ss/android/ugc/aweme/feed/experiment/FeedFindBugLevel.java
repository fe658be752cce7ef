/*
 * Reads a bug-finding level once, when the class initializes, and exposes three threshold checks
 * on it. The value comes from a patch when one claims the call, and otherwise from a settings
 * lookup that is passed 1. It then stays fixed for the life of the process.
 */
package com.ss.android.ugc.aweme.feed.experiment;

import com.bytedance.ies.abmock.l;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FeedFindBugLevel {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 0: invalid, 1: low level, 2: middle level, 3: high level
    private static final int level;

    static {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 100850);
        int intValue;
        if (result.isSupported) {
            intValue = (Integer) result.result;
        } else {
            intValue = l.a().a(FeedFindBugSetting.class, "feed_find_bug_setting", 1);
        }
        level = intValue;
    }

    /**
     * With level 1 only isEnabled is true, level 2 also makes isMidLevel true, and level 3 or more
     * makes all three true; zero or negative makes all false.
     */
    public static boolean isHighLevel() {
        return level >= 3;
    }

    public static boolean isMidLevel() {
        return level >= 2;
    }

    public static boolean isEnabled() {
        return level > 0;
    }
}
