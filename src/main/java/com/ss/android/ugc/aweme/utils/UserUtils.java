/*
 * Derives profile display decisions from a User's permission objects and flags, treating a null
 * user as nothing to show (null or false). Several checks behave differently for the logged-in
 * account, identified through AwemeUtils.isCurrentUser or the account service's current user id.
 * The commerce head image check builds on the enterprise check.
 */
package com.ss.android.ugc.aweme.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.profile.model.User;

public final class UserUtils {

    static UrlModel getLargerAvatar(User user) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{user}, null, patchRedirect, true, 199708);
        if (result.isSupported) {
            return (UrlModel) result.result;
        }
        // A null user yields a null avatar instead of an exception.
        if (user == null) {
            return null;
        }
        return user.getAvatarLarger();
    }

    static boolean isEnterpriseUser(User user) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{user}, null, patchRedirect, true, 199705);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (user == null) {
            return false;
        }
        // The commerce permission, when present, decides alone: 1 means enterprise and any other
        // value means not, even if the AwemeUtils check would say yes. Only a missing permission
        // falls back to AwemeUtils.
        if (user.getCommercePermission() != null) {
            return user.getCommercePermission().enterprise == 1;
        } else {
            return AwemeUtils.isEnterpriseAccount(user);
        }
    }

    static boolean hasCommerceHeadImage(User user) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{user}, null, patchRedirect, true, 199709);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null user already fails here. A user counted as enterprise only through the AwemeUtils
        // fallback has no commerce permission, so the next check still returns false.
        if (!isEnterpriseUser(user)) {
            return false;
        }
        return user != null &&
                user.getCommercePermission() != null &&
                user.getCommercePermission().headImage == 1;
    }

    static boolean hasVisibleStory(User user) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{user}, null, patchRedirect, true, 199707);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (user == null) {
            return false;
        }
        // Own stories show whenever the flag is set; for other users, a missing block info hides
        // the story just as a blocked one does.
        if (AwemeUtils.isCurrentUser(user)) {
            return user.isHasStory();
        } else {
            return user.isHasStory() &&
                    user.getStoryBlockInfo() != null &&
                    !user.getStoryBlockInfo().isBlocked();
        }
    }

    static boolean hasFansGroup(User user) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{user}, null, patchRedirect, true, 199710);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // For the logged-in user, read the fans group info from the account's own user object
        final User curUser;
        if (user != null && AwemeUtils.isCurrentUser(user)) {
            curUser = AccountProxyService.getUserService().getCurUser();
        } else {
            curUser = user;
        }

        // Also false when the account service has no current user.
        if (curUser == null) {
            return false;
        }
        if (curUser.getrFansGroupInfo() == null) {
            return false;
        }
        // Both the schema and the download URL must be non-null and non-empty.
        return !TextUtils.isEmpty(curUser.getrFansGroupInfo().getSchema()) &&
                !TextUtils.isEmpty(curUser.getrFansGroupInfo().getDownloadUrl());
    }

    static boolean canShowFollowerListToast(User user) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{user}, null, patchRedirect, true, 199706);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (user == null || user.getGeneralPermission() == null) {
            return false;
        }
        // TextUtils.equals is null-safe, so two null ids count as equal and also suppress the
        // toast.
        if (TextUtils.equals(user.getUid(), AccountProxyService.getUserService().getCurUserId())) {
            return false;
        }
        // Only the value 1 enables the toast; 0 or any other value disables it.
        return user.getGeneralPermission().getFollowingFollowerListToast() == 1;
    }

    public static ChangeQuickRedirect patchRedirect;

}
