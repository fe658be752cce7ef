package com.bytedance.android.livesdk.feed.dislike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.android.live.base.model.live.DislikeResult;
import com.bytedance.android.live.network.response.ApiResponse;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.di.LiveOuterServiceImpl;
import com.ss.android.ugc.aweme.launcher.MeTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class DislikeApiTest {
    /** A room disliked in the live feed reaches the live server, under either form's room parameter. */
    @Test
    public void dislikedRoomsReachTheLiveServer() throws Exception {
        ApiServer server = MeTab.startServer();
        try {
            DislikeApi api = RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false)
                    .create("https://" + LiveOuterServiceImpl.createILiveOuterServicebyMonsterPlugin(false)
                            .getILiveAllService().getLiveHostDomain())
                    .create(DislikeApi.class);
            ApiResponse<DislikeResult> answer = api.dislikeRoomForDouyin(9, 1, "r", "feed", "homepage_hot", "click").blockingFirst();
            assertEquals(0, answer.statusCode);
            assertTrue(server.live.isDisliked(9));
            assertFalse(server.live.isDisliked(8));
            api.dislikeRoom(8, 1, "r", "live_merge", "feed", "{}").blockingFirst();
            assertTrue(server.live.isDisliked(8));
        } finally {
            MeTab.stopServer(server);
        }
    }
}
