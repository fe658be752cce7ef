/*
 * Checks the Me tab's connected-users list inside MainActivity, against a stub server holding
 * connections for the current account. The tests cover paging in 23 users, a row click that opens
 * the profile, the row's follow button, and a follow made on the profile that reaches the row back
 * on the list. The last two tests show the empty page when there are no connections, and the error
 * page when the server is stopped before loading.
 */
package com.ss.android.ugc.aweme.following.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountUserProxyService;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.ui.UserProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** The connected users' list from the Me tab: the users page in, a row opens the profile, its button follows; none shows the empty page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class ConnectedRelationTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) MeTab.row(list, position).findViewById(R.id.relation_name)).getText().toString();
    }

    @Test
    public void connectedUsersPageInAndARowOpensTheProfile() throws Exception {
        String me = AccountUserProxyService.get().getCurUserId();
        for (int i = 0; i < 23; i++) {
            // With "8" put in front of i, the uids run 80 to 89 and then 810 to 822, so the first
            // row is uid 80.
            server.following.connect(me, JsonParser.parseString("{\"uid\":\"8" + i + "\",\"sec_uid\":\"s8" + i
                    + "\",\"nickname\":\"Neighbour " + i + "\"}").getAsJsonObject());
        }
        MainActivity main = MeTab.clickEntry(R.id.main_me_connected_relations);
        RecyclerView list = main.findViewById(R.id.main_me_page).findViewById(R.id.rv_list);
        // The first load holds more than 20 of the 23 users, so a second page is still to come.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() > 20);
        assertEquals("Neighbour 0", name(list, 0));
        list.scrollToPosition(20);
        MeTab.row(list, 0);
        // Scrolling to position 20 loads the rest; the expected count is 24 for 23 users.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 24);

        list.scrollToPosition(0);
        MeTab.row(list, 0).performClick();
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        // The row click starts a profile deep link that ends in the row's uid, 80.
        assertEquals("aweme://user/profile/80", started.getDataString());

        MeTab.row(list, 0).findViewById(R.id.relation_follow).performClick();
        MeTab.waitFor(() -> "Following".equals(((TextView) MeTab.row(list, 0).findViewById(R.id.relation_follow)).getText().toString()));
        // The server's stored user confirms that the follow was sent, with follow_status set to 1.
        assertEquals(1, server.profile.storedUser("80").get("follow_status").getAsInt());
    }

    /** A follow made on a row's profile shows on the row back on the list. */
    @Test
    public void aFollowOnARowsProfileShowsOnTheRowBackOnTheList() throws Exception {
        JsonObject user = JsonParser.parseString("{\"uid\":\"870\",\"sec_uid\":\"s870\",\"nickname\":\"Neighbour\",\"follow_status\":0}").getAsJsonObject();
        server.following.connect(AccountUserProxyService.get().getCurUserId(), user);
        // The activity is ended at the close: the page's event bus subscription ends with it.
        ActivityController<MainActivity> main = MeTab.openEntry(R.id.main_me_connected_relations);
        ActivityController<UserProfileActivity> profile = null;
        try {
            RecyclerView list = main.get().findViewById(R.id.main_me_page).findViewById(R.id.rv_list);
            MeTab.waitFor(() -> list.getAdapter().getItemCount() > 1);
            MeTab.row(list, 0).performClick();
            // The profile is built from the intent the row click started, so the follow below acts
            // on the same user.
            profile = Robolectric.buildActivity(UserProfileActivity.class, MeTab.nextIntent(UserProfileActivity.class)).setup();
            TextView follow = profile.get().findViewById(R.id.profile_follow);
            MeTab.waitFor(() -> "Follow".equals(follow.getText().toString()));
            follow.performClick();
            MeTab.waitFor(() -> "Following".equals(follow.getText().toString()));
            // Finishing the profile brings the list back; the row's label must update with no
            // manual refresh.
            profile.get().finish();
            MeTab.waitFor(() -> "Following".equals(((TextView) MeTab.row(list, 0).findViewById(R.id.relation_follow)).getText().toString()));
        } finally {
            if (profile != null) {
                // Both activities are torn down even when a wait fails, the profile first because
                // it was opened last.
                profile.pause().stop().destroy();
            }
            main.pause().stop().destroy();
        }
    }

    @Test
    public void noConnectedUsersShowsTheEmptyPage() throws Exception {
        MainActivity main = MeTab.clickEntry(R.id.main_me_connected_relations);
        DmtStatusView status = main.findViewById(R.id.main_me_page).findViewById(R.id.status_view);
        // With no connections stored, the status view has to switch to its empty state.
        MeTab.waitFor(status::isShowingEmpty);
    }

    /** A list that fails to load shows the error page. */
    @Test
    public void failedLoadShowsTheErrorPage() throws Exception {
        // The server is stopped before the entry is clicked, so the list's first load fails.
        MeTab.stopServer(server);
        MainActivity main = MeTab.clickEntry(R.id.main_me_connected_relations);
        DmtStatusView status = main.findViewById(R.id.main_me_page).findViewById(R.id.status_view);
        MeTab.waitFor(status::isShowingError);
        // A new server is started so that the after step has a running server to stop.
        server = MeTab.startServer();
    }
}
