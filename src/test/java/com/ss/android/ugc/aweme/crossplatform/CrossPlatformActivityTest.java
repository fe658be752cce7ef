/*
 * Opens CrossPlatformActivity, the web container, from a running MainActivity in three ways:
 * through a router URL, through CrossPlatformLauncher, and through the privacy link in the
 * recommended-users pop-up on the Me tab. Each test takes the next intent the activity started,
 * builds the container from it with started or inline, and then reads the WebView's last loaded
 * URL, the nav bar's visibility and the title. A local ApiServer runs for each test, and the
 * signed-in user is cleared when the test ends.
 */
package com.ss.android.ugc.aweme.crossplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.router.SmartRouter;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.crossplatform.activity.CrossPlatformActivity;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.promote.CrossPlatformLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** The web container, opened from the started app by its route and by the promote launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class CrossPlatformActivityTest {
    private ApiServer server;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = MeTab.startServer();
        // The main activity is built once per test; every launch below starts from it, so started
        // reads its next intent.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the main screen's queued start-up work finish before a test reads or clicks
        // anything.
        MeTab.idle();
    }

    @After
    public void stopServer() {
        // The privacy test signs in an account; clearing it here keeps later tests from starting
        // signed in.
        AccountProxyService.getUserService().setCurUser(null);
        MeTab.stopServer(server);
    }

    private CrossPlatformActivity started() {
        // Takes the next intent the main activity started and checks that it targets the container
        // before building the container from it, so a wrong target fails here.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CrossPlatformActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CrossPlatformActivity.class, intent).setup().get();
    }

    /** The route as the share panel writes it: the page's url and a text flag in the route's query. */
    @Test
    public void routeLoadsItsUrlParameterWithoutNavBar() {
        // The url query parameter is percent-encoded and the assertion below expects it decoded;
        // hide_nav_bar=1 is the flag that should hide the bar.
        assertTrue(SmartRouter.buildRoute(main, "aweme://webview/?url=https%3A%2F%2Fpage.example%2Fwork%3Fid%3D7&hide_nav_bar=1").open());
        CrossPlatformActivity web = started();
        // Robolectric's WebView shadow records the last URL passed to loadUrl, so this reads what
        // the container asked to load without any network access.
        assertEquals("https://page.example/work?id=7", shadowOf((WebView) web.findViewById(R.id.crossplatform_web_view)).getLastLoadedUrl());
        assertEquals(View.GONE, web.findViewById(R.id.crossplatform_nav_bar).getVisibility());
    }

    /** With no url and no title, the launcher opens its runtime page under its own title; back leaves the page. */
    @Test
    public void launcherFallsBackToRuntimePageAndTitle() {
        // An empty url and a null title make the launcher fall back to its own page and title.
        new CrossPlatformLauncher().open(main, "", null);
        CrossPlatformActivity web = started();
        assertEquals("https://api.app.example/magic/runtime/?id=1079",
                shadowOf((WebView) web.findViewById(R.id.crossplatform_web_view)).getLastLoadedUrl());
        // The expected title is read from the app's string resource, so the check holds in any
        // locale.
        assertEquals(main.getString(R.string.dho), ((TextView) web.findViewById(R.id.crossplatform_title)).getText().toString());
        web.findViewById(R.id.crossplatform_back).performClick();
        assertTrue(web.isFinishing());
    }

    /** From the Me tab: the recommended users' pop-up's privacy link opens the stored privacy page, without nav bar. */
    @Test
    public void recommendPopupPrivacyLinkOpensItsPage() throws Exception {
        // commit writes synchronously, so the stored privacy URL is in place before the pop-up
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("NoticeSpSettings", 0).edit()
                .putString("privacy_tips_url", "https://page.example/privacy").commit();
        User account = new User();
        account.setUid("700");
        // A signed-in account with its own uid, different from the one recommended below, so the
        // server has someone to recommend to it.
        AccountProxyService.getUserService().setCurUser(account);
        server.friends.recommend(JsonParser.parseString("{\"uid\":\"701\",\"nickname\":\"Ada\"}").getAsJsonObject());
        // clickEntry returns the activity the entry was clicked on; its fragment manager is where
        // the pop-up shows.
        MainActivity me = MeTab.clickEntry(R.id.main_me_recommend_users);
        // The pop-up appears only after the recommendation request returns, so the test waits for
        // its fragment tag before looking up its view.
        MeTab.waitFor(() -> me.getSupportFragmentManager().findFragmentByTag("RecommendUserDialogFragment") != null);
        Fragment popup = me.getSupportFragmentManager().findFragmentByTag("RecommendUserDialogFragment");
        popup.getView().findViewById(R.id.privacy_policy).performClick();
        // The link starts its activity from the Me-tab activity, so the intent is read from that
        // activity's shadow rather than from main's.
        Intent intent = shadowOf(me).getNextStartedActivity();
        assertEquals(CrossPlatformActivity.class.getName(), intent.getComponent().getClassName());
        CrossPlatformActivity web = Robolectric.buildActivity(CrossPlatformActivity.class, intent).setup().get();
        assertEquals("https://page.example/privacy", shadowOf((WebView) web.findViewById(R.id.crossplatform_web_view)).getLastLoadedUrl());
        assertEquals(View.GONE, web.findViewById(R.id.crossplatform_nav_bar).getVisibility());
    }
}
