/*
 * A Robolectric test that hands one tick to a ResultAnimConsumer over a new PkResultLayout, lets
 * the main looper run, and then reads three of the layout's views: the anchor icon hidden, and the
 * star and the boost mask at full scale.
 */
package com.bytedance.android.live.liveinteract.widget.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ss.android.ugc.aweme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ResultAnimConsumerTest {
    /** The PK result's tick hides the anchor's icon and grows the boost mask and the star to full size. */
    @Test
    public void theResultGrowsTheStarOverTheAnchor() {
        PkResultLayout result = new PkResultLayout(RuntimeEnvironment.getApplication());
        new ResultAnimConsumer<Object>(result).accept(0L);
        // Idling the main looper for one second lets what accept started run to its end before the
        // views are read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, result.findViewById(R.id.live_interact_anchor_icon).getVisibility());
        // A delta of 0 asks for exactly 1f, not a value close to it.
        assertEquals(1f, result.findViewById(R.id.live_interact_star_img).getScaleX(), 0f);
        assertEquals(1f, result.findViewById(R.id.live_interact_boost_mask).getScaleY(), 0f);
    }
}
