/*
 * Receives the result of the enter-group request sent by GroupInviteDialogEnterClickListener and
 * updates the shared GroupInviteDialog to match. On failure it reports the error, shows a toast
 * and, when a check message is present, parses it to reset the dialog status. On either success
 * callback it marks the dialog joined, dismisses it and calls onEnterSuccess. Events go to
 * ImEventTracker only when dialogType is 2 and source is 19.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view

import com.bytedance.im.core.client.callback.RequestCallback
import com.bytedance.im.core.model.IMError
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.im.sdk.group.helper.GroupTips
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCheckMsg
import com.ss.android.ugc.aweme.im.sdk.utils.GsonUtil
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker

class GroupInviteDialogEnterCallback(private val dialog: GroupInviteDialog) : RequestCallback<List<*>> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? =
            null
    }

    override fun onFailure(msg: IMError?) {
        if (PatchProxy.proxy(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 121220)
                .isSupported
        ) {
            return
        }
        // With a null msg each safe call yields null, so the report reads "null, null, null, null,
        // null".
        ExceptionReporter.report("GroupInviteDialog enterGroup failed: " + msg?.code.toString() + ", " +
                msg?.statusCode + ", " + msg?.statusMsg + ", " + msg?.logId + ", " + msg?.checkMsg)
        GroupTips.showErrorToast(dialog.context, msg)
        // Without a check message only the report and toast happen, and status keeps its old
        // value.
        msg?.checkMsg?.let {
            try {
                val statusMsg = GsonUtil.parse(it, GroupCheckMsg::class.java)
                // The new status is what the enter click listener tests next time, so a converted
                // value of 6 blocks the next tap with showStatusError.
                dialog.status = dialog.statusHandler.convert(statusMsg.statusCode)
                dialog.statusHandler.convert(dialog.status)
                if (dialog.dialogType == 2 && dialog.source == 19) {
                    // The parsed message's toString is sent as the event value, in place of the
                    // "success" sent by the success paths.
                    ImEventTracker.getInstance().track(dialog.conversationId, "group", statusMsg.toString())
                }
            } catch (e: Exception) {
                // an unreadable check message leaves the dialog state unchanged
            }
        }
    }

    override fun onSuccessWithInfo(o: List<*>?, msg: IMError?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(o, msg),
                this,
                changeQuickRedirect,
                false,
                121219
            ).isSupported
        ) {
            return
        }
        ExceptionReporter.report("GroupInviteDialog enterGroup success with info")
        // joined is set before dismiss and onEnterSuccess, so both run with the flag already true.
        dialog.joined = true
        dialog.dismiss()
        dialog.onEnterSuccess()
        if (dialog.dialogType == 2 && dialog.source == 19) {
            ImEventTracker.getInstance().track(dialog.conversationId, "group", "success")
        }
    }

    override fun onSuccess(o: List<*>?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(o),
                this,
                changeQuickRedirect,
                false,
                121218
            ).isSupported
        ) {
            return
        }
        // Same steps as onSuccessWithInfo, so the two success callbacks leave the dialog in the
        // same state.
        ExceptionReporter.report("GroupInviteDialog enterGroup success")
        dialog.joined = true
        dialog.dismiss()
        dialog.onEnterSuccess()
        if (dialog.dialogType == 2 && dialog.source == 19) {
            ImEventTracker.getInstance().track(dialog.conversationId, "group", "success")
        }
    }

}
