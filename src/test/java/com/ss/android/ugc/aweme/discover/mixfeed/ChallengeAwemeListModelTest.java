/*
 * Tests how ChallengeAwemeListModel pages through challenge c1 on the local server. The test fills
 * the challenge and refreshes, then waits for the first page. It then loads more and waits for
 * that request to finish before checking the list and the has-more flag.
 */
package com.ss.android.ugc.aweme.discover.mixfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.common.model.BaseListModel;
import com.ss.android.ugc.aweme.discover.mixfeed.model.ChallengeAwemeListModel;
import com.ss.android.ugc.aweme.launcher.MeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** A challenge's videos page by page: a later page adds only the videos not already listed. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeAwemeListModelTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    private void addAweme(String id) {
        JsonObject aweme = new JsonObject();
        aweme.addProperty("aweme_id", id);
        server.discover.addChallengeAweme("c1", aweme);
    }

    @Test
    public void loadMoreAppendsOnlyNewVideosAndStopsAtTheEnd() throws Exception {
        // Twenty videos, a1 to a20, then a3 a second time and a21: 22 entries, one of them a
        // repeat.
        for (int i = 1; i <= 20; i++) {
            addAweme("a" + i);
        }
        addAweme("a3");
        addAweme("a21");
        ChallengeAwemeListModel model = new ChallengeAwemeListModel();

        model.sendRequest(BaseListModel.REFRESH, "c1");
        // The first page holds the 20 videos a1 to a20, and more remain.
        MeTab.waitFor(() -> model.getItems().size() == 20);
        assertTrue(model.isHasMore());

        // The second page carries a3 and a21; a3 is listed already, so only a21 joins for 21 in
        // all, and with nothing left hasMore turns false.
        model.sendRequest(BaseListModel.LOAD_MORE, "c1");
        MeTab.waitFor(() -> !model.isLoading());
        assertEquals(21, model.getItems().size());
        assertEquals("a21", model.getItems().get(20).getAid());
        assertFalse(model.isHasMore());
    }
}
