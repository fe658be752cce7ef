/*
 * Checks that openDetail, given two videos as JSON strings and the current id 972, starts a detail
 * page whose feed is on the second video. The test hosts the call in a bare activity, waits for
 * the started intent, builds DetailActivity from that intent, then reads the current video of the
 * first child fragment under the detail container.
 */
package com.ss.android.ugc.aweme.discover.ui.search.jsbridge.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.visionsearch.detail.DataFetcher;
import com.ss.android.ugc.aweme.visionsearch.detail.DetailExitListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A search's videos (JSON) handed to DetailAwemeLoader.openDetail open the detail page at the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class DetailAwemeLoaderTest {
    @Test
    public void openDetailOpensTheDetailPageAtTheCurrentVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity search = Robolectric.buildActivity(Activity.class).setup().get();
        DetailAwemeLoader loader = new DetailAwemeLoader();

        // The current id 972 matches only the second JSON, so landing on "first" would mean the id
        // was ignored and the page opened at index 0.
        loader.openDetail(search, List.of("{\"aweme_id\":\"971\",\"desc\":\"first\"}", "{\"aweme_id\":\"972\",\"desc\":\"second\"}"),
                "972", "s1", "video", "session", "search_result", "click", "", new DataFetcher() { },
                new View(search), new DetailExitListener() { });

        // The intent may be started after openDetail returns, so the test polls until Robolectric
        // has recorded a started activity before it takes that activity.
        MeTab.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The cache holds one entry per JSON string passed in, so a count other than 2 means a
        // video was dropped or added twice.
        assertEquals(2, loader.awemeCache.size());
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        DetailPageFragment feed = (DetailPageFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.detail_container).getChildFragmentManager().getFragments().get(0);
        // The check uses desc, not the id, so it also proves the JSON fields were parsed into the
        // video shown.
        assertEquals("second", feed.getCurrentAweme().getDesc());
    }
}
