/*
 * Calls the find-friends adapter's differ directly on user, section and contact rows, with no
 * activity or server involved. Each helper call builds a new object, so every result depends on
 * how the differ compares the objects' values, not on whether they are the same instance.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.friends.model.RecommendContact;
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.RecommendSectionItem;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.user.repository.RecommendUserItem;

import org.junit.Test;

/** How find friends' list tells its rows apart between two lists: which keep their row, which are rebound. */
public class RecommendUserDifferTest {
    private final RecommendListJediAdapter.RecommendUserDiffer differ = new RecommendListJediAdapter.RecommendUserDiffer();

    private static RecommendUserItem user(String uid, int followStatus) {
        // Wraps a User parsed from JSON, holding only a uid and a follow_status, in a
        // RecommendUserItem with 0 as its second argument.
        return new RecommendUserItem(new Gson().fromJson("{\"uid\":\"" + uid + "\",\"follow_status\":" + followStatus + "}", User.class), 0);
    }

    @Test
    public void aUserKeepsItsRowByUid() {
        // The same uid with a different follow_status is still the same item, so the row is kept.
        assertTrue(differ.areItemsTheSame(user("1", 0), user("1", 1)));
        assertFalse(differ.areItemsTheSame(user("1", 0), user("2", 0)));
    }

    @Test
    public void aSectionKeepsItsRowButIsRedrawnWhenItsStatusChanges() {
        // The two sections differ only in their second constructor argument: they are expected to
        // be the same item with different contents. Changing the first argument, 2 to 3, makes
        // them different items.
        RecommendSectionItem before = new RecommendSectionItem(2, 0, false);
        RecommendSectionItem after = new RecommendSectionItem(2, 1, false);
        assertTrue(differ.areItemsTheSame(before, after));
        assertFalse(differ.areContentsTheSame(before, after));
        assertFalse(differ.areItemsTheSame(before, new RecommendSectionItem(3, 0, false)));
    }

    @Test
    public void rowsOfDifferentKindsAreNeverTheSame() {
        // A contact row against a user row, and a section row against a contact row: rows of
        // different kinds match neither as items nor as contents.
        assertFalse(differ.areItemsTheSame(new RecommendContact(0), user("1", 0)));
        assertFalse(differ.areContentsTheSame(new RecommendSectionItem(2, 0, false), new RecommendContact(0)));
    }
}
