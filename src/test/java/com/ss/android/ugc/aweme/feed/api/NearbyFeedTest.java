package com.ss.android.ugc.aweme.feed.api;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.app.SharePrefCache;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.feed.presenter.NearbyCitiesPresenter;
import com.ss.android.ugc.aweme.launcher.MeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.Collectors;

import server.ApiServer;

/** The nearby feed: the picked city's items, else the account's own city's, else all near the device. */
@RunWith(RobolectricTestRunner.class)
public class NearbyFeedTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        server.feed.postNearby("hangzhou", JsonParser.parseString("{\"aweme_id\":\"8101\",\"desc\":\"lake\"}").getAsJsonObject());
        server.feed.postNearby("suzhou", JsonParser.parseString("{\"aweme_id\":\"8102\",\"desc\":\"garden\"}").getAsJsonObject());
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    private static String aids(FeedItemList page) {
        return page.getItems().stream().map(Aweme::getAid).sorted().collect(Collectors.joining(","));
    }

    private static FeedItemList load() throws Exception {
        return NearbyFeedApi.loadNearbyFeed(0, 0, 20, null, null, 0, 0, 0, null, 0);
    }

    @Test
    public void pickedCityComesBeforeTheAccountsOwnCity() throws Exception {
        assertEquals("8101,8102", aids(load()));

        SharePrefCache.inst().getSharePref().edit().putString("nearby_default_city", "suzhou").commit();
        assertEquals("8102", aids(load()));

        SharePrefCache.inst().getSharePref().edit().putString("nearby_selected_city", "hangzhou").commit();
        assertEquals("8101", aids(load()));
        SharePrefCache.inst().getSharePref().edit().remove("nearby_default_city").remove("nearby_selected_city").commit();
    }

    @Test
    public void cityListLoadsInTheBackgroundAndComesBackToItsModel() throws Exception {
        NearbyCitiesPresenter cities = new NearbyCitiesPresenter();
        cities.sendRequest();
        MeTab.waitFor(() -> cities.getData() != null);
        assertEquals(0, cities.getData().status_code);
    }
}
