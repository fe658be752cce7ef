/*
 * Opens a sticker's detail page from a Me-tab entry against the local ApiServer and checks what it
 * shows and how it reacts to taps. Tests seed the server's sticker "0" with addCatEars and open
 * the entry with MeTab.clickEntry. They wait for the name to arrive before using the favourite
 * button, whose label follows the favourite state. One test goes back and reopens the page to
 * check that a removed favourite is loaded fresh. Another taps the page's blank area above a Me
 * entry and expects the page to stay.
 */
package com.ss.android.ugc.aweme.sticker.prop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** A sticker's page, shown from the Me tab: its detail from the server and the favourite button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class StickerPropDetailFragmentTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    /** The server's sticker "0", "Cat ears", in the favourites or not. */
    private void addCatEars(boolean favorite) {
        JsonObject sticker = new JsonObject();
        sticker.addProperty("id", "0");
        sticker.addProperty("name", "Cat ears");
        sticker.addProperty("is_favorite", favorite);
        server.shortVideoTools.addSticker(sticker);
    }

    @Test
    public void theStickerShowsAndGoesIntoTheFavourites() throws Exception {
        addCatEars(false);

        MainActivity main = MeTab.clickEntry(R.id.main_me_sticker_detail);
        TextView name = main.findViewById(R.id.sticker_prop_name);
        // The name arrives from the server asynchronously, so the test polls for it rather than
        // idling once; contentEquals compares the CharSequence directly.
        MeTab.waitFor(() -> "Cat ears".contentEquals(name.getText()));
        TextView favorite = main.findViewById(R.id.sticker_prop_favorite);
        assertEquals("Add to favourites", favorite.getText().toString());

        // One tap on a sticker that is not a favourite flips the label once the main thread has
        // idled.
        favorite.performClick();
        MeTab.idle();
        assertEquals("Remove from favourites", favorite.getText().toString());
    }

    @Test
    public void aStickerTakenOutOfTheFavouritesStaysOutWhenItsPageOpensAgain() throws Exception {
        addCatEars(true);
        MainActivity main = MeTab.clickEntry(R.id.main_me_sticker_detail);
        MeTab.waitFor(() -> "Cat ears".contentEquals(((TextView) main.findViewById(R.id.sticker_prop_name)).getText()));
        main.findViewById(R.id.sticker_prop_favorite).performClick();
        MeTab.idle();

        // Back leaves the detail page and the entry is clicked directly. The wait also covers the
        // moment before the new page's views exist, when findViewById returns null.
        main.getOnBackPressedDispatcher().onBackPressed();
        MeTab.idle();
        main.findViewById(R.id.main_me_sticker_detail).performClick();
        MeTab.waitFor(() -> main.findViewById(R.id.sticker_prop_name) != null
                && "Cat ears".contentEquals(((TextView) main.findViewById(R.id.sticker_prop_name)).getText()));
        // The sticker starts as a favourite and is tapped once, so the reopened page must offer
        // Add again, which shows the removal reached what the new page loads.
        assertEquals("Add to favourites", ((TextView) main.findViewById(R.id.sticker_prop_favorite)).getText().toString());
    }

    @Test
    public void aTapOnTheBlankOfThePageLeavesTheEntryUnderItAlone() {
        MainActivity main = MeTab.clickEntry(R.id.main_me_sticker_detail);
        View store = main.findViewById(R.id.main_me_store);
        int[] at = new int[2];
        // Aims at the centre of the Me store entry, in window coordinates, which lies beneath the
        // detail page; a down and an up 50 ms apart make a tap.
        store.getLocationInWindow(at);
        float x = at[0] + store.getWidth() / 2f, y = at[1] + store.getHeight() / 2f;
        View screen = main.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        MeTab.idle();

        // The page must take the touch: main_me_page's first child still belongs to the sticker
        // fragment, its manager holds one back stack entry, and no activity was started.
        Fragment shown = FragmentManager.findFragment(((ViewGroup) main.findViewById(R.id.main_me_page)).getChildAt(0));
        assertTrue(shown instanceof StickerPropDetailFragment);
        assertEquals(1, shown.getParentFragmentManager().getBackStackEntryCount());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
