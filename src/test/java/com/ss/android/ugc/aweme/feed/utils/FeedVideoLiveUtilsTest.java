/*
 * Walks from a live author's video to the live room: openRoom publishes a video whose author has
 * room_id 77, opens the Home feed, clicks the first row and builds the detail page. It then
 * presses the live button and checks the started intent before handing it back. One test builds
 * the room from that intent and drives its touch area and its short-term indicator stream. The
 * other marks room 77 as ended on the server first and waits for the ended text.
 */
package com.ss.android.ugc.aweme.feed.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.LivePlayActivity;
import com.bytedance.android.livesdk.chatroom.indicator.shortterm.ShortTermIndicator;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.detail.ui.DetailFragment;
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewHolder;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** Watching a live room: a live author's video in the Home feed -> its detail page's live button -> the room. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class FeedVideoLiveUtilsTest {
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stop() {
        MeTab.stopServer(server);
    }

    /** Opens the room of the live author of the Home feed's first video through its detail page's live button. */
    private Intent openRoom() throws Exception {
        // The author's room_id 77 is the value that the live button's intent must carry.
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"7008\",\"desc\":\"on air\",\"author\":{\"uid\":\"9\",\"nickname\":\"di\",\"room_id\":77},"
                + "\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}").getAsJsonObject());
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        RecyclerView feed = main.findViewById(R.id.main_feed_list);
        // Feed rows arrive after a load, so the click waits until at least one child is laid out.
        MeTab.waitFor(() -> feed.getChildCount() > 0);
        feed.getChildAt(0).performClick();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Idling lets the detail page bind its current holder before the live button is looked up.
        MeTab.idle();
        DetailPageFragment pager = (DetailPageFragment) ((DetailFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.detail_container)).getChildFragmentManager().getFragments().get(0);
        ((VideoViewHolder) pager.getAdapter().getCurrentHolder()).getView().findViewById(R.id.feed_live_button).performClick();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LivePlayActivity.class.getName(), intent.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the assertion instead of passing.
        assertEquals(77, intent.getLongExtra(LivePlayActivity.EXTRA_ROOM_ID, 0));
        return intent;
    }

    /** The live button opens the author's room, where two quick touches show its short-term indicators' count. */
    @Test
    public void liveButtonOpensTheAuthorsRoom() throws Exception {
        Intent intent = openRoom();
        LivePlayActivity room = Robolectric.buildActivity(LivePlayActivity.class, intent).setup().get();
        ViewGroup titleBar = room.findViewById(R.id.title_bar_container);
        // The indicator is taken as the title bar's last child, so it depends on that child order.
        TextView indicator = (TextView) titleBar.getChildAt(titleBar.getChildCount() - 1);
        assertEquals(View.GONE, indicator.getVisibility());
        ViewGroup shortTerm = room.findViewById(R.id.sti_container);
        // Touches go to the last child of the short-term container, which lies on top of its
        // siblings.
        View touches = shortTerm.getChildAt(shortTerm.getChildCount() - 1);
        for (int i = 0; i < 2; i++) {
            // A fresh uptime for each event keeps the two downs close together in time, which the
            // doc calls two quick touches.
            long now = SystemClock.uptimeMillis();
            touches.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        }
        MeTab.idle();
        assertEquals(View.VISIBLE, indicator.getVisibility());
        // After the touches the indicator shows its count, 0 here, as no indicator has been pushed
        // yet.
        assertEquals("图标数量：0", indicator.getText().toString());

        // Pushing a list with a single indicator into the room's stream raises the shown count
        // from 0 to 1, so the count follows the list's size.
        room.roomContext.getShortTermIndicators().onNext(Collections.singletonList(new ShortTermIndicator(3)));
        MeTab.idle();
        assertEquals("图标数量：1", indicator.getText().toString());
    }

    /** A room that has ended says so when it opens (LiveEndApi's /webcast/room/ending/). */
    @Test
    public void endedRoomSaysSo() throws Exception {
        // Room 77 is ended on the server before the room activity is built, so the room finds it
        // ended as soon as it opens.
        server.live.end(77, new JsonObject());
        LivePlayActivity room = Robolectric.buildActivity(LivePlayActivity.class, openRoom()).setup().get();
        MeTab.waitFor(() -> "The live has ended".equals(room.ending.getText().toString()));
    }
}
