/*
 * Tests two follow-feed view holders on views built by hand in a bare FragmentActivity.
 * FollowFeedEmptyItemViewHolder is fed RecommendList pages of different sizes, and the test checks
 * when its recommend row shows and which request id it keeps. RecommendUserViewHolder is bound to
 * two users, and removing their cards posts HeaderModel events. The test itself subscribes to the
 * EventBus to collect those events.
 */
package com.ss.android.ugc.aweme.newfollow.vh;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.widget.DmtDefaultView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.flowfeed.event.HeaderModel;
import com.ss.android.ugc.aweme.friends.model.RecommendList;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.ui.widget.RecommendCommonUserView;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The follow feed's recommended-user rows (no first-commit feed hosts them yet): their own rules. */
@RunWith(RobolectricTestRunner.class)
public class FollowFeedRecommendRowTest {
    /**
     * Filled by onHeader only while this test object is registered on the bus, between register
     * and unregister.
     */
    private final List<HeaderModel> posted = new ArrayList<>();

    @Subscribe
    public void onHeader(HeaderModel model) {
        posted.add(model);
    }

    /**
     * Users "u0" to "u(count−1)" with nicknames "user 0" and so on.
     */
    private static List<User> users(int count) {
        List<User> users = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            User user = new User();
            user.setUid("u" + i);
            user.setNickname("user " + i);
            users.add(user);
        }
        return users;
    }

    @Test
    public void emptyFeedRowNeedsThreeUsersAndLooksMoreFromTen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The item is assembled by hand: a DmtDefaultView under R.id.s1 and a
        // RecommendCommonUserView under R.id.cm4. The holder is then built over that tree instead
        // of an inflated layout.
        FrameLayout item = new FrameLayout(activity);
        DmtDefaultView empty = new DmtDefaultView(activity);
        empty.setId(R.id.s1);
        item.addView(empty);
        RecommendCommonUserView row = new RecommendCommonUserView(activity);
        row.setId(R.id.cm4);
        item.addView(row);
        FollowFeedEmptyItemViewHolder holder = new FollowFeedEmptyItemViewHolder(item, activity, "homepage_follow");
        RecommendList page = new RecommendList();
        page.setUserList(users(2));
        // Two users leave the row gone. Ten users, with rid "r1", make it visible with its b89
        // view shown, and store "r1" as the request id.
        holder.onRefreshRecommendSuccess(page);
        assertEquals(View.GONE, row.getVisibility());
        page.setUserList(users(10));
        page.setRid("r1");
        holder.onRefreshRecommendSuccess(page);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.b89).getVisibility());
        assertEquals("r1", holder.requestId);
    }

    @Test
    public void takingCardsOffAFeedRowTellsTheFeed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecommendUserViewHolder holder = new RecommendUserViewHolder(new RecommendCommonUserView(activity));
        holder.bindUsers(users(2), "r1");
        RecyclerView list = holder.userView.findViewById(R.id.recommend_common_user_list);
        // Without an animator the removal applies at once, so row 0 is the remaining card on the
        // next click.
        list.setItemAnimator(null);
        // Unregistered in finally, so a failed assert does not leave this test subscribed to the
        // bus.
        EventBusUtils.register(this);
        try {
            // The first removal posts one event of type 3 for u0. The second posts type 3 for u1
            // and then a type 1 event, three in total.
            MeTab.row(list, 0).findViewById(R.id.profile_recommend_remove).performClick();
            assertEquals(1, posted.size());
            assertEquals(3, posted.get(0).type);
            assertEquals("u0", posted.get(0).uid);
            MeTab.row(list, 0).findViewById(R.id.profile_recommend_remove).performClick();
            // The last card gone: the whole row is to go.
            assertEquals(3, posted.size());
            assertEquals("u1", posted.get(1).uid);
            assertEquals(1, posted.get(2).type);
        } finally {
            EventBusUtils.unregister(this);
        }
    }
}
