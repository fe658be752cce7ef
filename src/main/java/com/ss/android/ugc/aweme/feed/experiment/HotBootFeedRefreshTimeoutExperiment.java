/*
 * Holds a refresh timeout, looked up once as a group value and stored in milliseconds.
 */
package com.ss.android.ugc.aweme.feed.experiment;

import com.bytedance.ies.abmock.b;
import com.bytedance.ies.abmock.annotations.ABKey;
import com.bytedance.ies.abmock.annotations.Group;

@ABKey(a = "hot_boot_feed_refresh_timeout")
public interface HotBootFeedRefreshTimeoutExperiment {

    @Group(a = true)
    int OPTION_10_MIN = 10;

    @Group
    int OPTION_20_MIN = 20;

    /**
     * The looked-up number is multiplied by 60 and then by 1000L, so 10 gives 600000 and 20 gives
     * 1200000.
     */
    long TIMEOUNT = b.a().a(HotBootFeedRefreshTimeoutExperiment.class, true, "hot_boot_feed_refresh_timeout", 31744, OPTION_10_MIN) * 60 * 1000L;
}
