package com.ss.android.ugc.aweme.face2face.net;

import android.app.Activity;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.api.error.ApiErrorHandler;
import com.ss.android.ugc.aweme.mvp.base.DataResponse;

/** Tells whether an invite's answer came; a failed one is shown to the user. */
public final class Face2FaceInviteChecker {
    private Face2FaceInviteChecker() {
    }

    public static boolean checkResponse(Activity activity, DataResponse response) {
        if (response.error != null) {
            ApiErrorHandler.handleException(activity, response.error, R.string.like_user_follow_error);
            return false;
        }
        return response.data != null;
    }
}
