/*
 * Function that builds a single RecentFriendModel from every followed IM user, status-2 users
 * first, each converted to a User. RecentFriendsFetcher uses its instance as the map step; the
 * string input only reaches PatchProxy and does not shape the result.
 */
package com.ss.android.ugc.aweme.friends;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.friends.model.RecentFriendModel;
import com.ss.android.ugc.aweme.im.IMManager;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecentFriendModelMapper implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    static final Function instance = new RecentFriendModelMapper();

    private RecentFriendModelMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 111712);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // The string is passed only to PatchProxy; the model built below does not depend on it.
        String str = (String) obj;
        PatchProxyResult mapProxy = PatchProxy.proxy(new Object[]{str}, null, RecentFriendsFetcher.changeQuickRedirect, true, 111716);
        if (mapProxy.isSupported) {
            return (RecentFriendModel) mapProxy.result;
        }
        // Builds a single, complete page from all followed IM users
        List allFollowIMUsers = IMManager.getIMService().getAllFollowIMUsers();
        RecentFriendModel model = new RecentFriendModel();
        List list = new ArrayList<>();
        // A null list from the IM service yields an empty users list, not null.
        if (allFollowIMUsers != null) {
            // Sorts the returned list in place before converting, so the output order follows
            // FollowStatusComparator.
            Collections.sort(allFollowIMUsers, FollowStatusComparator.instance);
            for (IMUser user : (List<IMUser>) allFollowIMUsers) {
                list.add(IMUser.toUser(user));
            }
        }
        model.users = list;
        // A cursor of 0 with hasMore false marks this as the only page.
        model.cursor = 0L;
        model.hasMore = false;
        return model;
    }
}
