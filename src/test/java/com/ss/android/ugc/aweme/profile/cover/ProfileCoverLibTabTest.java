/*
 * Robolectric tests drive the cover library against a local ApiServer, with the
 * aweme_user_cover_video experiment set to 1, covering the picture tab (page 0) and the video tab
 * (page 1). Each test seeds the server and often a preferences entry, then opens the library
 * through ProfileCoverLibTest.openLibrary. It reaches a tab's RecyclerView through the
 * ProfileCoverLibTabFragment in profile_cover_lib_tab_host and polls with MeTab.waitFor until rows
 * load. It then clicks rows and checks the server's stored user, the current user in
 * AccountProxyService, started intents or toasts. startServer and stopServer wrap every test,
 * setting and then clearing the experiment and the current user so neither carries into the next
 * test.
 */
package com.ss.android.ugc.aweme.profile.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.ABTestManager;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.ui.ProfileCoverLibActivity;
import com.ss.android.ugc.aweme.profile.ui.ProfileCoverLibTest;
import com.ss.android.ugc.aweme.views.RtlViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import server.ApiServer;

/** The Me tab's "Change cover" with video covers switched on: the tab page of picture and video covers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class ProfileCoverLibTabTest {
    // A new server is made for each test; the tests read back what the app sent through
    // server.profile.storedUser.
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // The server's user has uid 72, the same uid set as the current user below, so
        // storedUser("72") shows what the app chose for this account.
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"72\",\"nickname\":\"Flo\"}").getAsJsonObject());
        // videoPage expects exactly two pages while this value is 1.
        ABTestManager.getInstance().setValue("aweme_user_cover_video", 1);
        User me = new User();
        me.setUid("72");
        AccountProxyService.getUserService().setCurUser(me);
    }

    @After
    public void stopServer() {
        // Clears the values setUp made, in reverse order, and stops the server last.
        ABTestManager.getInstance().setValue("aweme_user_cover_video", null);
        AccountProxyService.getUserService().setCurUser(null);
        MeTab.stopServer(server);
    }

    // Asserting a count of 2 first makes a missing video tab fail here rather than as an index
    // error further down; MeTab.idle lets the pager settle on page 1 before fragment 1's view is
    // read.
    private static View videoPage(ProfileCoverLibActivity library) {
        RtlViewPager pager = library.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        MeTab.idle();
        ProfileCoverLibTabFragment page = (ProfileCoverLibTabFragment) library.getSupportFragmentManager()
                .findFragmentById(R.id.profile_cover_lib_tab_host);
        return page.getFragments().get(1).requireView();
    }

    // Reads fragment 0 without moving the pager, so it is called either on a freshly opened
    // library or after videoPage has already attached both pages.
    private static View picturePage(ProfileCoverLibActivity library) {
        ProfileCoverLibTabFragment page = (ProfileCoverLibTabFragment) library.getSupportFragmentManager()
                .findFragmentById(R.id.profile_cover_lib_tab_host);
        return page.getFragments().get(0).requireView();
    }

    /** The video cover v9 and the picture cover "sea", each the first of its tab. */
    private void addVideoAndPictureCovers() {
        // v9 is the id the tests later expect both in the stored user's video_cover and in the
        // preview intent's key_video_id.
        server.profile.addVideoCover(JsonParser.parseString("{\"video_id\":\"v9\",\"offset\":0,"
                + "\"video\":{\"origin_cover\":{\"uri\":\"v9c\",\"url_list\":[\"http://localhost/v9.jpg\"]}}}").getAsJsonObject());
        server.profile.addCover(JsonParser.parseString("{\"uri\":\"sea\",\"url_list\":[]}").getAsJsonObject());
        // The picture tab's row comes from this preferences entry, a set of JSON strings holding a
        // position and a url_model (the refusal test seeds only this entry and still gets a row),
        // and commit writes it at once so the library sees it on open.
        RuntimeEnvironment.getApplication().getSharedPreferences("aweme_refresh_property", Context.MODE_PRIVATE).edit()
                .putStringSet("default_profile_cover_url", Collections.singleton("{\"position\":1,\"url_model\":{\"uri\":\"sea\",\"url_list\":[]}}")).commit();
    }

    @Test
    public void aChosenVideoBecomesTheProfilesCoverAndItsPictureOpensThePreview() throws Exception {
        addVideoAndPictureCovers();
        ProfileCoverLibActivity library = ProfileCoverLibTest.openLibrary();
        RecyclerView list = videoPage(library).findViewById(R.id.profile_cover_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() > 0);
        View row = MeTab.row(list, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.cpw).getVisibility());

        // The choice is checked on both sides: first the server's stored user, then the client's
        // current user, which is awaited separately because it may be updated after the server has
        // stored it.
        row.findViewById(R.id.a6h).performClick();
        MeTab.waitFor(() -> server.profile.storedUser("72").has("video_cover"));
        assertEquals("v9", server.profile.storedUser("72").getAsJsonObject("video_cover").get("video_id").getAsString());
        MeTab.waitFor(() -> AccountProxyService.getUserService().getCurUser().getVideoCover() != null);
        assertEquals("v9", AccountProxyService.getUserService().getCurUser().getVideoCover().getVideoId());

        // The row is looked up again instead of reusing row, since the list may have rebound its
        // views after the choice.
        MeTab.row(list, 0).findViewById(R.id.ans).performClick();
        Intent preview = shadowOf(library).getNextStartedActivity();
        assertEquals(ProfileCoverPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("v9", preview.getStringExtra("key_video_id"));

        // Choosing the picture after the video, then reading a freshly opened library's first
        // video row, requires br9 on that row to be GONE.
        RecyclerView pictures = picturePage(library).findViewById(R.id.profile_cover_list);
        MeTab.waitFor(() -> pictures.getAdapter().getItemCount() > 0);
        MeTab.row(pictures, 0).findViewById(R.id.a6h).performClick();
        MeTab.waitFor(() -> AccountProxyService.getUserService().getCurUser().getCoverUrls() != null);
        RecyclerView videos = videoPage(ProfileCoverLibTest.openLibrary()).findViewById(R.id.profile_cover_list);
        MeTab.waitFor(() -> videos.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, MeTab.row(videos, 0).findViewById(R.id.br9).getVisibility());
    }

    @Test
    public void aChosenVideoTakesThePlaceOfThePictureChosenBefore() throws Exception {
        addVideoAndPictureCovers();
        RecyclerView pictures = picturePage(ProfileCoverLibTest.openLibrary()).findViewById(R.id.profile_cover_list);
        MeTab.waitFor(() -> pictures.getAdapter().getItemCount() > 0);
        MeTab.row(pictures, 0).findViewById(R.id.a6h).performClick();
        MeTab.waitFor(() -> AccountProxyService.getUserService().getCurUser().getCoverUrls() != null);
        // The picture choice is awaited before the video is opened, so the server receives the
        // picture first and the video second.
        RecyclerView videos = videoPage(ProfileCoverLibTest.openLibrary()).findViewById(R.id.profile_cover_list);
        MeTab.waitFor(() -> videos.getAdapter().getItemCount() > 0);
        MeTab.row(videos, 0).findViewById(R.id.a6h).performClick();
        MeTab.waitFor(() -> AccountProxyService.getUserService().getCurUser().getVideoCover() != null);

        // A new library is opened so its rows are built from the current user after both choices.
        RecyclerView reopened = picturePage(ProfileCoverLibTest.openLibrary()).findViewById(R.id.profile_cover_list);
        MeTab.waitFor(() -> reopened.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, MeTab.row(reopened, 0).findViewById(R.id.br9).getVisibility());
    }

    /** A picture chosen just before leaving the library still becomes the cover once the server answers. */
    @Test
    public void aCoverChosenJustBeforeLeavingTheLibraryIsStillSet() throws Exception {
        addVideoAndPictureCovers();
        // The library is built by hand from the intent the Me tab's entry starts, so the test
        // holds its ActivityController and can destroy it below.
        MeTab.clickEntry(R.id.main_me_profile_cover);
        ActivityController<ProfileCoverLibActivity> library = Robolectric.buildActivity(ProfileCoverLibActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        MeTab.idle();
        RecyclerView pictures = picturePage(library.get()).findViewById(R.id.profile_cover_list);
        MeTab.waitFor(() -> pictures.getAdapter().getItemCount() > 0);
        MeTab.row(pictures, 0).findViewById(R.id.a6h).performClick();
        // The choice reaches the server; its answer waits for the main thread until the library is gone.
        for (int i = 0; i < 1500 && !server.profile.storedUser("72").has("cover_url"); i++) {
            MeTab.idle();
            // With the bound of 1500 rounds, the 20 ms sleep caps this wait at about 30 seconds,
            // and each round idles the main looper once.
            Thread.sleep(20);
        }
        // The library is destroyed after the server has stored cover_url but before the client's
        // current user is checked, so the update must still reach the user with no library left.
        library.pause().stop().destroy();
        MeTab.waitFor(() -> AccountProxyService.getUserService().getCurUser().getCoverUrls() != null);
        // uri sea is the picture seeded by addVideoAndPictureCovers.
        assertEquals("sea", AccountProxyService.getUserService().getCurUser().getCoverUrls().get(0).getUri());
    }

    @Test
    public void withNoVideoCoversTheVideoTabShowsItsEmptyState() throws Exception {
        // Nothing is seeded here, so the video tab's list has no rows.
        ProfileCoverLibActivity library = ProfileCoverLibTest.openLibrary();
        DmtStatusView status = videoPage(library).findViewById(R.id.status_view);
        MeTab.waitFor(status::isShowingEmpty);
        assertTrue(status.isShowingEmpty());
        ArrayList<View> shown = new ArrayList<>();
        // Exactly one view with the profile_cover_empty text means the empty message is shown
        // once, not repeated.
        status.findViewsWithText(shown, library.getString(R.string.profile_cover_empty), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    @Test
    public void aCoverTheServerRefusesIsToldInAToastNotAsTheListsError() throws Exception {
        // Only the preferences entry is seeded, with uri gone, which was never added to the server
        // through addCover, so the row shows but choosing it gets a refusal.
        RuntimeEnvironment.getApplication().getSharedPreferences("aweme_refresh_property", Context.MODE_PRIVATE).edit()
                .putStringSet("default_profile_cover_url", Collections.singleton("{\"position\":1,\"url_model\":{\"uri\":\"gone\",\"url_list\":[]}}")).commit();
        ProfileCoverLibActivity library = ProfileCoverLibTest.openLibrary();
        View pictures = ((ProfileCoverLibTabFragment) library.getSupportFragmentManager()
                .findFragmentById(R.id.profile_cover_lib_tab_host)).getFragments().get(0).requireView();
        RecyclerView list = pictures.findViewById(R.id.profile_cover_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() > 0);
        MeTab.row(list, 0).findViewById(R.id.a6h).performClick();
        MeTab.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No such cover", ShadowToast.getTextOfLatestToast());
        // The refusal shows only as the toast; the list's status view must not switch to its error
        // state.
        assertFalse(((DmtStatusView) pictures.findViewById(R.id.status_view)).isShowingError());
    }
}
