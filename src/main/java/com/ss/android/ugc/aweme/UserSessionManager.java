package com.ss.android.ugc.aweme;

import com.ss.android.ugc.aweme.base.sharedpref.PreferenceStore;

import com.ss.android.ugc.aweme.account.AccountProxyService;

/** The signed-in session, as the feed's views ask for it: the account service's user. */
public final class UserSessionManager {
    private static final UserSessionManager INSTANCE = new UserSessionManager();

    private UserSessionManager() {
    }

    public static UserSessionManager getInstance() {
        return INSTANCE;
    }

    /** 1 while the account asked for its feeds in time order rather than recommended; kept in the app's preference file. */
    public int getOrderFlow() {
        return "1".equals(PreferenceStore.getInstance().getString("order_flow", "0")) ? 1 : 0;
    }

    public boolean isLogin() {
        return AccountProxyService.userService().isLogin();
    }
}
