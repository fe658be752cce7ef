// Stand-in for the captcha module's helper (outside code, not rebuilt): the module tells a request
// refused for a captcha and shows the captcha dialog. No captcha engine is here and the server
// stand-in asks for none, so no error is taken for a captcha and a dialog asked for reports failure.
package com.ss.android.ugc.aweme.captcha.util;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiServerException;
import com.ss.android.ugc.aweme.captcha.CaptchaCallback;

public final class CaptchaHelper {
    private CaptchaHelper() {
    }

    public static boolean isCaptchaError(Exception error) {
        return false;
    }

    public static void showCaptcha(FragmentManager fragmentManager, ApiServerException error, CaptchaCallback callback) {
        callback.onFailure();
    }
}
