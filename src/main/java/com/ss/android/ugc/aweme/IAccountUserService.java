package com.ss.android.ugc.aweme;

import com.ss.android.ugc.aweme.profile.model.User;

/** The signed-in user as the account module keeps it. */
public interface IAccountUserService {
    /** The signed-in user, or null when nobody is signed in. */
    User getCurUser();

    /** Signs the user in locally (null signs out). */
    void setCurUser(User user);

    boolean isLogin();

    /** The signed-in user's uid, "" when nobody is signed in. */
    String getCurUserId();

    String getCurSecUserId();

    /** Refreshes the signed-in user from the account server; the local sign-in keeps its user as it is. */
    default void queryUser() {
    }

    /** Whether the signed-in user has granted the contacts permission in this app. */
    boolean isUidContactPermisioned();

    void storeUidContactPermisioned(boolean granted);

    /** How many users of this device have granted the contacts permission. */
    int getUidContactPermissionCount();
}
