package com.ss.android.ugc.aweme.im.sdk.conversation;

/** Forgets the signed-out account's sessions. */
public final class AccountCleaner {
    private AccountCleaner() {
    }

    public static void clear() {
        SessionListManager.getInstance().clear();
    }
}
