/*
 * Creates a group with members "7" and "8" through GroupManager and waits for its conversation. It
 * then loads that group into a GroupMemberListViewModel. The test checks the view model's three
 * outputs, allContacts, getMembers and indexData, each with its own wait.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import static org.junit.Assert.assertEquals;

import com.bytedance.im.core.model.ImConversation;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCreateParams;
import com.ss.android.ugc.aweme.im.sdk.group.viewmodel.GroupMemberListViewModel;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.launcher.MeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import server.ApiServer;

/** A group's member list for picking managers: the members but the owner, in the order they joined, with their index. */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberListTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    @Test
    public void theManagerPickListsTheMembersButTheOwner() throws Exception {
        List<IMUser> users = new ArrayList<>();
        for (String uid : new String[] {"7", "8"}) {
            IMUser user = new IMUser();
            user.setUid(uid);
            users.add(user);
        }
        ImConversation[] group = {null};
        // Unlike in GroupCreateTest, the flag is false here. The callback keeps the conversation
        // in a one-slot array so that the lambda can set it.
        GroupManager.getInstance().createGroup(users, GroupCreateParams.build(6), false, (conversation, info) -> {
            group[0] = (ImConversation) conversation;
            return null;
        });
        MeTab.waitFor(() -> group[0] != null);

        GroupMemberListViewModel viewModel = new GroupMemberListViewModel();
        // The group id and memberLimit are set before loadMembers runs.
        viewModel.setGroupId(group[0].getConversationId());
        viewModel.memberLimit = 9;
        viewModel.loadMembers();
        MeTab.waitFor(() -> viewModel.allContacts.getValue() != null);
        List<String> uids = new ArrayList<>();
        // toUidString gives each contact's uid. The list reads 7 then 8, the order they joined,
        // without the owning account.
        for (IMContact member : viewModel.allContacts.getValue()) {
            uids.add(member.toUidString());
        }
        assertEquals(List.of("7", "8"), uids);
        // getMembers and indexData may fill after allContacts, so each gets its own wait.
        MeTab.waitFor(() -> viewModel.getMembers().size() == 2);
        MeTab.waitFor(() -> viewModel.indexData.getValue() != null);
        // The index is a pair of section labels and their start positions: both members sit in one
        // "#" section starting at position 0.
        assertEquals(new Pair<>(List.of("#"), List.of(0)), viewModel.indexData.getValue());
    }
}
