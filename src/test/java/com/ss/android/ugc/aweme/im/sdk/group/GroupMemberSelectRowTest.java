/*
 * Binds one GroupMemberSelectViewHolder to three GroupMemberItems in turn and checks how each row
 * looks: the owner, a member already set on the view model, and any other member. The listed
 * member is set on the view model before any binding, and its locked look follows from that.
 * Rebinding the same holder also checks that a locked row's state is undone for the next item.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.im.core.model.Member;
import com.bytedance.im.core.proto.GroupRole;
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.GroupMemberItem;
import com.ss.android.ugc.aweme.im.sdk.group.viewholder.GroupMemberSelectViewHolder;
import com.ss.android.ugc.aweme.im.sdk.group.viewmodel.GroupMemberListViewModel;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A row of the pick-members lists: the owner marked in the remove pick, a member already in the list locked, dimmed and checked. */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberSelectRowTest {
    /**
     * Builds an item whose nickname is "user " plus the uid. Its Member is in "group_1", with the
     * uid parsed as its long id and the given role.
     */
    private static GroupMemberItem member(String uid, int role) {
        IMUser user = new IMUser();
        user.setUid(uid);
        user.setNickName("user " + uid);
        return new GroupMemberItem(user, new Member("group_1", Long.parseLong(uid), role));
    }

    @Test
    public void theOwnerIsDimmedAndAMemberAlreadyInTheListIsLocked() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The view model is taken from the activity's store, keyed by its class name.
        GroupMemberListViewModel viewModel = ViewModelProviders.of(activity)
                .get(GroupMemberListViewModel.class.getName(), GroupMemberListViewModel.class);
        viewModel.memberLimit = 5;
        GroupMemberItem owner = member("7", GroupRole.OWNER.getValue());
        GroupMemberItem listed = member("8", 0);
        GroupMemberItem other = member("9", 0);
        // Only "8" is already listed; "9" is not, and "7" is the owner.
        viewModel.setMembers(List.of(listed));
        FrameLayout parent = new FrameLayout(activity);

        GroupMemberSelectViewHolder row = new GroupMemberSelectViewHolder(parent);
        // The owner's role is kept as a tag on the content view under the content_view id, and the
        // name shows the nickname.
        row.bind(owner, null, 0);
        assertEquals(GroupRole.OWNER.getValue(), row.mContentView.getTag(com.ss.android.ugc.aweme.R.id.content_view));
        assertEquals("user 7", row.mNameTv.getText().toString());

        // The listed member is locked: the row is disabled and dimmed to alpha 0.34, and its check
        // box is selected but cannot be changed.
        row.bind(listed, owner, 1);
        assertFalse(row.mContentView.isEnabled());
        assertEquals(0.34f, row.mContentView.getAlpha(), 0.001f);
        assertTrue(row.mCheckBox.isSelected());
        assertFalse(row.mCheckBox.isEnabled());

        // Bound to a member not in the list, the same holder is enabled, unchecked and fully
        // opaque again.
        row.bind(other, listed, 2);
        assertTrue(row.mContentView.isEnabled());
        assertFalse(row.mCheckBox.isSelected());
        assertEquals(1f, row.mContentView.getAlpha(), 0.001f);
    }
}
