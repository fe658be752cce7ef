package com.ss.android.ugc.aweme.im.sdk.utils;

import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.profile.model.User;

/** The app's signed-in account, as the IM module reads it from the account service. */
public final class AppUtil {
    private AppUtil() {
    }

    public static User getCurrentUser() {
        return AccountProxyService.userService().getCurUser();
    }

    /** The account's user id (null: none signed in). */
    public static Long getCurrentUserId() {
        String uid = AccountProxyService.userService().getCurUserId();
        try {
            return uid == null || uid.isEmpty() ? null : Long.valueOf(uid);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
