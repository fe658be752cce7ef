/*
 * Answers isLogin by asking AccountProxyService's user service on every call, so the answer
 * follows the account's current state; the factory returns one shared instance whatever allowNull
 * is.
 */
package com.ss.android.ugc.aweme.services;

import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.framework.services.IUserService;

/** The IUserService of the app: the account service's sign-in state. */
public final class UserService implements IUserService {
    private static final UserService INSTANCE = new UserService();

    public static IUserService createIUserServicebyMonsterPlugin(boolean allowNull) {
        return INSTANCE;
    }

    @Override
    public boolean isLogin() {
        return AccountProxyService.userService().isLogin();
    }
}
