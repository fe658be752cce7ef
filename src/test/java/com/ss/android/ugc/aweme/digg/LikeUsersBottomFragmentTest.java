/*
 * Tests the sheet that lists who liked a video, shown over a detail page. Each test opens the
 * detail page of the one published video and builds the sheet with newInstance from the video id
 * and a JSON list of likers that are already known. It then shows the sheet and reads its list or
 * its hint. The first test lets the sheet load the server's likers and checks their order. The
 * second points the API host at a port nothing answers on, then checks that the known liker stays
 * and that a hint explains the failure.
 */
package com.ss.android.ugc.aweme.digg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** Who liked a video: the sheet over the video's detail page, as the comment panel's like list opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class LikeUsersBottomFragmentTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"8001\",\"desc\":\"lake\",\"author\":{\"uid\":\"5\"},"
                + "\"video\":{\"width\":9,\"height\":16}}").getAsJsonObject());
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    // Builds a liker in the form the server's like list holds, with only a uid and a nickname.
    private static JsonObject user(String uid, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("nickname", name);
        return user;
    }

    // Returns the nickname shown in the list's row at the given position.
    private static String name(RecyclerView list, int position) {
        return ((TextView) MeTab.row(list, position).findViewById(R.id.digg_user_name)).getText().toString();
    }

    @Test
    public void sheetListsTheLikersWithTheShownOnesFirst() throws Exception {
        // cat, dan and eve like the video in that order, so the order in the sheet shows how the
        // already-shown likers and the rest are merged.
        server.feed.like("8001", user("1", "cat"));
        server.feed.like("8001", user("2", "dan"));
        server.feed.like("8001", user("3", "eve"));
        DetailActivity detail = MeTab.openDetail();

        // The JSON string gives the sheet cat as a liker it can show before any request; it has
        // the same uid as the server's first liker.
        LikeUsersBottomFragment sheet = LikeUsersBottomFragment.newInstance("8001", 0, "[{\"uid\":\"1\",\"nickname\":\"cat\"}]",
                true, 0, "homepage_hot", "video_like_list");
        sheet.show(detail.getSupportFragmentManager(), "LikeUsersFragment");
        MeTab.idle();
        RecyclerView list = sheet.getView().findViewById(R.id.digg_like_users_list);
        // cat is already in the list right after the sheet shows, before the server answers.
        assertEquals("cat", name(list, 0));

        // Once the load is in there are three rows, not four, so the server's cat does not repeat
        // the one already shown.
        MeTab.waitFor(() -> sheet.getAdapter().getBasicItemCount() == 3);
        assertEquals("cat", name(list, 0));
        // After the shown cat come the other likers, with eve, the later like, ahead of dan.
        assertEquals("eve", name(list, 1));
        assertEquals("dan", name(list, 2));
    }

    @Test
    public void failedLoadKeepsTheShownLikersAndSaysWhy() throws Exception {
        // The detail page opens while the real server is still the API host, so only the sheet's
        // request meets the dead port.
        DetailActivity detail = MeTab.openDetail();
        // An ApiServer that is started and then stopped right away leaves a port that nothing
        // answers on, so the sheet's request fails.
        ApiServer down = new ApiServer(0);
        down.stop();
        System.setProperty("aweme.api.host", "localhost:" + down.port());

        LikeUsersBottomFragment sheet = LikeUsersBottomFragment.newInstance("8001", 0, "[{\"uid\":\"1\",\"nickname\":\"cat\"}]",
                true, 0, "homepage_hot", "video_like_list");
        sheet.show(detail.getSupportFragmentManager(), "LikeUsersFragment");
        MeTab.idle();
        TextView hint = sheet.getView().findViewById(R.id.digg_like_users_hint);
        MeTab.waitFor(() -> hint.getVisibility() == View.VISIBLE);
        assertTrue(hint.getText().toString().startsWith("Couldn't load who liked this"));
        // The failed load leaves only the liker that was passed to newInstance.
        assertEquals(1, sheet.getAdapter().getBasicItemCount());
    }
}
