/*
 * Contract for sending a follow request, whose outcome is reported through the callback either as
 * success or as the exception that made it fail.
 */
package com.ss.android.ugc.aweme.framework.services;

public interface IFollowService {

    public interface IFollowCallback {
        void onFollowFailed(Exception exc);

        void onFollowSuccess();
    }

    void sendRequest(String str, String str2, int i, IFollowCallback iFollowCallback);
}
