package com.ss.android.ugc.aweme.account;

import com.ss.android.ugc.aweme.IAccountUserService;

/** A second name for the account user service. */
public final class AccountUserServiceLocator {
    private AccountUserServiceLocator() {
    }

    public static IAccountUserService get() { return AccountProxyService.userService(); }
}
