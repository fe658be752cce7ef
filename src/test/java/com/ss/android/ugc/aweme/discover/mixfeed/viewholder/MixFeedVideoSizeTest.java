/*
 * Checks adjustVideoSize on two experiment holders, with the screen size fixed by the config
 * qualifiers. The size helper gives a new view layout params of zero by zero and lets the holder
 * size it for a video's width and height. It returns the resulting layout width and height.
 */
package com.ss.android.ugc.aweme.discover.mixfeed.viewholder;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The mixed search feed's long-video cards size their video by its ratio, each experiment its way (on a 320 x 470 screen). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp-mdpi")
public class MixFeedVideoSizeTest {
    /**
     * Only the video's width and height go in, so the result depends on their ratio and on the
     * holder's experiment, on an mdpi screen where one dp is one pixel.
     */
    private static int[] size(FollowXiGuaVideoHolderExperiment12 holder, int width, int height) {
        View video = new View(RuntimeEnvironment.getApplication());
        video.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        holder.adjustVideoSize(video, width, height);
        return new int[] {video.getLayoutParams().width, video.getLayoutParams().height};
    }

    @Test
    public void tallVideosAreCappedAndNearlySquareOnesKeepTheirRatioUnderTheHeightCap() {
        // A 9:16 video is tall, so experiment 3 gives it 256 by 263 instead of its own ratio.
        assertEquals(256, size(new FollowXiGuaVideoHolderExperiment3(), 9, 16)[0]);
        assertEquals(263, size(new FollowXiGuaVideoHolderExperiment3(), 9, 16)[1]);
        int[] nearlySquare = size(new FollowXiGuaVideoHolderExperiment3(), 100, 95);
        // The nearly square video keeps the height of 263 and its ratio sets the width: 263 × 100
        // / 95 is about 276.8, and the asserted width is 276.
        assertEquals(276, nearlySquare[0]);
        assertEquals(263, nearlySquare[1]);
        int[] tallSquared = size(new FollowXiGuaVideoHolderExperiment6(), 9, 16);
        // Experiment 6 makes a tall video square: 9:16 comes out as 161 by 161.
        assertEquals(161, tallSquared[0]);
        assertEquals(161, tallSquared[1]);
    }
}
