/*
 * Shows group-related toasts. runIfMember runs an action only when the user is a member of a
 * conversation. showErrorToast turns a failed request's checkMsg into a message. Both fall back to
 * fixed string resources when the check fails or the payload has no text. The methods are static
 * and keep no state apart from the patch hook.
 */
package com.ss.android.ugc.aweme.im.sdk.group.helper

import android.content.Context
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.ies.im.core.api.conversation.ConversationManager
import com.bytedance.im.core.model.RequestInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupStatusInfo
import com.ss.android.ugc.aweme.im.sdk.utils.JsonUtil

object GroupTips {

    @kotlin.jvm.JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun runIfMember(context: Context, conversationId: String?, runnable: Runnable) {
        if (PatchProxy.proxy(
                arrayOf(context, conversationId, runnable), null, changeQuickRedirect, true, 121163
            ).isSupported
        ) {
            return
        }
        // A null or empty id skips the lookup and is treated as non-membership.
        val isMember = if (conversationId.isNullOrEmpty()) {
            false
        } else {
            val conversations = ConversationManager.getInstance().getConversation(conversationId)
            // Membership needs a locally known conversation whose isMember is true and that
            // GroupHelper.isRestricted does not flag; a missing conversation counts as not a
            // member.
            conversations?.isMember == true && !GroupHelper.isRestricted(conversationId)
        }
        if (isMember) {
            runnable.run()
        } else {
            ToastBuilder.makeText(context, 2131564073).show()
        }
    }

    @JvmStatic
    fun showErrorToast(context: Context, info: RequestInfo?) {
        if (PatchProxy.proxy(
                arrayOf(context, info), null, changeQuickRedirect, true, 121164
            ).isSupported
        ) {
            return
        }
        // A null info or an empty checkMsg goes straight to the default toast.
        if (info?.checkMsg.isNullOrEmpty()) {
            showDefaultToast(context)
            return
        } else {
            // checkMsg carries a JSON payload that may hold a server-provided status message
            val group = JsonUtil.parse(info?.checkMsg, GroupStatusInfo::class.java)
            // The server text is shown only when parsing returns an object with a non-empty
            // statusMsg; a null result or an empty message falls back to the default toast.
            val isDefault = group == null || group.statusMsg.isNullOrEmpty()
            if (!isDefault) {
                ToastBuilder.makeText(context, group?.statusMsg).show()
            } else {
                showDefaultToast(context)
            }
        }
    }

    @JvmStatic
    private fun showDefaultToast(context: Context) {
        if (PatchProxy.proxy(
                arrayOf(context), null, changeQuickRedirect, true, 121165
            ).isSupported
        ) {
            return
        }
        ToastBuilder.makeText(context, 2131564045).show()
    }

}
