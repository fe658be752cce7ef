package com.ss.android.ugc.aweme.im.sdk.module.session.newstyle.handler;

import kotlin.Pair;

/**
 * The session list's handler that its rows hand their clicks and their user's active status to:
 * a status pair is (online, text).
 */
public interface GroupCreateClickHandler {
    boolean isActiveStatusEnabled();

    void reportActiveStatus(Pair<Boolean, String> status);

    void setUserActiveStatus(Pair<Boolean, String> status);
}
