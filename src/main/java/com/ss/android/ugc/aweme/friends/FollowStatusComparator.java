/*
 * Orders IMUser objects so that users with follow status 2 come first. Its shared instance is the
 * sort key RecentFriendModelMapper uses before it converts users.
 */
package com.ss.android.ugc.aweme.friends;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.Comparator;

public final class FollowStatusComparator implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stateless singleton; the private constructor leaves this as the only instance.
     */
    static final Comparator instance = new FollowStatusComparator();

    private FollowStatusComparator() {
    }

    @Override
    public final int compare(Object left, Object right) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{left, right}, this, changeQuickRedirect, false, 111713);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        IMUser user = (IMUser) left;
        IMUser user2 = (IMUser) right;
        // This second PatchProxy check is keyed on RecentFriendsFetcher's redirect field, so a
        // handler registered there can replace the comparison.
        PatchProxyResult compareProxy = PatchProxy.proxy(new Object[]{user, user2}, null, RecentFriendsFetcher.changeQuickRedirect, true, 111714);
        if (compareProxy.isSupported) {
            return ((Integer) compareProxy.result).intValue();
        }
        // Users with follow status 2 are ordered before all others
        if (user.getFollowStatus() == 2 && user2.getFollowStatus() != 2) {
            return -1;
        }
        if (user.getFollowStatus() != 2 && user2.getFollowStatus() == 2) {
            return 1;
        }
        // Pairs that are both status 2, or both not, compare equal. Because Collections.sort is
        // stable, users A(1), B(2), C(0), D(2) sort to B, D, A, C.
        return 0;
    }
}
