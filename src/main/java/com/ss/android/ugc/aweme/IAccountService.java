package com.ss.android.ugc.aweme;

/** The account module's entry. */
public interface IAccountService {
    IAccountUserService userService();

    default IVcdService vcdService() {
        return IVcdService.DEFAULT;
    }
}
