/*
 * Checks the follow guide dialog that a group chat shows when the group_follow_guide_strategy
 * experiment holds 1. Setup seeds the server with user 7 (Bo, follow_status 0) and user 8 (Cy,
 * follow_status 1). Each test makes a group of 7 and 8, clears the guide's local state for it,
 * opens the chat from the single session row and reads the dialog's follow_list. The tests cover
 * who is offered, following through the server, the follow-back label, members a closed guide
 * already showed, and no guide when the experiment is null. Teardown clears the experiment before
 * stopping the server, so other test classes run without it.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.ABTestManager;
import com.bytedance.im.core.client.IMClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.group.view.GroupFollowGuideDialog;
import com.ss.android.ugc.aweme.im.sdk.utils.IMSPUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.Collections;

import kotlin.Unit;
import server.ApiServer;

/** A group chat opened from the Inbox offers, in its follow guide (GroupChatPanel), the members the account doesn't follow. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class GroupFollowGuideTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        ABTestManager.getInstance().setValue("group_follow_guide_strategy", 1);
        // Only a member with follow_status 0 is expected in the guide, which is why each list here
        // settles at one row for Bo and leaves out Cy.
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"7\",\"sec_uid\":\"s7\",\"nickname\":\"Bo\",\"follow_status\":0}").getAsJsonObject());
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"8\",\"sec_uid\":\"s8\",\"nickname\":\"Cy\",\"follow_status\":1}").getAsJsonObject());
    }

    @After
    public void stopServer() {
        ABTestManager.getInstance().setValue("group_follow_guide_strategy", null);
        MeTab.stopServer(server);
    }

    /** A group of users 7 and 8; the guide's device-kept state of an earlier test's group of the same id is cleared. */
    private String newGroup() {
        String group = server.im.addGroup("Hikers", "7", "8");
        IMSPUtils.get().store.erase("group_follow_guide_hidden_" + group);
        IMClient.inst().setLocalExt(group, null);
        return group;
    }

    // Returns only once the latest dialog is a follow guide and is showing, so a dialog that is
    // built but not yet shown is never handed back.
    private static GroupFollowGuideDialog openGroupChat() throws InterruptedException {
        RecyclerView sessions = SessionListTest.sessions(1);
        MeTab.row(sessions, 0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(ChatRoomActivity.class, intent).setup();
        MeTab.waitFor(() -> ShadowDialog.getLatestDialog() instanceof GroupFollowGuideDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (GroupFollowGuideDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theGuideOffersTheMembersNotFollowedAndFollowsOne() throws Exception {
        // Blocks user 8 through the server's block endpoint before the group exists;
        // openStream().close() just sends the GET and drops the body.
        new URL("http://localhost:" + server.port() + "/aweme/v1/user/block/?user_id=8&block_type=1").openStream().close();
        String group = newGroup();
        GroupFollowGuideDialog guide = openGroupChat();
        RecyclerView list = guide.findViewById(R.id.follow_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = MeTab.row(list, 0);
        assertEquals("Bo", ((TextView) row.findViewById(R.id.tv_member_name)).getText().toString());
        // Once the guide has offered members, the conversation's ext on the server holds
        // a:s_awe_follow_guide = "1", and the test polls until it does.
        MeTab.waitFor(() -> {
            JsonObject held = server.im.conversation(group);
            return held.has("ext") && "1".equals(held.getAsJsonObject("ext").get("a:s_awe_follow_guide").getAsString());
        });

        // The follow request should turn user 7's stored follow_status from 0 to 1.
        row.findViewById(R.id.btn_member_follow).performClick();
        MeTab.waitFor(() -> server.profile.storedUser("7").get("follow_status").getAsInt() == 1);
    }

    @Test
    public void aMemberWhoFollowsTheAccountIsOfferedAFollowBack() throws Exception {
        // Adds user 7 again, now also with follower_status 1, so Bo follows the account while the
        // account doesn't follow Bo.
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"7\",\"sec_uid\":\"s7\",\"nickname\":\"Bo\",\"follow_status\":0,\"follower_status\":1}").getAsJsonObject());
        newGroup();
        RecyclerView list = openGroupChat().findViewById(R.id.follow_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 1);
        ViewGroup follow = MeTab.row(list, 0).findViewById(R.id.btn_member_follow);
        // The follow button is a ViewGroup, and its label is the first child.
        assertEquals("Follow back", ((TextView) follow.getChildAt(0)).getText().toString());
    }

    @Test
    public void membersTheClosedGuideShowedAreNotOfferedAgain() throws Exception {
        // User 9 is unfollowed but not in the group yet, so the first guide still offers only Bo.
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"9\",\"sec_uid\":\"s9\",\"nickname\":\"Di\",\"follow_status\":0}").getAsJsonObject());
        String group = newGroup();
        GroupFollowGuideDialog closed = openGroupChat();
        RecyclerView offered = closed.findViewById(R.id.follow_list);
        MeTab.waitFor(() -> offered.getAdapter().getItemCount() == 1);
        // Closing the guide after it showed Bo should keep Bo out of the next guide for this
        // group.
        closed.dismiss();
        // The callback has to return Unit.INSTANCE to satisfy the Kotlin function type, and the
        // wait that follows confirms the server added 9.
        GroupManager.get().addMembers(group, Collections.singletonList("9"), conversation -> Unit.INSTANCE);
        MeTab.waitFor(() -> server.im.members(group).contains("9"));

        // On the second opening the single row must be Di, the new member, not Bo, whom the closed
        // guide had shown.
        GroupFollowGuideDialog guide = openGroupChat();
        RecyclerView list = guide.findViewById(R.id.follow_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Di", ((TextView) MeTab.row(list, 0).findViewById(R.id.tv_member_name)).getText().toString());
    }

    @Test
    public void withTheExperimentOffNoGuideShows() throws Exception {
        ABTestManager.getInstance().setValue("group_follow_guide_strategy", null);
        newGroup();
        MeTab.row(SessionListTest.sessions(1), 0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(ChatRoomActivity.class, intent).setup();
        // With no dialog to wait for, the test idles ten times at 100 ms each, about one second,
        // so a guide would have time to appear before its absence is asserted.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            MeTab.idle();
        }
        assertFalse(ShadowDialog.getLatestDialog() instanceof GroupFollowGuideDialog);
    }
}
