/*
 * Tests a place's room-booking sheet by building a PoiRoomBookCardView by hand on a fresh
 * MainActivity, tapping its book button, and reading the room list of the PoiRoomBookFragment
 * inside the PoiRoomBookModalViewFragment that the tap adds. Rooms come from the local ApiServer
 * started before each test, so a place with none added shows the empty view. The offline test
 * swaps the active network out through Robolectric's ConnectivityManager shadow, then back in
 * before retrying from the error view.
 */
package com.ss.android.ugc.aweme.poi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.widget.DmtDefaultView;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.param.PoiFeedParam;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.poi.model.PoiStruct;
import com.ss.android.ugc.aweme.poi.widget.PoiRoomBookCardView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * Booking a room at a place: the card that the room-booking feed puts over a place's video opens the
 * sheet of the place's rooms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class PoiRoomBookTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    /** MainActivity with a place's room card over a video; a tap on its button opens the sheet. */
    private static PoiRoomBookFragment openSheet(String poiId) {
        // The card is attached to android.R.id.content of this activity, so its click reaches the
        // activity's fragment manager.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        MeTab.idle();
        PoiStruct place = new PoiStruct();
        place.poiId = poiId;
        place.poiName = "Lakeside Inn";
        PoiRoomBookCardView card = new PoiRoomBookCardView(main, null, 0, place,
                new PoiFeedParam.FeedParamBuilder().poiId(poiId).build(), "poi_page");
        ((FrameLayout) main.findViewById(android.R.id.content)).addView(card);
        // The card's name is filled by setupContent, so the assertion on the next line must come
        // after this call; a bare Aweme is enough.
        card.setupContent(new Aweme());
        assertEquals("Lakeside Inn", ((TextView) card.findViewById(R.id.poi_room_card_name)).getText().toString());
        card.findViewById(R.id.poi_room_card_book).performClick();
        MeTab.idle();
        // The modal is added to the activity's fragment manager under the tag poi_room_book and
        // holds the room list fragment in its fl_root container.
        PoiRoomBookModalViewFragment sheet = (PoiRoomBookModalViewFragment)
                main.getSupportFragmentManager().findFragmentByTag("poi_room_book");
        return (PoiRoomBookFragment) sheet.getChildFragmentManager().findFragmentById(R.id.fl_root);
    }

    @Test
    public void placeWithoutRoomsShowsTheEmptyView() throws Exception {
        // No room is added for p3, so the server returns none.
        PoiRoomBookFragment rooms = openSheet("p3");
        DmtStatusView status = rooms.requireView().findViewById(R.id.status_view);
        MeTab.waitFor(status::isShowingEmpty);
    }

    @Test
    public void offlineSheetShowsTheErrorAndItsButtonLoadsOnceOnline() throws Exception {
        server.poi.addRoom("p4", "Twin room", "¥299");
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be restored after the outage.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the app see the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PoiRoomBookFragment rooms = openSheet("p4");
        DmtStatusView status = rooms.requireView().findViewById(R.id.status_view);
        RecyclerView list = rooms.requireView().findViewById(R.id.recycler_view);
        // Checked without waiting: the error state is already showing when openSheet returns, and
        // the list is empty.
        assertTrue(status.isShowingError());
        assertEquals(0, list.getAdapter().getItemCount());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The status view holds one child per state; only the visible DmtDefaultView is the error
        // view, and its button retries the load.
        for (int i = 0; i < status.getChildCount(); i++) {
            View child = status.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child instanceof DmtDefaultView) {
                ((DmtDefaultView) child).buttonView.performClick();
            }
        }
        // Back online, the retry loads the one room added for p4.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }
}
