package com.ss.android.ugc.aweme.im.sdk.detail

import android.view.View
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.im.core.client.callback.ResultCallback
import com.bytedance.im.core.model.ImConversation
import com.bytedance.im.core.model.ImError
import com.bytedance.im.core.proto.GroupRole
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.group.helper.GroupTips

/**
 * The answer of the announcement's permission check (the group fetched again): the owner's or an
 * admin's announcement goes out; another member gets a toast; a failed fetch, the request's toast.
 */
internal class PermissionCheckCallback(private val listener: PermissionDialogListener) : ResultCallback<ImConversation> {

    override fun onSuccess(result: ImConversation?) {
        val activity = listener.activity
        val role = result?.member?.role ?: GroupRole.ORDINARY.value
        if (role == GroupRole.OWNER.value || role == GroupRole.MANAGER.value) {
            activity.sendAnnouncement(listener.message)
            return
        }
        activity.progressView().visibility = View.GONE
        ToastBuilder.makeToast(activity, R.string.im_group_announcement_no_permission).show()
    }

    override fun onFailure(error: ImError?) {
        val activity = listener.activity
        activity.progressView().visibility = View.GONE
        GroupTips.showErrorToast(activity, null)
    }
}
