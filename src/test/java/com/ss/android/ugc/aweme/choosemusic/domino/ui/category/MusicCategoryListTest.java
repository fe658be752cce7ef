/*
 * Runs the music category list against a local API server with two categories. Category 11, Pop,
 * is marked hot and has a cover URL; category 12, Jazz, has neither. open() taps the Me tab's
 * entry. awaitRows then lays the RecyclerView out at a fixed size on each check, so that its rows
 * exist, and collects their name views. The tests check the title, the row names and covers, the
 * back button, the intent a row click starts, and the error status with its retry.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.choosemusic.activity.MusicDetailListActivity;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

/** The music category list (a domino screen), shown in the Me tab's page by its entry. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class MusicCategoryListTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // Only Pop has a cover and is_hot, so each flag's effect can be told apart from the other
        // row.
        server.addMusicCollection(JsonParser.parseString("{\"mc_id\":\"11\",\"mc_name\":\"Pop\",\"is_hot\":true,\"level\":1,"
                + "\"cover\":{\"url_list\":[\"http://localhost/pop.png\"]}}").getAsJsonObject());
        server.addMusicCollection(JsonParser.parseString("{\"mc_id\":\"12\",\"mc_name\":\"Jazz\",\"level\":2}").getAsJsonObject());
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    /** MainActivity -> Me tab -> the music categories entry. */
    private static MainActivity open() {
        return MeTab.clickEntry(R.id.main_me_music_categories);
    }

    /** The category names the list shows, once it shows [count] of them (the list's own footer row aside). */
    private static List<TextView> awaitRows(MainActivity main, int count) throws InterruptedException {
        RecyclerView list = main.findViewById(R.id.music_category_list);
        List<TextView> names = new ArrayList<>();
        MeTab.waitFor(() -> {
            // Measuring and laying out at 720 by 1280 on every check gives the RecyclerView a
            // layout pass, in which it attaches its child rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            // The list is cleared on each check, so after the wait it holds the names from the
            // last pass only.
            names.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.hcy);
                // Rows without a view of id hcy, such as the footer, are skipped, so count is the
                // number of category rows.
                if (name != null) {
                    names.add(name);
                }
            }
            return names.size() == count;
        });
        return names;
    }

    private static RemoteImageView cover(TextView name) {
        // Looks in the name's parent, the row, for the view with id hcx.
        return ((View) name.getParent()).findViewById(R.id.hcx);
    }

    @Test
    public void serverCategoriesShowAsRowsAndTheTitleBarsBackLeavesTheList() throws Exception {
        MainActivity main = open();
        TextTitleBar titleBar = main.findViewById(R.id.title_bar);
        assertEquals(main.getString(R.string.category_music_list_title), titleBar.getTitleView().getText().toString());
        List<TextView> names = awaitRows(main, 2);
        assertEquals("Pop", names.get(0).getText().toString());
        assertEquals("Jazz", names.get(1).getText().toString());
        // Pop's cover URL appears in the string form of its image controller; Jazz, with no cover,
        // has no controller at all.
        assertTrue(String.valueOf(cover(names.get(0)).getController()).contains("uri=http://localhost/pop.png"));
        assertNull(cover(names.get(1)).getController());

        titleBar.getBackBtn().performClick();
        MeTab.idle();
        // After back and idle, the list is gone from the activity and the Me tab's categories
        // entry is found again.
        assertNull(main.findViewById(R.id.music_category_list));
        assertNotNull(main.findViewById(R.id.main_me_music_categories));
    }

    @Test
    public void rowClickOpensTheCategorysMusic() throws Exception {
        MainActivity main = open();
        ((View) awaitRows(main, 2).get(0).getParent()).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        Intent intent = started.intent;
        assertEquals(MusicDetailListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("11", intent.getStringExtra("music_class_id"));
        assertEquals("Pop", intent.getStringExtra("music_class_name"));
        // Pop was seeded with is_hot true; the default false would fail this check if the extra
        // were missing.
        assertTrue(intent.getBooleanExtra("music_category_is_hot", false));
        assertEquals("click_category_list", intent.getStringExtra("music_class_enter_method"));
    }

    @Test
    public void failedLoadShowsTheErrorAndRetryLoadsTheList() throws Exception {
        ApiServer down = new ApiServer(0);
        down.stop();
        // The host points at the port of a server that has been stopped, so the first load fails.
        System.setProperty("aweme.api.host", "localhost:" + down.port());
        MainActivity main = open();
        DmtStatusView status = main.findViewById(R.id.music_category_status_view);
        MeTab.waitFor(status::isShowingError);

        // The host goes back to the live server before the retry, so the retry is the load that
        // succeeds.
        System.setProperty("aweme.api.host", "localhost:" + server.port());
        find(status, main.getString(R.string.category_status_error_retry)).performClick();
        awaitRows(main, 2);
        // isReset is checked after the rows are in, so loading through the retry clears the error
        // view.
        assertTrue(status.isReset());
    }

    // Searches the view tree depth-first, in child order, for the first TextView whose text equals
    // the given string, and returns null when none matches. contentEquals compares the text as a
    // CharSequence, so styled text with the same characters also matches.
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
