/*
 * A RecyclerView holder for a recommended-friend row. The holder's own view is the
 * RecommendFriendItemView, so bindUser and getUser both work through that view.
 */
package com.ss.android.ugc.aweme.notification.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.friends.ui.RecommendFriendItemView;
import com.ss.android.ugc.aweme.profile.model.User;

public class RecommendFriendItemViewV2Holder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecommendFriendItemView recommendView;

    public RecommendFriendItemViewV2Holder(View view) {
        super(view);
        // The item view must be a RecommendFriendItemView, or this cast throws ClassCastException.
        this.recommendView = (RecommendFriendItemView) view;
    }

    public final void bindUser(User user, int position, boolean isNew, int type) {
        if (PatchProxy.proxy(new Object[]{user, Integer.valueOf(position), (byte) 0, 9}, this, changeQuickRedirect, false, 146374).isSupported) {
            return;
        }
        // Sets the user, turns off the new-friend mask, and records the row's position in the API
        // list.
        this.recommendView.setData(user);
        this.recommendView.setNewFriendRecommendMask(false);
        this.recommendView.setPositionInApiList(position);
    }

    public final User getUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 146375);
        if (result.isSupported) {
            return (User) result.result;
        } else if (this.recommendView == null) {
            return null;
        } else {
            return this.recommendView.getData();
        }
    }
}
