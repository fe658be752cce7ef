/*
 * Declares four group values and stores the looked-up count once, when the interface initializes.
 * COUNT holds the raw value from the lookup, which is passed OPTION_0 as its last argument.
 */
package com.ss.android.ugc.aweme.feed.experiment;

import com.bytedance.ies.abmock.b;
import com.bytedance.ies.abmock.annotations.ABKey;
import com.bytedance.ies.abmock.annotations.Group;

@ABKey(a = "hot_boot_feed_refresh_count")
public interface HotBootFeedRefreshCountExperiment {

    @Group(a = true)
    int OPTION_0 = 0;

    @Group
    int OPTION_1 = 1;

    @Group
    int OPTION_2 = 2;

    @Group
    int OPTION_3 = -1;

    int COUNT = b.a().a(HotBootFeedRefreshCountExperiment.class, true, "hot_boot_feed_refresh_count", 31744, OPTION_0);
}
