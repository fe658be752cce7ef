package com.ss.android.ugc.aweme.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.awemeservice.AwemeService;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.story.api.model.UserStory;
import com.ss.android.ugc.aweme.story.data.StoryCaches;
import com.ss.android.ugc.aweme.story.service.StoryServiceImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** The story service's refresh: the life feed is fetched, and each user's stories come out of the story repository. */
@RunWith(RobolectricTestRunner.class)
public class StoryServiceTest {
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
    public void refreshLoadsEachUsersStories() throws Exception {
        server.discover.addUserStory(JsonParser.parseString("{\"user\":{\"uid\":\"42\"},\"total_count\":2,"
                + "\"aweme_list\":[{\"aweme_id\":\"s1\"},{\"aweme_id\":\"s2\"}]}").getAsJsonObject());
        server.discover.addUserStory(JsonParser.parseString("{\"user\":{\"uid\":\"7\"},\"total_count\":1,"
                + "\"aweme_list\":[{\"aweme_id\":\"s3\"}]}").getAsJsonObject());

        new StoryServiceImpl().refresh();

        MeTab.waitFor(() -> StoryCaches.storyRepository.getUserStory("7") != null);
        UserStory story = StoryCaches.storyRepository.getUserStory("42");
        assertEquals(2, story.totalCount);
        assertEquals("s2", story.awemeList.get(1).getAid());
        assertSame(AwemeService.getService(false).getAwemeById("s2"), story.awemeList.get(1));
    }
}
