/*
 * Builds one account user service at class load and one account service over it; every accessor
 * here returns those same instances.
 */
package com.ss.android.ugc.aweme.account;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.IAccountUserService;

/** Where the app finds the account services. */
public final class AccountProxyService {
    private static final IAccountUserService USER_SERVICE = new AccountUserService();
    /**
     * A lambda works because userService is IAccountService's only abstract method.
     */
    private static final IAccountService SERVICE = () -> USER_SERVICE;

    private AccountProxyService() {
    }

    public static IAccountService get() { return SERVICE; }

    public static IAccountUserService userService() { return USER_SERVICE; }

    public static IAccountUserService getUserService() { return USER_SERVICE; }
}
