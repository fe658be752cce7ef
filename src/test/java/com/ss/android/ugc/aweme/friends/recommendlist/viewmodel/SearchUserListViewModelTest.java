package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.discover.model.SearchUser;
import com.ss.android.ugc.aweme.launcher.MeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.ApiServer;

/** Find friends' user search: a keyword's users, then the next page; an empty keyword shows none. */
@RunWith(RobolectricTestRunner.class)
public class SearchUserListViewModelTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        for (int i = 1; i <= 14; i++) {
            server.shortVideoTools.addUser(JsonParser.parseString("{\"uid\":\"" + i + "\",\"sec_uid\":\"s" + i
                    + "\",\"nickname\":\"" + (i <= 12 ? "ann " : "bob ") + i + "\"}").getAsJsonObject());
        }
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    private static List<SearchUser> found(SearchUserListViewModel model) {
        return model.getState().getListState().getList();
    }

    @Test
    public void keywordFindsItsUsersPageByPageAndAnEmptyKeywordNone() throws Exception {
        SearchUserListViewModel model = new SearchUserListViewModel();
        model.setKeyword("bob");
        MeTab.waitFor(() -> found(model).size() == 2);
        assertEquals("bob 13", found(model).get(0).getUser().getNickname());
        assertEquals("bob", model.getState().getSearchKeyWord());

        model.setKeyword("ann");
        MeTab.waitFor(() -> found(model).size() == 10 && found(model).get(0).getUser().getNickname().equals("ann 1"));
        model.getListMiddleware().loadMore();
        MeTab.waitFor(() -> found(model).size() == 12);

        model.setKeyword("");
        MeTab.waitFor(() -> found(model).isEmpty());
    }
}
