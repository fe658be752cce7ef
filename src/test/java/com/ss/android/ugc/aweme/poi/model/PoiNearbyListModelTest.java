/*
 * Runs PoiNearbyListModel against an ApiServer seeded with hot videos around place p1. The device
 * position is set through the system property aweme.location before each test and cleared after
 * it. The model raises its page field after each answer, and the test waits on that field before
 * it reads the items.
 */
package com.ss.android.ugc.aweme.poi.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.feed.param.PoiFeedParam;
import com.ss.android.ugc.aweme.launcher.MeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** The list model of a place's hot videos: pages of 15 from the device's position, each video listed once. */
@RunWith(RobolectricTestRunner.class)
public class PoiNearbyListModelTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // Set after the server starts and read by the model when it is constructed, as the
        // latitude check shows.
        System.setProperty("aweme.location", "31.2304,121.4737");
    }

    @After
    public void stopServer() {
        System.clearProperty("aweme.location");
        MeTab.stopServer(server);
    }

    private void addHotVideo(String id) {
        server.poi.addAroundHot("p1", JsonParser.parseString("{\"aweme_id\":\"" + id + "\"}").getAsJsonObject());
    }

    @Test
    public void nextPageAppendsOnlyTheVideosNotListedYet() throws Exception {
        // 21 hot videos are added, v1 to v20 with v15 added twice, so the first page of 15 is v1
        // to v15.
        for (int i = 1; i <= 15; i++) addHotVideo("v" + i);
        // the second page starts with the first page's last video again
        for (int i = 15; i <= 20; i++) addHotVideo("v" + i);
        PoiNearbyListModel model = new PoiNearbyListModel();
        // The model formats the latitude to six decimals: "31.2304" becomes "31.230400".
        assertEquals("31.230400", model.latitude);
        PoiFeedParam param = new PoiFeedParam.FeedParamBuilder().poiId("p1").build();

        model.sendRequest(1, param);
        // After the first answer the page becomes 2, with 15 items and more to load.
        MeTab.waitFor(() -> model.page == 2);
        assertEquals(15, model.getItems().size());
        assertTrue(model.isHasMore());

        model.sendRequest(4, param);
        MeTab.waitFor(() -> model.page == 3);
        // The second page is v15 to v20 (6 videos); v15 is already listed, so 15 + 5 = 20 items,
        // v20 is last, and there are no more.
        assertEquals(20, model.getItems().size());
        assertEquals("v20", model.getItems().get(19).getAid());
        assertFalse(model.isHasMore());
    }
}
