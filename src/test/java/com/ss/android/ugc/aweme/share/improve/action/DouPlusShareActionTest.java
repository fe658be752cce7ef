/*
 * Builds the promote action directly over the first video of a detail page and calls it, bypassing
 * the share panel, then checks what it starts or shows. The server's promote page answer decides
 * the outcome. A relative path is joined to Api.BASE_URL, with from and status-bar parameters
 * added. A webview route gets from added inside its nested url and rn_schema links, while its
 * parameters keep their order. With no page registered, the server's refusal is shown as a toast
 * and nothing starts. One more test checks how the title follows settings, the entry-style
 * experiment and whether the viewer is the author.
 */
package com.ss.android.ugc.aweme.share.improve.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.bytedance.ies.abmock.ABTestManager;
import com.bytedance.ies.abmock.SettingsManager;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.crossplatform.activity.CrossPlatformActivity;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.detail.ui.DetailFragment;
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** The share panel's promote (DOU+) action over a video's detail page: it opens the video's promote page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class DouPlusShareActionTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // The author uid 5 matches the user signed in just below, so each test starts as the
        // video's owner.
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"8301\",\"desc\":\"lake\",\"author\":{\"uid\":\"5\"},"
                + "\"video\":{\"width\":9,\"height\":16}}").getAsJsonObject());
        User me = new User();
        me.setUid("5");
        AccountProxyService.getUserService().setCurUser(me);
    }

    @After
    public void stopServer() {
        // Signs out after every test, including the title test that has already signed out at its
        // end.
        AccountProxyService.getUserService().setCurUser(null);
        MeTab.stopServer(server);
    }

    /** Signed in as the video's author: MainActivity -> the Home feed's video -> its detail page -> the promote action's tap. */
    private static DetailActivity tapPromote() throws InterruptedException {
        DetailActivity detail = MeTab.openDetail();
        // performAction is called directly with an empty SharePackage, so no panel is shown; only
        // the started activity or a toast is observed.
        promoteAction(detail).performAction(detail, new SharePackage());
        return detail;
    }

    private static DouPlusShareAction promoteAction(DetailActivity detail) {
        // The detail activity hosts a DetailFragment in detail_container whose first child
        // fragment is the DetailPageFragment. The adapter's first aweme is the published video
        // 8301, and another fragment layout would break these casts.
        DetailPageFragment page = (DetailPageFragment) ((DetailFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.detail_container)).getChildFragmentManager().getFragments().get(0);
        // homepage_hot is the source that later appears as from=homepage_hot on the opened page.
        return new DouPlusShareAction(detail, page.getAdapter().getAwemeList().get(0), "homepage_hot");
    }

    @Test
    public void promoteActionOpensTheVideosPromotePageInTheWebContainer() throws Exception {
        // A relative path registered for 8301, which the action must resolve against the API base.
        server.comment.addPromotePage("8301", "/falcon/douplus/?item_id=8301");
        DetailActivity detail = tapPromote();
        MeTab.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(CrossPlatformActivity.class.getName(), web.getComponent().getClassName());
        // The whole URL is compared, so both the values and the order from, hide_status_bar,
        // status_bar_color are fixed.
        assertEquals(Api.BASE_URL + "/falcon/douplus/?item_id=8301&from=homepage_hot&hide_status_bar=0&status_bar_color=ffffff",
                web.getDataString());
    }

    @Test
    public void aWebviewRouteKeepsItsParametersAndTellsWhereItCameFrom() throws Exception {
        // A route whose url and rn_schema parameters are themselves encoded links, so from has to
        // be added inside them rather than to the route.
        server.comment.addPromotePage("8301", "aweme://webview/?url=https%3A%2F%2Fdouplus.example%2F%3Fid%3D8301&hide_nav_bar=1"
                + "&rn_schema=aweme%3A%2F%2Freactnative%2F%3Fid%3D8301");
        DetailActivity detail = tapPromote();
        MeTab.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(CrossPlatformActivity.class.getName(), web.getComponent().getClassName());
        Uri route = web.getData();
        // The top-level parameter names keep their order and none is added, so hide_nav_bar passes
        // through untouched.
        assertEquals("[url, hide_nav_bar, rn_schema]", route.getQueryParameterNames().toString());
        // Decoded, the nested link is the server's link with &from=homepage_hot appended after its
        // own id parameter; rn_schema is treated the same way.
        assertEquals("https://douplus.example/?id=8301&from=homepage_hot", route.getQueryParameter("url"));
        assertEquals("aweme://reactnative/?id=8301&from=homepage_hot", route.getQueryParameter("rn_schema"));
        // The monitor extra holds the nested url as the server gave it, before from was added.
        assertEquals("https://douplus.example/?id=8301", web.getStringExtra("dou_plus_fail_monitor_url"));
    }

    @Test
    public void theTitleFollowsTheSettingsTheEntryStyleAndWhoseVideoItIs() throws Exception {
        DetailActivity detail = MeTab.openDetail();
        DouPlusShareAction action = promoteAction(detail);
        TextView title = new TextView(detail);
        action.setTitleText(title);
        // With no settings set, the title is the resource for the author's own video.
        assertEquals(detail.getString(R.string.douplus_entry_title_self), title.getText().toString());
        // These values go on shared singletons; the finally block sets both back to null so later
        // tests see the defaults even if an assertion fails.
        SettingsManager.getInstance().setValue("douplus_entry_title_self", "Boost it");
        ABTestManager.getInstance().setValue("douplus_entry_style", 2);
        try {
            action.setTitleText(title);
            // A non-null settings text replaces the resource text in setTitleText.
            assertEquals("Boost it", title.getText().toString());
            // Under entry style 2, getTitleResId returns the plain entry title resource rather
            // than the self variant.
            assertEquals(R.string.douplus_entry_title, action.getTitleResId());
        } finally {
            SettingsManager.getInstance().setValue("douplus_entry_title_self", null);
            ABTestManager.getInstance().setValue("douplus_entry_style", null);
        }
        AccountProxyService.getUserService().setCurUser(null);
        // With the style reset and the user signed out, the viewer is no longer the author, so the
        // other-variant resource comes back.
        assertEquals(R.string.douplus_entry_title_other, action.getTitleResId());
    }

    @Test
    public void aRefusedVideoShowsTheServersMessageAndOpensNothing() throws Exception {
        // No promote page is registered for 8301 in this test, so the server's answer is a
        // refusal.
        DetailActivity detail = tapPromote();
        // The toast shows the server's message text, which arrives asynchronously and so is
        // awaited.
        MeTab.waitFor(() -> "This video can't be promoted".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was started, so the shadow has no next activity and returns null.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
