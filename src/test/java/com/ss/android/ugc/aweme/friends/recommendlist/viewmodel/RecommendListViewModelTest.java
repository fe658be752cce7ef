package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.user.repository.RecommendUserItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.ApiServer;

/** Find friends' recommended users, paged from the server: the first page, then the next from its cursor. */
@RunWith(RobolectricTestRunner.class)
public class RecommendListViewModelTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        for (int i = 1; i <= 35; i++) {
            server.friends.recommend(JsonParser.parseString("{\"uid\":\"" + i + "\",\"sec_uid\":\"s" + i + "\",\"nickname\":\"User " + i
                    + "\",\"is_new_recommend\":" + (i == 2) + "}").getAsJsonObject());
        }
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    private static List<Object> list(RecommendListViewModel model) {
        return model.getState().getRecommendListState().getList();
    }

    @Test
    public void firstPageThenTheNextFromItsCursor() throws Exception {
        RecommendListViewModel model = new RecommendListViewModel();
        // The page subscribes to the model (which starts its store) before it loads.
        assertEquals(0, list(model).size());
        model.getRecommendListMiddleware().refresh();
        MeTab.waitFor(() -> list(model).size() == 30);
        RecommendUserItem second = (RecommendUserItem) list(model).get(1);
        assertEquals("User 2", second.getUser().getNickname());
        assertEquals(1, second.getRecommendType());
        assertEquals(0, ((RecommendUserItem) list(model).get(0)).getRecommendType());

        model.getRecommendListMiddleware().loadMore();
        MeTab.waitFor(() -> list(model).size() == 35);
        assertEquals("User 31", ((RecommendUserItem) list(model).get(30)).getUser().getNickname());
        assertEquals(false, model.getState().getRecommendListState().getHasMore().empty);
    }
}
