package com.ss.android.ugc.aweme.profile.util;

import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.profile.model.User;

/** The signed-in user, as the account service holds it. */
public final class UserUtils {
    private UserUtils() {
    }

    /** The current user, or null when the account service has none. */
    public static User getCurUser() {
        return AccountProxyService.getUserService().getCurUser();
    }
}
