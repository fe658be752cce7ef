/*
 * Lookup helpers over User collections that treat two users as the same when their uid strings are
 * equal, not when the objects are equal. Finding, testing and removing all scan linearly with
 * isSameUser and treat a null or empty collection as holding no match.
 */
package com.ss.android.ugc.aweme.friends;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Collection;
import java.util.List;

public final class UserListUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static boolean isSameUser(User user, User user2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{user, user2}, null, changeQuickRedirect, true, 111719);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A null user on either side never matches, even when both are null. Two users whose uids
        // are both null do match, because TextUtils.equals treats two nulls as equal.
        if (user != null && user2 != null) {
            return TextUtils.equals(user.getUid(), user2.getUid());
        }
        return false;
    }

    public static int indexOfUser(List<User> list, User user) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list, user}, null, changeQuickRedirect, true, 111720);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (list == null || list.isEmpty()) {
            return -1;
        }
        // Returns the first matching index; later entries with the same uid are not reported.
        for (int i = 0; i < list.size(); i++) {
            if (isSameUser(list.get(i), user)) {
                return i;
            }
        }
        return -1;
    }

    public static boolean containsUser(Collection<User> collection, User user) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collection, user}, null, changeQuickRedirect, true, 111718);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (collection == null || collection.isEmpty()) {
            return false;
        }
        for (User user2 : collection) {
            if (isSameUser(user2, user)) {
                return true;
            }
        }
        return false;
    }

    public static boolean removeUser(List<User> list, User user) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list, user}, null, changeQuickRedirect, true, 111717);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (list == null || list.isEmpty()) {
            return false;
        }
        // Removes only the first user with a matching uid, through list.remove(Object), which
        // relies on the list's own equals. Returning straight from the loop means iteration never
        // continues after the list has changed.
        for (User user2 : list) {
            if (isSameUser(user2, user)) {
                return list.remove(user2);
            }
        }
        return false;
    }
}
