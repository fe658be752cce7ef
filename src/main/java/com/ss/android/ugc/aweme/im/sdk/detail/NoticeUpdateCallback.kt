/*
 * Receives the result of an announcement update request for the edit activity. Both outcomes hide
 * the activity's progress view and send a report string through ExceptionReporter. On failure, the
 * error's code, status code, detail, message and extra are reported, and an error toast is shown.
 * On success, a non-null conversation brings a toast and opens the group chat detail screen, while
 * a null one just finishes the activity.
 */
package com.ss.android.ugc.aweme.im.sdk.detail

import android.view.View
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.im.core.model.ImConversation
import com.bytedance.im.core.model.RequestError
import com.bytedance.im.core.request.callback.RequestCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.im.sdk.group.helper.GroupTips

internal class NoticeUpdateCallback(private val activity: GroupAnnouncementEditActivity) : RequestCallback {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onFailure(exception: RequestError?) {
        val proxy = PatchProxy.proxy(
            arrayOf(exception),
            this,
            changeQuickRedirect, false, 120025
        )
        if (proxy.isSupported) {
            return
        }
        activity.progressView().visibility = View.GONE
        // With a null exception, the run block yields null, so the report ends in the text null.
        ExceptionReporter.report("GroupAnnEditActivity onFailure: ${exception?.run { "${code}, ${statusCode}, ${detail}, ${message}, $extra" }}")
        GroupTips.showErrorToast(activity, exception)
    }

    override fun onSuccess(conversation: Any?) {
        val proxy =
            PatchProxy.proxy(
                arrayOf(conversation),
                this, changeQuickRedirect,
                false, 120026
            )
        if (proxy.isSupported) {
            return
        }
        // The cast throws if a non-null reply is not an ImConversation. A null reply passes, and
        // from here conversation is smart-cast to ImConversation?.
        conversation as ImConversation?
        activity.progressView().visibility = View.GONE
        ExceptionReporter.report("GroupAnnEditActivity onSuccess: ${conversation?.coreInfo?.run { "${ext["a:s_notice"]}, $notice" }}")
        if (conversation != null) {
            ToastBuilder.makeToast(activity, 2131560139)
                .show()
            GroupChatDetailActivity.start(activity, conversation)
        } else {
            activity.finish()
        }
    }
}
