/*
 * Checks how PoiLabelsLayout measures a row of labels wider than itself: named children are hidden
 * until the rest fit, and the last label left is cut to one ellipsized line.
 */
package com.ss.android.ugc.aweme.poi.widget;

import static org.junit.Assert.assertEquals;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A place's labels too wide for their row: the ones named in the hide sequence go, and a last label left is cut short. */
@RunWith(RobolectricTestRunner.class)
public class PoiLabelsLayoutTest {
    /**
     * Fixed width and a height of 20 through LinearLayout params, so each label's measured width
     * is known in advance.
     */
    private static TextView label(int width) {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new LinearLayout.LayoutParams(width, 20));
        return view;
    }

    @Test
    public void tooWideRowHidesInSequenceUntilItFitsAndEllipsizesTheLastOne() {
        PoiLabelsLayout labels = new PoiLabelsLayout(RuntimeEnvironment.getApplication(), null, 0);
        TextView info = label(250);
        TextView distance = label(100);
        labels.addView(info);
        labels.addView(distance);
        // The hide sequence is 1, and the second child, distance, is the one that goes.
        labels.setChildsToHideInSequence(1);
        // Exactly 300 wide: 250 + 100 = 350 overflows, hiding distance leaves 250, which fits, and
        // info is then held to one line with an ellipsis at the end.
        labels.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));

        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals(View.GONE, distance.getVisibility());
        assertEquals(1, info.getMaxLines());
        assertEquals(TextUtils.TruncateAt.END, info.getEllipsize());
    }
}
