// Stand-in for the captcha module's callback (outside code, not rebuilt): what a captcha dialog
// reports when the user passes it or gives up. Callers name the two outcomes either way
// (onConfirm / onVerifySuccess, onFailure / onVerifyFailed); each form hands on to the other.
package com.ss.android.ugc.aweme.captcha;

public interface CaptchaCallback {
    default void onConfirm() {
        onVerifySuccess();
    }

    default void onFailure() {
        onVerifyFailed();
    }

    default void onVerifySuccess() {
    }

    default void onVerifyFailed() {
    }
}
