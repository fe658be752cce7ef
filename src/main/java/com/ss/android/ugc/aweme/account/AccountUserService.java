package com.ss.android.ugc.aweme.account;

import android.text.TextUtils;
import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.profile.model.User;
import java.util.HashSet;
import java.util.Set;

/**
 * A plain stand-in for the sign-in service (the real one talks to the passport server): it holds a
 * local signed-in user, which the app's sign-in flow or a test sets with {@link #setCurUser}.
 */
final class AccountUserService implements IAccountUserService {
    private volatile User curUser;
    private final Set<String> contactPermissionUids = new HashSet<>();

    @Override
    public User getCurUser() { return curUser; }

    @Override
    public void setCurUser(User user) { curUser = user; }

    @Override
    public boolean isLogin() {
        User u = curUser;
        return u != null && !TextUtils.isEmpty(u.getUid());
    }

    @Override
    public String getCurUserId() {
        User u = curUser;
        return u == null || u.getUid() == null ? "" : u.getUid();
    }

    @Override
    public String getCurSecUserId() {
        User u = curUser;
        return u == null || u.getSecUid() == null ? "" : u.getSecUid();
    }

    @Override
    public synchronized boolean isUidContactPermisioned() {
        return isLogin() && contactPermissionUids.contains(getCurUserId());
    }

    /** Records the grant for the signed-in user; nothing happens while signed out. */
    @Override
    public synchronized void storeUidContactPermisioned(boolean granted) {
        if (!isLogin()) return;
        if (granted) contactPermissionUids.add(getCurUserId()); else contactPermissionUids.remove(getCurUserId());
    }

    @Override
    public synchronized int getUidContactPermissionCount() { return contactPermissionUids.size(); }
}
