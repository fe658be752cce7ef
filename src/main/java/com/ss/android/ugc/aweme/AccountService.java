package com.ss.android.ugc.aweme;

import com.ss.android.ugc.aweme.account.AccountProxyService;

/** The account module's entry, as the plugin lookup gives it. */
public final class AccountService {
    private AccountService() {
    }

    public static IAccountService createIAccountServicebyMonsterPlugin(boolean remote) {
        return AccountProxyService.get();
    }
}
