/*
 * Builds an AnchorPanel over a list of blank Anchor objects, shows it, and reads the layout height
 * the panel gave its anchor_list RecyclerView. The height is checked for three list sizes.
 */
package com.ss.android.ugc.aweme.commercialize.anchor;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The anchor sheet's list height follows the number of anchors. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class AnchorPanelTest {

    // Returns the height set in the list's layout params, not a measured height. The adapter count
    // must equal the number of anchors, so each height belongs to a list that holds every anchor.
    private int listHeight(MainActivity main, int anchors) {
        List<Anchor> list = new ArrayList<>();
        for (int i = 0; i < anchors; i++) list.add(new Anchor());
        AnchorPanel panel = new AnchorPanel(main, list, main);
        panel.show();
        RecyclerView recycler = panel.findViewById(R.id.anchor_list);
        assertEquals(anchors, recycler.getAdapter().getItemCount());
        return recycler.getLayoutParams().height;
    }

    @Test
    public void heightByCount() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // dip2Px turns dp into pixels for this activity's density and is cast to int to match the
        // stored value: 8 anchors give 422 dp and 4 anchors give 250 dp.
        assertEquals((int) UIUtils.dip2Px(main, 422f), listHeight(main, 8));
        assertEquals((int) UIUtils.dip2Px(main, 250f), listHeight(main, 4));
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so with 6 anchors the list sizes itself to
        // its content.
        assertEquals(-2, listHeight(main, 6));
    }
}
