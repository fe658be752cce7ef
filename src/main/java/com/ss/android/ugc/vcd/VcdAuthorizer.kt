/*
 * Authorizes the signed-in user, failing at once with code -2 when there is none: it shows a
 * loading dialog if given a context, then requests account scopes, else relation scopes, else
 * reports success directly. A wrapping callback closes the dialog, forwards the outcome and posts
 * a VcdAuthEvent.
 */
package com.ss.android.ugc.vcd

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.IVcdService
import com.ss.android.ugc.aweme.utils.DialogUtils
import com.ss.android.ugc.aweme.utils.EventBusUtils

internal object VcdAuthorizer {

    @JvmStatic
    fun authorize(context: Context?, callback: IVcdService.Callbacks.AuthCallback) {
        val user = ServiceProvider.userService.curUser
        if (user == null) {
            callback.onFailure(-2, "账号为空，请登录")
            return
        }
        ALog.i("VcdProject",
            "VcdUtils authorize 当前授权状态accountAuth=${user.awemeHotsoonAuth}  relationAuth=${user.awemeHotsoonAuthRelation}")
        var dialog: LoadingDialog? = null
        val authCallback = object : IVcdService.Callbacks.AuthCallback {
            override fun onSuccess() {
                // Success marks the dialog shown, which lets VcdUtils.isAuthSatisfied pass even
                // while relation auth is still 0.
                VcdUtils.setDialogShown(true)
                // Success reaches the caller only after delay() on the main thread, with the
                // dialog up until then; failure goes through at once.
                Handler(Looper.getMainLooper()).postDelayed({
                    DialogUtils.dismiss(dialog)
                    callback.onSuccess()
                    EventBusUtils.post(VcdAuthEvent(true))
                }, delay())
            }

            override fun onFailure(code: Int, message: String) {
                DialogUtils.dismiss(dialog)
                callback.onFailure(code, message)
                EventBusUtils.post(VcdAuthEvent(false))
            }
        }
        context?.let {
            dialog = LoadingDialog(it, it.getString(R.string.i11n_loading))
            DialogUtils.show(dialog)
        }
        when {
            // Only one request per call: relation scopes are asked for only once account auth is
            // nonzero.
            user.awemeHotsoonAuth == 0 -> VcdApiHolder.getApi().authorize(
                IVcdApi.Scopes.getAccountScopes(),
                callback = authCallback
            )
            user.awemeHotsoonAuthRelation == 0 -> VcdApiHolder.getApi().authorize(
                IVcdApi.Scopes.getRelationScopes(),
                callback = authCallback
            )
            else -> authCallback.onSuccess()
        }
    }
}
