/*
 * Drives the nudge detail page against a local ApiServer that is started anew before each test and
 * stopped after it. Each test seeds nudges of kind 0 or kind 1 on the server, taps the Me tab's
 * nudge entry to get the page's intent, and builds UrgeDetailActivity from that intent. It then
 * waits on the list adapter's count as pages arrive. The first test pages through both kinds and
 * turns the allow switch off; the second loads a single kind-1 nudge and checks that the status
 * view stays hidden.
 */
package com.ss.android.ugc.aweme.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** The nudges to post, from the Me tab: the known users' pages, then the others'; the switch blocks them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class UrgeDetailTest {
    // Set in the @Before method and stopped in the @After method, so no test sees nudges seeded by
    // another test.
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
    public void nudgesPageThroughBothListsAndTheSwitchBlocksThem() throws Exception {
        // Two kind-1 nudges are added around twelve kind-0 ones, so the list can only be ordered
        // by kind, not by the order in which the nudges were added.
        server.notice.addUrge(1, InboxTest.user("99", "Zed"));
        for (int i = 0; i < 12; i++) {
            server.notice.addUrge(0, InboxTest.user(String.valueOf(i), "Friend " + i));
        }
        server.notice.addUrge(1, InboxTest.user("98", "Yan"));
        Intent opened = shadowOf(MeTab.clickEntry(R.id.main_me_urges)).getNextStartedActivity();
        UrgeDetailActivity urges = Robolectric.buildActivity(UrgeDetailActivity.class, opened).setup().get();
        RecyclerView list = urges.findViewById(R.id.urge_list);
        // The first page holds 10 rows, and the newest kind-0 nudge is at the top: "Friend 11",
        // the last of the twelve that were added.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Friend 11", ((TextView) MeTab.row(list, 0)).getText().toString());

        // Scrolling to the last row and then calling MeTab.row lays the list out with its end in
        // view, which asks for the next page. The counts go 10, then 12 (the rest of the kind-0
        // nudges), then 14 (the two kind-1 nudges).
        list.scrollToPosition(9);
        MeTab.row(list, 0);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        MeTab.row(list, 0);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 14);
        list.scrollToPosition(13);
        MeTab.row(list, 0);
        // "Zed" was added before "Yan", so when "Zed" is the bottom row, kind-1 nudges are also
        // listed newest first after all the kind-0 ones.
        assertEquals("Zed", ((TextView) list.getChildAt(list.getChildCount() - 1)).getText().toString());

        ((CompoundButton) urges.findViewById(R.id.urge_allow)).setChecked(false);
        // Unchecking the allow switch should store the server setting block_urge as "1"; the test
        // waits for that value rather than reading it once.
        MeTab.waitFor(() -> "1".equals(server.notice.setting("block_urge")));
    }

    @Test
    public void onlyOtherUsersNudgesShowToo() throws Exception {
        // Only one kind-1 nudge and no kind-0 nudge are seeded, so the list should end with one
        // row.
        server.notice.addUrge(1, InboxTest.user("99", "Zed"));
        Intent opened = shadowOf(MeTab.clickEntry(R.id.main_me_urges)).getNextStartedActivity();
        UrgeDetailActivity urges = Robolectric.buildActivity(UrgeDetailActivity.class, opened).setup().get();
        RecyclerView list = urges.findViewById(R.id.urge_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, urges.findViewById(R.id.urge_status).getVisibility());
    }
}
