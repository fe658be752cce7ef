package com.ss.android.ugc.aweme.profile;

import android.app.Activity;

import io.reactivex.SingleObserver;

/** Takes over the errors of profile actions that need a flow of their own (a second verification). */
public interface ProfileExceptionHandler {
    /** Whether [error] was taken over; the flow's result then goes to [callback]. */
    boolean handleException(Activity activity, Exception error, SingleObserver<String> callback);
}
