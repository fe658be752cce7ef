/*
 * Drives the app under Robolectric against the local API server. Each test publishes one video, id
 * 8401, whose author has uid 5, then signs in either as that author or as someone else. It then
 * opens the video's detail page, taps its share button and reads the panel's action row. Titles
 * are read from each cell and cells are found by title, so the tests check which actions appear
 * and in what order. They then click one action and inspect the intent it started. The signed-in
 * user is cleared in teardown so it does not carry into later tests.
 */
package com.ss.android.ugc.aweme.share.improve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.crossplatform.activity.CrossPlatformActivity;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.sharer.ui.SharePanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ApiServer;

/** The share panel that a video's share button opens on the detail page: its actions, and what a tap on one opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class SharePanelHelperTest {
    // Started fresh before each test and stopped after it, so videos and promote pages registered
    // in one test never reach another.
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // The author uid 5 is what the signed-in user is compared against. The id 8401 is what the
        // data page's itemId and the logged group_id are checked against.
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"8401\",\"desc\":\"lake\",\"author\":{\"uid\":\"5\"},"
                + "\"video\":{\"width\":9,\"height\":16}}").getAsJsonObject());
    }

    @After
    public void stopServer() {
        // Signs out before stopping the server, so every test starts signed out.
        AccountProxyService.getUserService().setCurUser(null);
        MeTab.stopServer(server);
    }

    // A bare User with only a uid is enough for the own-video check: uid 5 matches the published
    // author, and uid 6 does not.
    private static void signIn(String uid) {
        User me = new User();
        me.setUid(uid);
        AccountProxyService.getUserService().setCurUser(me);
    }

    /** MainActivity -> the Home feed's video -> its detail page -> the share button: the panel it opens. */
    private static SharePanel openPanel(DetailActivity detail) throws InterruptedException {
        // The share container exists only once the detail page has bound the video, so the click
        // waits for it.
        MeTab.waitFor(() -> detail.findViewById(R.id.feed_share_container) != null);
        detail.findViewById(R.id.feed_share_container).performClick();
        // The panel is shown as a dialog, and ShadowDialog keeps the latest one shown; it is read
        // once that dialog is a SharePanel.
        MeTab.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SharePanel);
        return (SharePanel) ShadowDialog.getLatestDialog();
    }

    private static List<String> titles(SharePanel panel) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < panel.getActionRow().getChildCount(); i++) {
            // Each action cell is taken as a ViewGroup whose child at index 1 is the title
            // TextView. A cell of another shape would throw ClassCastException here.
            titles.add(((TextView) ((ViewGroup) panel.getActionRow().getChildAt(i)).getChildAt(1)).getText().toString());
        }
        return titles;
    }

    private static View cell(SharePanel panel, String title) {
        // indexOf gives -1 for a title that is not in the row, and ViewGroup.getChildAt returns
        // null for an index out of range, so the caller's click then fails with a null pointer.
        return panel.getActionRow().getChildAt(titles(panel).indexOf(title));
    }

    @Test
    public void onOnesOwnVideoThePanelOffersPromoteAndTheDataPageWhichOpensInTheWebContainer() throws Exception {
        signIn("5");
        DetailActivity detail = MeTab.openDetail();
        SharePanel panel = openPanel(detail);
        String promote = detail.getString(R.string.douplus_entry_title_self);
        String data = detail.getString(R.string.act_data_title);
        // On one's own video the row holds exactly two actions: promote, under its self-variant
        // title, and then data.
        assertEquals(Arrays.asList(promote, data), titles(panel));
        List<AppLog.Event> events = AppLog.getPendingEvents();
        // Merely showing the promote entry must queue a show_dou_plus event whose group_id is the
        // video id.
        assertTrue(events.stream().anyMatch(e -> "show_dou_plus".equals(e.name) && "8401".equals(e.params.optString("group_id"))));

        cell(panel, data).performClick();
        // The tap dismisses the panel as well as opening the page.
        assertTrue(!panel.isShowing());
        // The start is read right after the click with no wait, so the data page must start
        // synchronously; the promote case below waits for a server answer instead.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CrossPlatformActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("8401", web.getData().getQueryParameter("itemId"));
    }

    @Test
    public void onSomeoneElsesVideoOnlyPromoteShowsAndOpensThePromotePage() throws Exception {
        signIn("6");
        // Registers the promote page path the server returns for 8401. Without it the server
        // refuses, as the refused-video test in the promote action tests shows.
        server.comment.addPromotePage("8401", "/falcon/douplus/?item_id=8401");
        DetailActivity detail = MeTab.openDetail();
        SharePanel panel = openPanel(detail);
        String promote = detail.getString(R.string.douplus_entry_title_other);
        // On someone else's video only promote shows, under its other-variant title, and there is
        // no data action.
        assertEquals(Arrays.asList(promote), titles(panel));

        cell(panel, promote).performClick();
        // The promote page opens only after the server answers, so the started activity is awaited
        // rather than read at once.
        MeTab.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(CrossPlatformActivity.class.getName(), web.getComponent().getClassName());
        // Only the prefix is checked: the server's path is joined to Api.BASE_URL and a from
        // parameter is appended, whose value here comes from the panel. The data string doubles as
        // the failure message.
        assertTrue(web.getDataString(), web.getDataString().startsWith(Api.BASE_URL + "/falcon/douplus/?item_id=8401&from="));
    }
}
