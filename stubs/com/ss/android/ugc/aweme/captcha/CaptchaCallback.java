// Stand-in for the captcha module's callback (outside code, not rebuilt): what a captcha dialog
// reports when the user passes it or gives up.
package com.ss.android.ugc.aweme.captcha;

public interface CaptchaCallback {
    void onConfirm();

    void onFailure();
}
