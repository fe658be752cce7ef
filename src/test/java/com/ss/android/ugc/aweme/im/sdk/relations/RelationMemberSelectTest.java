/*
 * Tests the contact-picking flow against a local ApiServer that MeTab starts before each test and
 * stops after it. One test seeds followed users on the server, loads them through
 * RelationMemberListViewModel and then filters them with a search. The other feeds users straight
 * into RelationMemberSelectListAdapter and taps rows through its click listener. Asynchronous
 * results are awaited with MeTab.waitFor or drained with MeTab.idle before each assertion.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.RelationMemberSelectListAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.model.RelationMemberListViewModel;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.launcher.MeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.ApiServer;

/** The pick-contacts list: the followings it offers, its search, and which taps pick a contact. */
@RunWith(RobolectricTestRunner.class)
public class RelationMemberSelectTest {
    /**
     * A new server is created for each test, and follow writes users into it, so startServer must
     * have set it before any test body runs.
     */
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    /**
     * Builds the user JSON by pasting the arguments into the text as they are, so they must hold
     * no quote or backslash. The sec_uid is the uid with "s" in front ("21" becomes "s21"), and
     * followStatus goes in unquoted as a number.
     */
    private void follow(String uid, String nickname, int followStatus) {
        server.shortVideoTools.addUser(JsonParser.parseString("{\"uid\":\"" + uid + "\",\"sec_uid\":\"s" + uid
                + "\",\"nickname\":\"" + nickname + "\",\"follow_status\":" + followStatus + "}").getAsJsonObject());
    }

    @Test
    public void theFollowingsLoadAndASearchKeepsTheNamesHoldingTheWord() throws Exception {
        follow("21", "Anna", 1);
        follow("22", "Bob", 2);
        follow("23", "Joanne", 1);
        RelationMemberListViewModel viewModel = new RelationMemberListViewModel();
        // Loading finishes asynchronously, so the next line polls until allContacts has a value.
        // All three seeded users come back, whether their follow status is 1 or 2.
        viewModel.loadMembers();
        MeTab.waitFor(() -> viewModel.allContacts.getValue() != null);
        assertEquals(3, viewModel.allContacts.getValue().size());

        // "ANN" matches "Anna" and "Joanne" but not "Bob", so the match ignores case and can hit
        // anywhere in the name. The two hits keep the order in which they were seeded.
        viewModel.searchMembers("ANN");
        // The filter result is also delivered later, so it is polled for like the full list.
        MeTab.waitFor(() -> viewModel.filteredContacts.getValue() != null);
        List<IMContact> found = viewModel.filteredContacts.getValue();
        assertEquals(2, found.size());
        assertEquals("Anna", found.get(0).getDisplayName());
        assertEquals("Joanne", found.get(1).getDisplayName());
    }

    @Test
    public void withNothingSharedOnlyAFriendIsPickedAndASecondTapUnpicksIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RelationMemberSelectListAdapter adapter = new RelationMemberSelectListAdapter(activity);
        IMUser friend = new IMUser();
        friend.setUid("22");
        friend.setFollowStatus(2);
        IMUser followed = new IMUser();
        followed.setUid("21");
        followed.setFollowStatus(1);
        // Position 0 is the friend (follow status 2) and position 1 is the user who is only
        // followed (status 1).
        adapter.setData(List.of(friend, followed));
        View row = new View(activity);

        // The second argument is the row position. Tapping the status-1 user at position 1 picks
        // nothing, because with nothing shared only a friend can be picked.
        adapter.getOnItemClickListener().invoke(0, 1, row);
        MeTab.idle();
        assertTrue(adapter.getViewModel().getSelectedMembers().isEmpty());

        // A tap on position 0 picks the friend, and the selection holds that one user.
        adapter.getOnItemClickListener().invoke(0, 0, row);
        MeTab.idle();
        assertEquals(List.of(friend), adapter.getViewModel().getSelectedMembers());

        // A second tap on the same friend toggles it back out and leaves the selection empty.
        adapter.getOnItemClickListener().invoke(0, 0, row);
        MeTab.idle();
        assertTrue(adapter.getViewModel().getSelectedMembers().isEmpty());
    }
}
