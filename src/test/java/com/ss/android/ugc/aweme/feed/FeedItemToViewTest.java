package com.ss.android.ugc.aweme.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.awemeservice.AwemeService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shared item store's merge rule; the feed from the launch to its cells is main/HomeFeedTest. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FeedItemToViewTest {
    @Test
    public void storeMergesANewerCopyKeepingClientState() {
        Gson gson = new Gson();
        Aweme first = AwemeService.getService(false).updateAweme(gson.fromJson("{\"aweme_id\":\"77\",\"desc\":\"old\"}", Aweme.class));
        first.setCleanMode(true);
        Aweme stored = AwemeService.getService(false).updateAweme(gson.fromJson("{\"aweme_id\":\"77\",\"desc\":\"new\"}", Aweme.class));

        assertSame(first, stored);
        assertEquals("new", stored.getDesc());
        assertTrue(stored.isCleanMode());
    }
}
