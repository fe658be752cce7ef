/*
 * Exercises the story service and the Me tab's Stories entry against the local ApiServer, whose
 * discover part serves the user stories of the life feed. The first test starts MainActivity so
 * the services are bound, calls StoryService.refresh and reads the results from
 * StoryCaches.storyRepository. The rest open the Stories entry and read its rows, whose text pairs
 * a user's shown name with a story count. A row opens DetailActivity on the user's first story.
 * Tests follow a dislike, a posted comment and a tab round trip to check that rows and counts
 * reflect them.
 */
package com.ss.android.ugc.aweme.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.awemeservice.AwemeService;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.detail.ui.DetailFragment;
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.story.api.StoryService;
import com.ss.android.ugc.aweme.story.api.model.UserStory;
import com.ss.android.ugc.aweme.story.data.StoryCaches;
import com.ss.android.ugc.aweme.utils.GsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** The story service that the app binds at start: its refresh fetches the life feed, and each user's stories come out of the story repository. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class StoryServiceTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        // Clears the current user set by the comment test, so later tests start without one.
        AccountProxyService.getUserService().setCurUser(null);
        MeTab.stopServer(server);
    }

    @Test
    public void refreshLoadsEachUsersStories() throws Exception {
        // Seeds two users in order: 42 with two stories and 7 with one.
        server.discover.addUserStory(JsonParser.parseString("{\"user\":{\"uid\":\"42\"},\"total_count\":2,"
                + "\"aweme_list\":[{\"aweme_id\":\"s1\"},{\"aweme_id\":\"s2\"}]}").getAsJsonObject());
        server.discover.addUserStory(JsonParser.parseString("{\"user\":{\"uid\":\"7\"},\"total_count\":1,"
                + "\"aweme_list\":[{\"aweme_id\":\"s3\"}]}").getAsJsonObject());

        // Starting MainActivity binds the app's services, so after idling ServiceManager can
        // return StoryService.
        Robolectric.buildActivity(MainActivity.class).setup();
        MeTab.idle();
        ServiceManager.get().getService(StoryService.class).refresh();

        // The refresh runs asynchronously; the wait is on user 7's entry, and user 42's is read
        // afterwards without waiting.
        MeTab.waitFor(() -> StoryCaches.storyRepository.getUserStory("7") != null);
        UserStory story = StoryCaches.storyRepository.getUserStory("42");
        assertEquals(2, story.totalCount);
        assertEquals("s2", story.awemeList.get(1).getAid());
        // assertSame requires the story list to hold the very object AwemeService keeps for s2,
        // not an equal one.
        assertSame(AwemeService.getService(false).getAwemeById("s2"), story.awemeList.get(1));
    }

    @Test
    public void aRenamedUsersRowShowsTheRemarkName() throws Exception {
        server.discover.addUserStory(JsonParser.parseString("{\"user\":{\"uid\":\"5\",\"nickname\":\"Ann\",\"remark_name\":\"Mom\"},"
                + "\"total_count\":2,\"aweme_list\":[{\"aweme_id\":\"t1\"},{\"aweme_id\":\"t2\"}]}").getAsJsonObject());

        ViewGroup rows = MeTab.clickEntry(R.id.main_me_stories).findViewById(R.id.story_life_feed_list);

        // The row prefers remark_name to nickname, so Ann renamed Mom with two stories reads "Mom:
        // 2 stories".
        MeTab.waitFor(() -> rows.getChildCount() == 1 && "Mom: 2 stories".equals(((TextView) rows.getChildAt(0)).getText().toString()));
        assertEquals("Mom: 2 stories", ((TextView) rows.getChildAt(0)).getText().toString());
    }

    @Test
    public void meEntryListsTheUsersWithStoriesAndARowOpensTheFirstStory() throws Exception {
        server.discover.addUserStory(JsonParser.parseString("{\"user\":{\"uid\":\"5\",\"nickname\":\"Ann\"},"
                + "\"total_count\":2,\"aweme_list\":[{\"aweme_id\":\"t1\"},{\"aweme_id\":\"t2\"}]}").getAsJsonObject());
        server.discover.addUserStory(JsonParser.parseString("{\"user\":{\"uid\":\"6\",\"nickname\":\"Bo\"},"
                + "\"total_count\":1,\"aweme_list\":[{\"aweme_id\":\"t3\"}]}").getAsJsonObject());
        // t1 is both in the home feed and Ann's first story; one home item is opened before the
        // stories load.
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"t1\"}").getAsJsonObject());
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"h1\"}").getAsJsonObject());
        RecyclerView home = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.main_feed_list);
        MeTab.waitFor(() -> home.getChildCount() == 2);
        home.getChildAt(0).performClick();
        MeTab.nextIntent(DetailActivity.class);

        MainActivity main = MeTab.clickEntry(R.id.main_me_stories);

        ViewGroup rows = main.findViewById(R.id.story_life_feed_list);
        // Rows keep the seeded order, and the count is singular for one: "Bo: 1 story" beside
        // "Ann: 2 stories".
        MeTab.waitFor(() -> rows.getChildCount() == 2 && "Bo: 1 story".equals(((TextView) rows.getChildAt(1)).getText().toString()));
        assertEquals("Ann: 2 stories", ((TextView) rows.getChildAt(0)).getText().toString());
        rows.getChildAt(0).performClick();
        // The row starts DetailActivity with the user's first story id in the id extra.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("t1", detail.getStringExtra("id"));
        DetailActivity page = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        MeTab.idle();
        // The detail page's inner pager must hold a single item, despite the earlier visit from
        // the home feed.
        assertEquals(1, ((DetailPageFragment) ((DetailFragment) page.getSupportFragmentManager().findFragmentById(R.id.detail_container))
                .getChildFragmentManager().getFragments().get(0)).getAdapter().getCount());
    }

    /** A story marked "Not interested" on its detail page leaves its user's row, and the life feed loaded again leaves it out. */
    @Test
    public void storyMarkedNotInterestedLeavesItsUsersRow() throws Exception {
        server.discover.addUserStory(JsonParser.parseString("{\"user\":{\"uid\":\"5\",\"nickname\":\"Ann\"},\"total_count\":2,\"aweme_list\":["
                + "{\"aweme_id\":\"t1\",\"video\":{\"width\":9,\"height\":16}},{\"aweme_id\":\"t2\",\"video\":{\"width\":9,\"height\":16}}]}").getAsJsonObject());
        MainActivity main = MeTab.clickEntry(R.id.main_me_stories);
        ViewGroup rows = main.findViewById(R.id.story_life_feed_list);
        MeTab.waitFor(() -> rows.getChildCount() == 1 && "Ann: 2 stories".equals(((TextView) rows.getChildAt(0)).getText().toString()));
        rows.getChildAt(0).performClick();
        // MeTab.dislikeOnNextDetail is expected to act on the detail page just started; afterwards
        // the row counts one story and opens t2.
        MeTab.dislikeOnNextDetail();
        assertEquals("Ann: 1 story", ((TextView) rows.getChildAt(0)).getText().toString());
        rows.getChildAt(0).performClick();
        assertEquals("t2", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("id"));
        // Eli's row shows once the life feed has loaded again (Ann's row shows the story taken out till then).
        server.discover.addUserStory(JsonParser.parseString("{\"user\":{\"uid\":\"17\",\"nickname\":\"Eli\"},"
                + "\"total_count\":1,\"aweme_list\":[{\"aweme_id\":\"t9\"}]}").getAsJsonObject());
        MeTab.homeAndBack(main, 3);
        MeTab.waitFor(() -> ((ViewGroup) main.findViewById(R.id.story_life_feed_list)).getChildCount() == 2);
        // After the reload Ann's row must still read 1 story, though the server still lists t1 and
        // t2.
        assertEquals("Ann: 1 story", ((TextView) ((ViewGroup) main.findViewById(R.id.story_life_feed_list)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aCommentPostedOnAStoryCountsWhenItsRowIsOpenedAgain() throws Exception {
        server.discover.addUserStory(JsonParser.parseString("{\"user\":{\"uid\":\"15\",\"nickname\":\"Cy\"},\"total_count\":1,\"aweme_list\":"
                + "[{\"aweme_id\":\"t7\",\"author\":{\"uid\":\"15\"},\"statistics\":{\"comment_count\":2},\"video\":{\"width\":9,\"height\":16}}]}").getAsJsonObject());
        // Adds two comments, ids 0 and 1 by the user cat, matching t7's comment_count of 2.
        for (int i = 0; i < 2; i++) {
            server.comment.add("t7", JsonParser.parseString("{\"cid\":\"" + i + "\",\"text\":\"c" + i + "\",\"user\":{\"uid\":\"5\",\"nickname\":\"cat\"}}").getAsJsonObject());
        }
        String me = "{\"uid\":\"9\",\"nickname\":\"me\"}";
        // The same user is made the app's current user and signed in on the comment server, so a
        // comment can be posted.
        AccountProxyService.getUserService().setCurUser(GsonUtils.fromJson(me, User.class));
        server.comment.signIn(JsonParser.parseString(me).getAsJsonObject());
        ViewGroup rows = MeTab.clickEntry(R.id.main_me_stories).findViewById(R.id.story_life_feed_list);
        MeTab.waitFor(() -> rows.getChildCount() == 1 && "Cy: 1 story".equals(((TextView) rows.getChildAt(0)).getText().toString()));
        rows.getChildAt(0).performClick();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, MeTab.nextIntent(DetailActivity.class)).setup().get();
        MeTab.idle();
        MeTab.postComment(detail, 2);
        // Posting raises the shown count from 2 to 3.
        MeTab.waitFor(() -> "3".equals(((TextView) detail.findViewById(R.id.feed_comment_count)).getText().toString()));
        detail.finish();
        MeTab.idle();

        // Di's row shows once the Stories' refresh has come (and put Cy's video back into the app's store); not Bo, whose
        // row another test waits for, as the story caches outlive a test.
        server.discover.addUserStory(JsonParser.parseString("{\"user\":{\"uid\":\"16\",\"nickname\":\"Di\"},"
                + "\"total_count\":1,\"aweme_list\":[{\"aweme_id\":\"t8\"}]}").getAsJsonObject());
        ViewGroup again = MeTab.clickEntry(R.id.main_me_stories).findViewById(R.id.story_life_feed_list);
        MeTab.waitFor(() -> again.getChildCount() == 2);
        again.getChildAt(0).performClick();
        DetailActivity reopened = Robolectric.buildActivity(DetailActivity.class, MeTab.nextIntent(DetailActivity.class)).setup().get();
        MeTab.idle();
        // Reopening Cy's row must show 3, the count after posting, not the 2 that the server's
        // story JSON still carries.
        assertEquals("3", ((TextView) reopened.findViewById(R.id.feed_comment_count)).getText().toString());
    }
}
