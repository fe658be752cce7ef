/*
 * Opens the relation tabs activity from the Me tab's follower and following count entries, with a
 * signed-in user whose counts come from a JSON string, then checks the tab titles, which tab is
 * selected and which pager page shows. The Me tab click only yields the started intent, and each
 * test builds the activity from it. Each ActivityController goes into tabs, so the teardown can
 * destroy every activity a test built before it signs out and stops the server that the setup
 * started.
 */
package com.ss.android.ugc.aweme.following.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** The relation tabs page from my profile's counts in the Me tab: each tab titled with the account's count; a tab tapped shows its page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class FollowRelationTabTest {
    // Set before each test by MeTab.startServer and handed back to MeTab.stopServer after it.
    private ApiServer server;
    // Every activity a test builds; the tests read their own activity as the last entry, and the
    // teardown destroys them all.
    private final List<ActivityController<FollowRelationTabActivity>> tabs = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
        // Their FollowStatus observers would go on hearing the user cache's posts in the next tests, signed out.
        tabs.forEach(ActivityController::destroy);
        // Each test sets its own user, so leaving none here keeps one test's account from reaching
        // the next.
        AccountProxyService.userService().setCurUser(null);
    }

    @Test
    public void theTabsShowTheAccountsCountsAndATapTurnsThePage() throws Exception {
        // follower_count 3 and following_count 2 are the numbers the two tab titles must show
        // below.
        AccountProxyService.userService().setCurUser(new Gson().fromJson(
                "{\"uid\":\"5\",\"sec_uid\":\"s5\",\"follower_count\":3,\"following_count\":2}", User.class));
        // Clicking the follower count only records the started intent, which the test then builds
        // into the activity itself.
        Intent opened = shadowOf(MeTab.clickEntry(R.id.profile_follower_count)).getNextStartedActivity();
        // setup() takes the activity through create, start and resume, so its views are laid out
        // by the next lines.
        tabs.add(Robolectric.buildActivity(FollowRelationTabActivity.class, opened).setup());
        FollowRelationTabActivity activity = tabs.get(tabs.size() - 1).get();
        TextView followers = activity.findViewById(R.id.follow_relation_tab_follower);
        TextView followings = activity.findViewById(R.id.follow_relation_tab_following);
        assertEquals("Followers 3", followers.getText().toString());
        assertEquals("Following 2", followings.getText().toString());
        // Opened from the follower count, the followers tab starts selected.
        assertTrue(followers.isSelected());

        // The tab holding the title takes the tap.
        ((View) followings.getParent()).performClick();
        // Index 1 is the second tab, the following page; the followers page is index 0.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.follow_relation_pager)).getCurrentItem());
        assertTrue(followings.isSelected());
    }

    @Test
    public void myFollowingCountOpensTheFollowingsTab() throws Exception {
        AccountProxyService.userService().setCurUser(new Gson().fromJson(
                "{\"uid\":\"5\",\"sec_uid\":\"s5\",\"follower_count\":3,\"following_count\":2}", User.class));
        Intent opened = shadowOf(MeTab.clickEntry(R.id.profile_following_count)).getNextStartedActivity();
        // The following count opens the same activity class as the follower count.
        assertEquals(FollowRelationTabActivity.class.getName(), opened.getComponent().getClassName());
        tabs.add(Robolectric.buildActivity(FollowRelationTabActivity.class, opened).setup());
        FollowRelationTabActivity activity = tabs.get(tabs.size() - 1).get();
        // No tab is tapped, yet the pager starts on index 1, so the choice comes from the intent
        // this entry starts.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.follow_relation_pager)).getCurrentItem());
        assertTrue(((TextView) activity.findViewById(R.id.follow_relation_tab_following)).isSelected());
    }
}
