/*
 * Tests the default cover library opened from the Me tab's cover entry. Setup puts user 71 and one
 * cover, sea, on the server, writes two kept default covers into the aweme_refresh_property
 * preferences, and sets Ed as the local user. openLibrary starts the page from the entry click and
 * builds it from the started intent. Each test taps a row's a6h view, then checks the server's
 * stored user, the local user and the page.
 */
package com.ss.android.ugc.aweme.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.profile.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

import server.ApiServer;

/** The Me tab's "Change cover": the kept default covers in their order; choosing one makes it the profile's cover. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class ProfileCoverLibTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"71\",\"nickname\":\"Ed\"}").getAsJsonObject());
        // Only sea exists on the server, so choosing hill is refused.
        server.profile.addCover(JsonParser.parseString("{\"uri\":\"sea\",\"url_list\":[\"http://localhost/sea.jpg\"]}").getAsJsonObject());
        // A HashSet has no order, so the rows follow each entry's position: hill (1) at row 0, sea
        // (2) at row 1.
        Set<String> kept = new HashSet<>();
        kept.add("{\"position\":2,\"url_model\":{\"uri\":\"sea\",\"url_list\":[\"http://localhost/sea.jpg\"]}}");
        kept.add("{\"position\":1,\"url_model\":{\"uri\":\"hill\",\"url_list\":[\"http://localhost/hill.jpg\"]}}");
        // commit() writes synchronously, so the list is in the preferences before any page reads
        // them.
        RuntimeEnvironment.getApplication().getSharedPreferences("aweme_refresh_property", Context.MODE_PRIVATE)
                .edit().putStringSet("default_profile_cover_url", kept).commit();
        User me = new User();
        me.setUid("71");
        me.setNickname("Ed");
        AccountProxyService.getUserService().setCurUser(me);
    }

    @After
    public void stopServer() {
        AccountProxyService.getUserService().setCurUser(null);
        MeTab.stopServer(server);
    }

    public static ProfileCoverLibActivity openLibrary() {
        // Each call builds a new page, so a second call shows the state after an earlier choice.
        MeTab.clickEntry(R.id.main_me_profile_cover);
        ProfileCoverLibActivity library = Robolectric.buildActivity(ProfileCoverLibActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        MeTab.idle();
        return library;
    }

    @Test
    public void aChosenCoverBecomesTheProfilesCover() throws Exception {
        ProfileCoverLibActivity library = openLibrary();
        RecyclerView list = library.findViewById(R.id.profile_cover_list);
        View sea = MeTab.row(list, 1);
        // Before any choice, row 1 shows its dop view.
        assertEquals(View.VISIBLE, sea.findViewById(R.id.dop).getVisibility());
        sea.findViewById(R.id.a6h).performClick();
        // The page finishes once the server accepts the choice.
        MeTab.waitFor(library::isFinishing);
        assertEquals("sea", server.profile.storedUser("71").getAsJsonArray("cover_url").get(0).getAsJsonObject().get("uri").getAsString());
        assertEquals("sea", AccountProxyService.getUserService().getCurUser().getCoverUrls().get(0).getUri());

        // After reopening, the chosen row shows br9 and hides dop.
        View chosen = MeTab.row(openLibrary().findViewById(R.id.profile_cover_list), 1);
        assertEquals(View.VISIBLE, chosen.findViewById(R.id.br9).getVisibility());
        assertEquals(View.GONE, chosen.findViewById(R.id.dop).getVisibility());
    }

    @Test
    public void aCoverTheServerRefusesLeavesThePageOpenWithTheReason() throws Exception {
        ProfileCoverLibActivity library = openLibrary();
        // Row 0 is hill, for which the server has no cover.
        MeTab.row(library.findViewById(R.id.profile_cover_list), 0).findViewById(R.id.a6h).performClick();
        TextView status = library.findViewById(R.id.profile_cover_status);
        MeTab.waitFor(() -> status.getVisibility() == View.VISIBLE);
        assertTrue(status.getText().toString().contains("No such cover"));
        assertFalse(library.isFinishing());
        // The local user still has no cover list: getCoverUrls stays null.
        assertTrue(AccountProxyService.getUserService().getCurUser().getCoverUrls() == null);
    }
}
