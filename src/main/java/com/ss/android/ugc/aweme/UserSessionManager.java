package com.ss.android.ugc.aweme;

import com.ss.android.ugc.aweme.account.AccountProxyService;

/** The signed-in session, as the feed's views ask for it: the account service's user. */
public final class UserSessionManager {
    private static final UserSessionManager INSTANCE = new UserSessionManager();

    private UserSessionManager() {
    }

    public static UserSessionManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return AccountProxyService.userService().isLogin();
    }
}
