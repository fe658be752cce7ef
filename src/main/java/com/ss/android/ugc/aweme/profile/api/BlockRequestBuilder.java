package com.ss.android.ugc.aweme.profile.api;

import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.UserModuleStore;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiServerException;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.presenter.UserResponse;

/**
 * Builds the request for a user's profile (by uid or sec_user_id) and fetches it: the server's
 * answer carries the user under "user"; a non-zero status_code fails with ApiServerException.
 */
public final class BlockRequestBuilder {
    static final String USER_PROFILE = "/aweme/v1/user/profile/";

    private BlockRequestBuilder() {
    }

    /**
     * The profile request of the user with [userId] or [secUserId] (either may be null). The other
     * arguments are the caller's extras; no endpoint of the profile takes them.
     */
    public static String buildUrl(String secUserId, String userId, String extra, int from, int source) {
        Uri.Builder builder = Uri.parse(Api.BASE_URL + USER_PROFILE).buildUpon();
        if (!TextUtils.isEmpty(userId)) {
            builder.appendQueryParameter("user_id", userId);
        }
        if (!TextUtils.isEmpty(secUserId)) {
            builder.appendQueryParameter("sec_user_id", secUserId);
        }
        return builder.build().toString();
    }

    /** Fetches the user that [url] names; blocking, so callers run it on a worker thread. */
    public static User fetchUser(String url, boolean throwOnError, Object extra) throws Exception {
        String body = UserModuleStore.getNetworkProxy().executeGet(Integer.MAX_VALUE, url);
        UserResponse answer = UserModuleStore.getNetworkProxy().gson.fromJson(body, UserResponse.class);
        if (answer.status_code != 0) {
            throw new ApiServerException(answer.status_code, answer.status_msg, body);
        }
        return answer.getUser();
    }

    public static User fetchUserProfile(String url, boolean throwOnError, Object extra) throws Exception {
        return fetchUser(url, throwOnError, extra);
    }
}
