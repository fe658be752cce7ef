// Stand-in for the captcha module's notice helper (outside code, not rebuilt): the captcha service
// can't be had, so no refused request asks for a captcha, and a dialog asked for anyway is not
// passed (the callback hears a failure).
package com.ss.android.ugc.aweme.captcha.util;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiException;
import com.ss.android.ugc.aweme.captcha.CaptchaCallback;
import com.ss.android.ugc.aweme.notice.api.helper.NoticeCaptchaHelper;

public final class NoticeCaptchaHelperImpl implements NoticeCaptchaHelper {
    private static final NoticeCaptchaHelperImpl INSTANCE = new NoticeCaptchaHelperImpl();

    public static Object create(boolean fromPlugin) {
        return INSTANCE;
    }

    @Override
    public boolean shouldDoCaptcha(ApiException exception) {
        return false;
    }

    @Override
    public void showCaptchaDialog(FragmentManager fragmentManager, ApiException exception, CaptchaCallback callback) {
        callback.onFailure();
    }
}
