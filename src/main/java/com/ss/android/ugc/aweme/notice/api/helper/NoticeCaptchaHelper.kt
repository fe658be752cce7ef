package com.ss.android.ugc.aweme.notice.api.helper

import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiException
import com.ss.android.ugc.aweme.captcha.CaptchaCallback

/** The notice pages' captcha: whether a refused request asks for one, and its dialog. */
interface NoticeCaptchaHelper {
    fun shouldDoCaptcha(exception: ApiException): Boolean

    fun showCaptchaDialog(fragmentManager: FragmentManager, exception: ApiException, callback: CaptchaCallback)
}
