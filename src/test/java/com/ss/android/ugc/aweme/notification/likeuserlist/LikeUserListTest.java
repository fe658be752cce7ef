/*
 * Runs LikeUserListViewModel without any page. The test seeds one notice with 40 likes, in which
 * user 5 likes twice, and creates the model in its own ViewModelStore. It sets the model's state
 * to that notice's id, refreshes, and then loads more, waiting each time until the list state
 * reports Success. It then checks the page size, the order, the payload total and the status's
 * empty flag.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.bytedance.jedi.arch.Success;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.notification.likeuserlist.viewmodel.LikeUserListPayload;
import com.ss.android.ugc.aweme.notification.likeuserlist.viewmodel.LikeUserListState;
import com.ss.android.ugc.aweme.notification.likeuserlist.viewmodel.LikeUserListViewModel;
import com.ss.android.ugc.aweme.profile.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

/** The users who liked a notice: pages of 30 from the server, newest first; a user already shown is not shown again. */
@RunWith(RobolectricTestRunner.class)
public class LikeUserListTest {
    private ApiServer server;
    /** Holds the list's view model, cleared after the test as a page's would be. */
    private final ViewModelStore models = new ViewModelStore();

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
        // The store is cleared after the server stops, as a page's store would be when the page is
        // finished.
        models.clear();
    }

    private static JsonObject user(int uid) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", String.valueOf(uid));
        user.addProperty("nickname", "liker" + uid);
        return user;
    }

    @Test
    public void pagesTheLikersAndSkipsOnesAlreadyShown() throws Exception {
        // The notice whose id the likes and the model's state both use.
        long nid = server.notice.addNotice(21, 3, user(900), "liked your video");
        for (int uid = 1; uid <= 34; uid++) {
            server.notice.addDigg(nid, user(uid));
        }
        // After users 1 to 34, user 5 likes it again (a newer like, on the first page), then users 35 to 39.
        server.notice.addDigg(nid, user(5));
        for (int uid = 35; uid <= 39; uid++) {
            server.notice.addDigg(nid, user(uid));
        }

        LikeUserListViewModel model = new ViewModelProvider(models, new ViewModelProvider.NewInstanceFactory()).get(LikeUserListViewModel.class);
        // Keeps the list state the model starts with and sets only the notice id.
        model.initializeState(state -> new LikeUserListState(state.getListState(), nid));
        model.getState();
        model.getMiddleware().refresh();
        MeTab.waitFor(() -> model.getState().getListState().getRefresh() instanceof Success);
        List<User> first = model.getState().getListState().getList();
        // 40 likes were added (34 + 1 + 5), newest first: users 39 to 35 (5 rows), then user 5
        // again (1 row), then users 34 to 11 (24 rows), which makes 30 rows, with user 5 at index
        // 5.
        assertEquals(30, first.size());
        assertEquals("39", first.get(0).getUid());
        assertEquals("5", first.get(5).getUid());
        LikeUserListPayload payload = model.getState().getListState().getPayload();
        // The total counts likes, not distinct users, so it is 40.
        assertEquals(40, payload.getTotal());
        assertTrue(payload.getStatus().empty);

        model.getMiddleware().loadMore();
        MeTab.waitFor(() -> model.getState().getListState().getLoadMore() instanceof Success);
        List<String> uids = new ArrayList<>();
        for (User user : model.getState().getListState().getList()) {
            uids.add(user.getUid());
        }
        // The second page holds users 10 to 1 (user 5 among them): 5 is not added twice.
        assertEquals(39, uids.size());
        assertEquals(uids.indexOf("5"), uids.lastIndexOf("5"));
        assertEquals("1", uids.get(uids.size() - 1));
        assertFalse(model.getState().getListState().getPayload().getStatus().empty);
    }
}
