package com.ss.android.ugc.aweme.face2face.ui;

import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.aweme.base.component.ActivityResultCallback;
import com.ss.android.ugc.aweme.profile.model.User;

/** Once the user has signed in from a follow tap, the tap is handled again; a cancelled sign-in does nothing. */
final class FollowAfterLoginCallback implements ActivityResultCallback {
    private final View.OnClickListener followClick;
    private final User user;

    FollowAfterLoginCallback(View.OnClickListener followClick, User user) {
        this.followClick = followClick;
        this.user = user;
    }

    @Override
    public void onResultOK() {
        followClick.onClick(null);
    }

    @Override
    public void onResultCancelled(Bundle bundle) {
    }
}
