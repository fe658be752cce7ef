/*
 * Calls GroupManager.createGroup with IMUser lists built from uids and records what its callback
 * receives in answer. The conversation is stored first, then the request info. A group with others
 * is checked against the server record, the returned owner role, the manager's group list, and
 * GroupTips.runIfMember. A group with no one else is checked for a null conversation, status code
 * 4, and the toast GroupTips shows for that info.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.im.core.model.ImConversation;
import com.bytedance.im.core.model.RequestInfo;
import com.bytedance.im.core.proto.GroupRole;
import com.ss.android.ugc.aweme.im.sdk.group.helper.GroupTips;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCreateParams;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.launcher.MeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

/** Creating a group through GroupManager (CreateGroupCallback) on the IM server stand-in, and GroupTips' checks. */
@RunWith(RobolectricTestRunner.class)
public class GroupCreateTest {
    private ApiServer server;
    /**
     * The create callback fills this list: index 0 is the conversation, which is null on failure,
     * and index 1 is the request info.
     */
    private final List<Object> answer = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    /**
     * Each uid becomes an IMUser with only its uid set. The method returns once the callback has
     * added to answer.
     */
    private void create(String... uids) throws InterruptedException {
        List<IMUser> users = new ArrayList<>();
        for (String uid : uids) {
            IMUser user = new IMUser();
            user.setUid(uid);
            users.add(user);
        }
        GroupManager.getInstance().createGroup(users, GroupCreateParams.build(6), true, (conversation, info) -> {
            answer.add(conversation);
            answer.add(info);
            return null;
        });
        MeTab.waitFor(() -> !answer.isEmpty());
    }

    @Test
    public void aCreatedGroupIsOwnedByTheAccountAndRecorded() throws Exception {
        create("7", "8");
        ImConversation group = (ImConversation) answer.get(0);
        // The server's member list holds the given uids in order, "7" then "8".
        assertEquals("[\"7\",\"8\"]", server.im.conversation(group.getConversationId()).get("members").toString());
        assertEquals(GroupRole.OWNER.getValue(), group.getMember().getRole());
        assertTrue(GroupManager.getInstance().getGroupList().contains(group));
        Runnable[] ran = {null};
        // The action stores a runnable in the slot, so a non-null slot shows that runIfMember ran
        // it for the group just created.
        GroupTips.runIfMember(RuntimeEnvironment.getApplication(), group.getConversationId(), () -> ran[0] = () -> { });
        assertTrue(ran[0] != null);
    }

    @Test
    public void aGroupWithNoOneElseFailsWithTheDefaultToast() throws Exception {
        // With no uids, creation fails: the callback gets a null conversation and a RequestInfo
        // with status code 4.
        create();
        assertNull(answer.get(0));
        RequestInfo info = (RequestInfo) answer.get(1);
        assertEquals(4, info.getStatusCode());
        // For that info, GroupTips shows the default "Something went wrong" toast.
        GroupTips.showErrorToast(RuntimeEnvironment.getApplication(), info);
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
    }
}
