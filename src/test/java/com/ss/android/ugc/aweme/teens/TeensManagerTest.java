/*
 * Checks how the teen-mode manager reads a parent vote from a video. A video whose stickers
 * include a vote yields that vote's id and options. A video with no stickers yields fixed
 * fallbacks. Both videos are parsed with the app's shared Gson, so the checks see the same objects
 * that parsing produces.
 */
package com.ss.android.ugc.aweme.teens;

import static org.junit.Assert.assertEquals;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.utils.GsonProviderHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The parent vote on a video: its options are found by their index in the vote sticker, with fixed fallbacks. */
@RunWith(RobolectricTestRunner.class)
public class TeensManagerTest {
    @Test
    public void voteOptionsComeFromTheVoteStickerOrFallBack() {
        // Only the sticker of type 7 carries the vote, and the type 3 sticker before it shows the
        // vote is not taken from the first sticker. Each option_text is itself a JSON string
        // holding an index and a text. The options are listed out of order: option 41 has index
        // 1002 and option 40 has index 1001.
        Aweme voted = GsonProviderHolder.get().getGson().fromJson("{\"aweme_id\":\"v1\",\"interaction_stickers\":[{\"type\":3},"
                + "{\"type\":7,\"vote_info\":{\"vote_id\":9,\"options\":["
                + "{\"option_id\":41,\"option_text\":\"{\\\"index\\\":1002,\\\"text\\\":\\\"No\\\"}\"},"
                + "{\"option_id\":40,\"option_text\":\"{\\\"index\\\":1001,\\\"text\\\":\\\"Yes\\\"}\"}]}}]}", Aweme.class);
        Aweme plain = GsonProviderHolder.get().getGson().fromJson("{\"aweme_id\":\"v2\"}", Aweme.class);

        assertEquals(9L, TeensManager.INSTANCE.getVoteId(voted));
        // The first option is option 40, which has index 1001 but is listed second, so options are
        // picked by their index, not by their place in the list.
        assertEquals(40L, TeensManager.INSTANCE.getFirstOptionId(voted));
        assertEquals(41L, TeensManager.INSTANCE.getSecondOptionId(voted));
        assertEquals("No", TeensManager.INSTANCE.getSecondOptionText(voted));
        // With no stickers, the vote id is 0, the option ids fall back to 1 and 2, and the second
        // option's text falls back to a fixed string.
        assertEquals(0L, TeensManager.INSTANCE.getVoteId(plain));
        assertEquals(1L, TeensManager.INSTANCE.getFirstOptionId(plain));
        assertEquals(2L, TeensManager.INSTANCE.getSecondOptionId(plain));
        assertEquals("\u4e0d\u613f\u610f", TeensManager.INSTANCE.getSecondOptionText(plain));
    }
}
