/*
 * Checks the row that names a video's likers. The setup binds the row to the one published video
 * and two likers. Each test then taps one thing and reads either the opened likers sheet or the
 * logged events: the whole row, a spot on its text away from the names, or a single name's link.
 * The row is built in code. The first and third tests leave it detached; the second adds it to the
 * activity so it has a real size to touch.
 */
package com.ss.android.ugc.aweme.comment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.detail.ui.DetailFragment;
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment;
import com.ss.android.ugc.aweme.digg.LikeUsersBottomFragment;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.utils.GsonUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import server.ApiServer;

/** The comment list's line of likers over a video's detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class CommentListLikeListViewTest {
    private ApiServer server;
    private DetailActivity detail;
    private CommentListLikeListView line;

    @Before
    public void openDetail() throws Exception {
        // Publishes the one video the detail page opens on: id 8101 by author uid 5. The sheet's
        // arguments and the logged events are later checked against these values.
        server = MeTab.startServer();
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"8101\",\"desc\":\"lake\",\"author\":{\"uid\":\"5\"},"
                + "\"video\":{\"width\":9,\"height\":16}}").getAsJsonObject());
        detail = MeTab.openDetail();
        // The detail fragment's first child is the page holding that video; its adapter supplies
        // the Aweme the row is bound to.
        DetailPageFragment page = (DetailPageFragment) ((DetailFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.detail_container)).getChildFragmentManager().getFragments().get(0);
        // The second liker has an empty uid and so stands for a user with no id; the two nicknames
        // give the row the text "cat, gone liked".
        List<User> users = Arrays.asList(GsonUtils.fromJson("[{\"uid\":\"1\",\"nickname\":\"cat\"},{\"uid\":\"\",\"nickname\":\"gone\"}]", User[].class));
        line = new CommentListLikeListView(detail);
        line.bind(page.getAdapter().getAweme(0), users, 0, "homepage_hot");
        // Drops what opening the page logged, so the tests see only the events their own taps log.
        // The no-event check after tapping the second name depends on this.
        AppLog.clearPendingEvents();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    // Picks a name's link by its place among the text's clickable spans; the tests take 0 as cat's
    // link and 1 as gone's.
    private ClickableSpan nameSpan(int index) {
        Spanned text = (Spanned) line.getNamesView().getText();
        return text.getSpans(0, text.length(), ClickableSpan.class)[index];
    }

    @Test
    public void tapOnTheLineShowsTheLikersSheet() throws Exception {
        assertEquals("cat, gone liked", line.getNamesView().getText().toString());
        line.performClick();
        MeTab.idle();

        LikeUsersBottomFragment sheet = (LikeUsersBottomFragment) detail.getSupportFragmentManager().findFragmentByTag("LikeUsersFragment");
        assertNotNull(sheet);
        assertEquals("8101", sheet.requireArguments().getString(LikeUsersBottomFragment.ARG_AID));
        assertTrue(sheet.requireArguments().getString(LikeUsersBottomFragment.ARG_USERS).contains("\"nickname\":\"cat\""));
        // The newest pending event is the tap's; author_id 5 comes from the published video's
        // author.
        AppLog.Event event = AppLog.getPendingEvents().get(AppLog.getPendingEvents().size() - 1);
        assertEquals("enter_video_like_list", event.name);
        assertEquals("5", event.params.getString("author_id"));
    }

    @Test
    public void aTapOnTheNamesTextOffTheNamesShowsTheLikersSheet() throws Exception {
        // A detached row is never laid out, so its names view would have no size and there would
        // be no point to touch.
        detail.addContentView(line, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        MeTab.idle();
        float x = line.getNamesView().getRight() - 1, y = line.getNamesView().getBottom() / 2f; // over the trailing "liked"
        // A down then an up at one point form a tap. Touching there, past both names, must still
        // open the sheet as a tap on the row does.
        line.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        line.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        MeTab.idle();
        assertNotNull(detail.getSupportFragmentManager().findFragmentByTag("LikeUsersFragment"));
    }

    @Test
    public void tapOnANameLogsTheVisitOnlyForAUserWithAnId() throws Exception {
        // Gone's link is tapped first to show that it logs nothing, before cat's tap logs a visit.
        nameSpan(1).onClick(line.getNamesView());
        assertEquals(0, AppLog.getPendingEvents().size());

        nameSpan(0).onClick(line.getNamesView());
        AppLog.Event event = AppLog.getPendingEvents().get(AppLog.getPendingEvents().size() - 1);
        assertEquals("enter_personal_detail", event.name);
        JSONObject params = event.params;
        assertEquals("1", params.getString("to_user_id"));
        // group_id is the video's id, 8101, not the liker's.
        assertEquals("8101", params.getString("group_id"));
        assertEquals("click_like_name", params.getString("enter_method"));
    }
}
