package com.ss.android.ugc.aweme.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.friends.ui.RecommendContactView;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** The recommended users' pop-up, shown from the Me tab's entry over the app to the signed-in account. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class RecommendUserDialogTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        User me = new User();
        me.setUid("700");
        AccountProxyService.getUserService().setCurUser(me);
    }

    @After
    public void stopServer() {
        AccountProxyService.getUserService().setCurUser(null);
        SettingsManager.getInstance().setValue("contact_upload_ui_limits", null);
        MeTab.stopServer(server);
    }

    private static JsonObject user(String uid, String nickname) {
        return JsonParser.parseString("{\"uid\":\"" + uid + "\",\"sec_uid\":\"s" + uid + "\",\"nickname\":\""
                + nickname + "\"}").getAsJsonObject();
    }

    private static Fragment popup(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("RecommendUserDialogFragment");
    }

    private static RecyclerView list(MainActivity main) {
        return popup(main).getView().findViewById(R.id.recommend_user_dialog_recycler_view);
    }

    private static String name(RecyclerView list, int position) {
        View row = MeTab.row(list, position);
        TextView name = row == null ? null : row.findViewById(R.id.recommend_friend_name);
        return name == null ? null : name.getText().toString();
    }

    /** A removed user's card leaves the pop-up, and the server recommends the user no more. */
    @Test
    public void removedUserIsNotRecommendedAgain() throws Exception {
        server.friends.recommend(user("701", "Ada"));
        server.friends.recommend(user("702", "Ben"));
        MainActivity main = MeTab.clickEntry(R.id.main_me_recommend_users);
        MeTab.waitFor(() -> popup(main) != null && "Ben".equals(name(list(main), 1)));
        assertEquals("Ada", name(list(main), 0));
        MeTab.row(list(main), 0).findViewById(R.id.recommend_friend_remove).performClick();
        MeTab.waitFor(() -> "Ben".equals(name(list(main), 0)));
        popup(main).getView().findViewById(R.id.close).performClick();
        MeTab.waitFor(() -> popup(main) == null);
        main.findViewById(R.id.main_me_recommend_users).performClick();
        MeTab.waitFor(() -> popup(main) != null && "Ben".equals(name(list(main), 0)));
        assertNull(name(list(main), 1));
    }

    /** A load that fails says so, where the tap did nothing. */
    @Test
    public void aFailedLoadIsTold() throws Exception {
        MeTab.stopServer(server);
        MeTab.clickEntry(R.id.main_me_recommend_users);
        MeTab.waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.request_failed_retry)
                .equals(ShadowToast.getTextOfLatestToast()));
        server = MeTab.startServer();
    }

    /** Reaching the end of the first page asks for the next one, whose users follow the first page's; a card removed before stays gone. */
    @Test
    public void nextPageFollowsTheFirst() throws Exception {
        for (int i = 0; i < 21; i++) {
            server.friends.recommend(user(String.valueOf(800 + i), "User" + i));
        }
        MainActivity main = MeTab.clickEntry(R.id.main_me_recommend_users);
        MeTab.waitFor(() -> popup(main) != null && list(main).getAdapter().getItemCount() > 0);
        RecyclerView list = list(main);
        RecommendUserDialogAdapter adapter = (RecommendUserDialogAdapter) list.getAdapter();
        assertEquals(20, adapter.getData().size());
        MeTab.row(list, 0).findViewById(R.id.recommend_friend_remove).performClick();
        list.scrollToPosition(19);
        MeTab.row(list, 0);
        MeTab.waitFor(() -> "820".equals(adapter.getData().get(adapter.getData().size() - 1).getUid()));
        assertEquals("801", adapter.getData().get(0).getUid());
        assertEquals(20, adapter.getData().size());
    }

    /** A card's follow button follows its user at the server; a tap on the card opens the user's profile. */
    @Test
    public void cardFollowsItsUserAndOpensTheProfile() throws Exception {
        JsonObject ada = user("711", "Ada");
        server.friends.recommend(ada);
        MainActivity main = MeTab.clickEntry(R.id.main_me_recommend_users);
        MeTab.waitFor(() -> popup(main) != null && "Ada".equals(name(list(main), 0)));
        MeTab.row(list(main), 0).findViewById(R.id.recommend_friend_follow).performClick();
        MeTab.waitFor(() -> ada.has("follow_status") && ada.get("follow_status").getAsInt() == 1);
        MeTab.row(list(main), 0).performClick();
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertTrue(started.getDataString().startsWith("aweme://user/profile/711"));
    }

    /** The contacts card, shown after the users to an account that asks for it: its button asks leave to read the contacts. */
    @Test
    public void contactsCardAsksForTheContacts() throws Exception {
        MainActivity main = openWithContactsCard(2);
        View card = MeTab.row(list(main), 1);
        card.findViewById(R.id.recommend_contact_find).performClick();
        MeTab.idle();
        assertEquals(Manifest.permission.READ_CONTACTS, Shadows.shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** Opens the pop-up, with one user recommended, to an account that asks for the contacts card, which may show maxDisplayTimes times; waits for the card. */
    private MainActivity openWithContactsCard(int maxDisplayTimes) throws Exception {
        AccountProxyService.getUserService().setCurUser(new Gson().fromJson("{\"uid\":\"700\",\"need_addr_card\":true}", User.class));
        SettingsManager.getInstance().setValue("contact_upload_ui_limits", "{\"max_display_times\":" + maxDisplayTimes + ",\"max_close_times\":1}");
        server.friends.recommend(user("721", "Ada"));
        MainActivity main = MeTab.clickEntry(R.id.main_me_recommend_users);
        MeTab.waitFor(() -> popup(main) != null && MeTab.row(list(main), 1) instanceof RecommendContactView);
        return main;
    }

    /** The contacts card shows no more often than the server allows: allowed once, it is gone when the pop-up opens again. */
    @Test
    public void contactsCardKeepsToItsDisplayLimit() throws Exception {
        MainActivity main = openWithContactsCard(1);
        popup(main).getView().findViewById(R.id.close).performClick();
        MeTab.waitFor(() -> popup(main) == null);
        main.findViewById(R.id.main_me_recommend_users).performClick();
        MeTab.waitFor(() -> popup(main) != null && "Ada".equals(name(list(main), 0)));
        for (int i = 0; i < list(main).getAdapter().getItemCount(); i++) {
            assertFalse(MeTab.row(list(main), i) instanceof RecommendContactView);
        }
    }
}
