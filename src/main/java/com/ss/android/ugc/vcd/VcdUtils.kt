/*
 * Entry points for the hotsoon authorization guide: showTips decides whether to fetch guide
 * content, showAuthDialog shows the account dialog or relation popup it holds, and authorize hands
 * off to VcdAuthorizer. The dialogShown flag, once set after a successful authorization, lets
 * isAuthSatisfied pass before relation auth is granted.
 */
package com.ss.android.ugc.vcd

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.IVcdService
import com.ss.android.ugc.aweme.utils.DialogUtils

object VcdUtils {

    private var dialogShown = false

    @JvmStatic
    internal fun showTips(guideType: Int, callback: (VcdGuideResponse?) -> Unit) {
        val user = ServiceProvider.userService.curUser ?: return callback(null)
        ALog.i("VcdProject",
            "VcdUtils showTips 当前授权状态accountAuth=${user.awemeHotsoonAuth}  relationAuth=${user.awemeHotsoonAuthRelation}")
        if (isHotsoonUser()) {
            // Fetches when account auth is 0, or relation auth is 0 and no dialog was shown:
            // accountAuth 1, relation 0, dialogShown false fetches; relation 1 answers null.
            if (user.awemeHotsoonAuth == 0 || !isAuthSatisfied()) {
                VcdApiHolder.getApi().requestGuide2(guideType, callback)
            } else {
                callback(null)
            }
        } else {
            callback(null)
        }
    }

    @JvmStatic
    fun showAuthDialog(activity: Activity, guide: VcdGuideResponse?, reportFrom: String, callback: ((ActionResult?) -> Unit)?) {
        // No callback fires without a user, for non-hotsoon users, or when both auth values are
        // nonzero.
        val user = ServiceProvider.userService.curUser ?: return
        // On success, marks the dialog shown and holds a loading dialog for delay() before
        // forwarding; null or failed results pass straight through.
        val authCallback: ((ActionResult?) -> Unit) = {
            if (it != null && it.success) {
                setDialogShown(true)
                val dialog = LoadingDialog(activity, activity.getString(R.string.i11n_loading))
                DialogUtils.show(dialog)
                Handler(Looper.getMainLooper()).postDelayed({
                    DialogUtils.dismiss(dialog)
                    callback?.invoke(it)
                }, delay())
            } else {
                callback?.invoke(it)
            }
        }
        if (isHotsoonUser()) {
            ALog.i("VcdProject",
                "VcdUtils dialog 当前授权状态accountAuth=${user.awemeHotsoonAuth}  relationAuth=${user.awemeHotsoonAuthRelation}")
            when {
                user.awemeHotsoonAuth == 0 -> {
                    // Without guide content an empty popup is used; the report source is written
                    // onto the guide's own popup when present.
                    val popup: VcdPopupStruct = guide?.accountPopup ?: VcdPopupStruct()
                    popup.dialogShowFrom = reportFrom
                    VcdApiHolder.getApi().showDialog(activity, popup, null, authCallback)
                }
                user.awemeHotsoonAuthRelation == 0 -> {
                    val popup: VcdPopupStruct = guide?.relationPopup ?: VcdPopupStruct()
                    popup.dialogShowFrom = reportFrom
                    VcdApiHolder.getApi().showPopup(activity, popup, authCallback)
                }
            }
        }
    }

    @JvmStatic
    fun authorize(context: Context?, callback: IVcdService.Callbacks.AuthCallback) {
        VcdAuthorizer.authorize(context, callback)
    }

    // Always marks the dialog as shown; the argument is not used.
     fun setDialogShown(Shown: Boolean) {
        dialogShown = true
    }

    @JvmStatic
    fun isAuthSatisfied(): Boolean {
        // Non-hotsoon users always pass; hotsoon users pass with a positive relation auth or a
        // shown dialog, and fail with no user.
        return if (!isHotsoonUser()) true
        else {
            val user = ServiceProvider.userService.curUser ?: return false
            if (user.awemeHotsoonAuthRelation > 0) return true
            if (dialogShown) return true
            return false
        }
    }

    @JvmStatic
    private fun isHotsoonUser(): Boolean {
        val user = ServiceProvider.userService.curUser ?: return false
        val bindFrom = user.registerFrom ?: return false
        // A null registerFrom fails; the match ignores case, so HotSoon counts.
        return bindFrom.equals("hotsoon", ignoreCase = true)
    }
}
