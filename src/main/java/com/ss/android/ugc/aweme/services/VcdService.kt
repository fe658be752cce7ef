/*
 * Starts an account-API authorization and allows only one request at a time, using the
 * isAuthorizing flag. authorizeVcd sets the flag and passes an AuthorizeVcdCallback, bound to this
 * service and the param, to AccountApiService along with the param's account fields. That callback
 * clears the flag and forwards the result to param.callback. StartActivityHook is a separate
 * static helper. Each nested method first asks PatchProxy whether to handle the call, and skips
 * its body if so.
 */
package com.ss.android.ugc.aweme.services

import android.app.Activity
import android.content.Intent
import com.bytedance.sdk.account.api.call.BaseApiResponse
import com.bytedance.sdk.account.api.callback.base.BaseApiCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.IVcdService
import com.ss.android.ugc.aweme.splash.intent.SplashIntentHelper

class VcdService : IVcdService {
    /**
     * The flag is raised just before a request is sent. It is cleared by the callback's onSuccess
     * or onError, or by the null-context path below.
     */
    private var isAuthorizing = false
    override fun authorizeVcd(param: IVcdService.AuthorizeParam?, useLoginEntrance: Boolean) {
        param ?: return
        // With the login entrance requested, this method does nothing and leaves the flag
        // untouched.
        if (useLoginEntrance) {
            return
        }
        val shouldShowToast = param.shouldShowToastWhenInvalid
        // A call made while a request is pending is rejected. The toast shows only if the param
        // asks for it, and param.callback is not told.
        if (isAuthorizing) {
            if (shouldShowToast) {
                val application = param.application
                com.ss.android.ugc.aweme.base.utils.ToastUtils.showToast(application?.applicationContext, "已经在授权中")
            }
            return
        }
        // The flag must be set before the request is sent. If the callback ran synchronously and
        // the flag were set afterwards, it would stay true and block every later call.
        isAuthorizing = true
        val context = param.context
        if (context != null) {
            val authorizeVcdCallback = AuthorizeVcdCallback(this, param)
            val accountListener = param.accountListener
            AccountApiService.getInstance(context).authorizeVcd(authorizeVcdCallback, "safe_settings", param.accountAvatarMajorUrl, param.accountUserId, param.accountUserGender, param.accountUserName, param.accountVcdInfo, param.accountUserSafe, param.accountUserVerifiedAgency, param.accountUserSkipAvatar, accountListener)
            return
        }
        // Without a context no request is made, so the flag is undone to keep later calls from
        // being blocked. The caller's onCancel runs only when shouldShowToastWhenInvalid is true.
        isAuthorizing = false
        if (shouldShowToast) {
            param.callback?.onCancel()
        }
    }

    // Clears the authorizing flag and forwards the account API result to the caller's callback.
    class AuthorizeVcdCallback internal constructor(
        private val service: VcdService,
        private val param: IVcdService.AuthorizeParam
    ) : BaseApiCallback() {

        override fun onError(response: BaseApiResponse?, errorCode: Int) {
            // When the proxy handles the call, the flag stays set and the caller's callback is not
            // invoked.
            if (PatchProxy.proxy(arrayOf<Any?>(response, errorCode), this, changeQuickRedirect, false, 165181).isSupported) {
                return
            }
            service.isAuthorizing = false
            val callback = param.callback
            if (callback != null) {
                // The message is null when the response itself is null.
                callback.onError(errorCode, response?.errorMsg)
            }
        }

        override fun onSuccess(response: BaseApiResponse?) {
            if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 165180).isSupported) {
                return
            }
            service.isAuthorizing = false
            val callback = param.callback
            if (callback != null) {
                callback.onSuccess()
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    // Passes the intent to the splash helper before launching the activity.
    class StartActivityHook private constructor() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            @JvmStatic
            fun startActivity(activity: Activity, intent: Intent) {
                if (PatchProxy.proxy(arrayOf<Any?>(activity, intent), null, changeQuickRedirect, true, 165179).isSupported) {
                    return
                }
                SplashIntentHelper.beforeStartActivity(intent)
                activity.startActivity(intent)
            }
        }
    }

    companion object
}
