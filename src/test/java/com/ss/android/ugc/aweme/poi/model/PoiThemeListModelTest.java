/*
 * Feeds PoiThemeListModel one parsed PoiThemeFeedResponse directly, with no server, after setting
 * the model's hotSpot field. handleData should list the three videos in order, flag the first as
 * first in its spot and the last as last, and set the hot spot on every video.
 */
package com.ss.android.ugc.aweme.poi.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.poi.PoiThemeFeedResponse;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A place's theme videos: a page marks its first and last video and tags each with the hot spot. */
@RunWith(RobolectricTestRunner.class)
public class PoiThemeListModelTest {
    @Test
    public void pageMarksFirstAndLastInSpotAndTagsTheHotSpot() {
        PoiThemeListModel model = new PoiThemeListModel();
        // Set before handleData, which copies it onto each video.
        model.hotSpot = "lake";
        model.handleData(new Gson().fromJson(
                "{\"aweme_list\":[{\"aweme_id\":\"a\"},{\"aweme_id\":\"b\"},{\"aweme_id\":\"c\"}]}",
                PoiThemeFeedResponse.class));

        List<Aweme> items = model.getItems();
        assertEquals(3, items.size());
        assertTrue(items.get(0).isFirstInSpot());
        assertFalse(items.get(0).isLastInSpot());
        // The middle video carries neither flag.
        assertFalse(items.get(1).isFirstInSpot() || items.get(1).isLastInSpot());
        assertTrue(items.get(2).isLastInSpot());
        for (Aweme aweme : items) assertEquals("lake", aweme.getHotSpot());
    }
}
