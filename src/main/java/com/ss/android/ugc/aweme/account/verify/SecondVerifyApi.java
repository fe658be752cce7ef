package com.ss.android.ugc.aweme.account.verify;

import android.app.Activity;

import io.reactivex.Single;

/**
 * Plain stand-in for the account service's second verification (a sign-in service, which is not
 * rebuilt here): no verification can be passed, so the flow always ends with the result "fail".
 */
public final class SecondVerifyApi {
    private SecondVerifyApi() {
    }

    public static Single<String> startSecondVerify(Activity activity, String verifyType, String scene) {
        return Single.just("fail");
    }
}
