package com.ss.android.ugc.aweme.profile.presenter;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;

/** Told how a follow request ended. */
public interface FollowListener {
    void onFollowFail(Exception error);

    void onFollowSuccess(FollowStatus followStatus);
}
