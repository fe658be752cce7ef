/*
 * Appends to users, in place and in order, each entry of newUsers that UserListUtils.containsUser
 * does not find there. An empty newUsers returns at once, and a patch supplied through PatchProxy
 * replaces the whole merge.
 */
package com.ss.android.ugc.aweme.utils;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.friends.UserListUtils;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

/**
 * utility class to merge users
 */
public final class UserListMerger {

    /**
     * merge newUsers into users, skipping users already present
     */
    public static <T extends User> void mergeUsers(List<User> users,
            List<T> newUsers) {
        if (PatchProxy.proxy(new Object[]{users, newUsers}, null, changeQuickRedirect, true, 55401).isSupported) {
            return;
        }
        if (CollectionUtils.isEmpty(newUsers)) return;
        // users grows during the loop, so a later entry in newUsers is also checked against the
        // entries added before it.
        for (User user : newUsers) {
            if (!UserListUtils.containsUser(users, user)) {
                users.add(user);
            }
        }
    }
    public static ChangeQuickRedirect changeQuickRedirect;
}
