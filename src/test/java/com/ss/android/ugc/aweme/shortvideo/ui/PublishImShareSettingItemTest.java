/*
 * Checks, under Robolectric, that tapping the share-to-chat row's title toggles its contact list
 * between gone and visible and records each state in the im_publish_share Keva store. The test
 * hosts the item as the content view of a bare activity and taps twice. After each tap it advances
 * the main looper by a second, so posted work has run before the asserts.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The share-to-chat row of the publish screen: its title folds the contact list and keeps the choice. */
@RunWith(RobolectricTestRunner.class)
public class PublishImShareSettingItemTest {

    @Test
    public void theTitleUnfoldsAndFoldsTheListAndStoresTheInverseFlag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PublishImShareSettingItem item = new PublishImShareSettingItem(activity);
        activity.setContentView(item);
        View title = item.findViewById(R.id.im_share_title);
        Keva repo = Keva.getRepo("im_publish_share");
        assertEquals(View.GONE, item.getListContainer().getVisibility());

        title.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, item.getListContainer().getVisibility());
        // The flag is read with the opposite default, so a missing key fails the assert: after
        // unfolding, share_list_visible must be present and false, and after folding, present and
        // true.
        assertFalse(repo.getBoolean("share_list_visible", true));

        title.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, item.getListContainer().getVisibility());
        assertTrue(repo.getBoolean("share_list_visible", false));
    }
}
