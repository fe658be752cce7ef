/*
 * Declares two group values and caches, once when the interface initializes, whether the looked-up
 * group turns the refresh on.
 */
package com.ss.android.ugc.aweme.feed.experiment;

import com.bytedance.ies.abmock.b;
import com.bytedance.ies.abmock.annotations.ABKey;
import com.bytedance.ies.abmock.annotations.Group;

@ABKey(a = "hot_boot_feed_refresh_enbale")
public interface HotBootFeedRefreshEnableExperiment {

    @Group(a = true)
    int OPTION_DISABLE = 0;

    @Group
    int OPTION_ENABLE = 1;

    boolean ENABLE = initEnable();

    static boolean initEnable() {
        boolean enable = false;
        int group = b.a().a(HotBootFeedRefreshEnableExperiment.class, true, "hot_boot_feed_refresh_enbale", 31744, OPTION_DISABLE);
        // Only a returned 1 gives true; 0 or any other value leaves it false.
        enable = group == OPTION_ENABLE;
        return enable;
    }
}
