/*
 * Handles a tap on the invite dialog's enter control. A status of 6 stops the tap with an error;
 * otherwise a dialogType-specific enter event is recorded first. The listener then builds request
 * parameters, from the extra JSON for dialogType 3 or from inviter id, secret type and ticket for
 * other types. It asks GroupManager to add the current user to the conversation, and
 * GroupInviteDialogEnterCallback writes the result back into the same dialog, whose status this
 * listener reads on the next tap.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupInviteParams
import com.ss.android.ugc.aweme.im.sdk.utils.CurrentUserHolder
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker
import com.ss.android.ugc.aweme.im.service.model.IMUser
import org.json.JSONObject

class GroupInviteDialogEnterClickListener(private val dialog: GroupInviteDialog) : View.OnClickListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? =
            null
    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 121221)
                .isSupported
        ) {
            return
        }
        ClickAgent.onClick(v)
        // Status 6 returns before any tracking or request, and the callback can set this status
        // after a failed attempt.
        if (dialog.status == 6) {
            dialog.showStatusError()
            return
        } else when (dialog.dialogType) {
            1 -> {
                // A null entryPosition is tracked as 0.
                ImEventTracker.trackEnter(dialog.conversationId, dialog.inviteUserId, dialog.entryPosition ?: 0)
            }
            2 -> {
                ImEventTracker.trackEnterGroupReq(dialog.conversationId, "pop_ups", 0, 0, 0)
            }
            3 -> {
                ImEventTracker.trackEnterGroupReq(dialog.conversationId, dialog.inviteUserId, dialog.entryPosition ?: 0, dialog.extraA, dialog.extraB)
            }
        }

        // The whole request step runs only when this PatchProxy call on the dialog does not report
        // isSupported.
        if (!PatchProxy.proxy(arrayOf<Any?>(), dialog, GroupInviteDialog.changeQuickRedirect, false, 121231).isSupported) {
            if (dialog.status == 9) {
                EventLogger.onEventV3("im_apply_for_group")
            }
            // The ticket is logged only as "null" or "***", never as its value.
            ExceptionReporter.report("GroupInviteDialog enterGroup, mInviteUserId:" + dialog.inviteUserId +
                    ", mConversationId:" + dialog.conversationId +
                    ", mConversationShortId:" + dialog.conversationShortId +
                    ", mTicket:" + (if (dialog.ticket == null) "null" else "***") +
                    ", dialogType=" + dialog.dialogType +
                    ", secretType" + dialog.secretType)
            var params: Map<String, String>? = null
            if (dialog.dialogType == 3) {
                // For dialogType 3 a null extraParamsJson leaves params null.
                val extraParams = dialog.extraParamsJson
                if (extraParams != null) {
                    // every value of the JSON object is sent as its string form
                    val jsonObject = JSONObject(extraParams)
                    val map = HashMap<String, String>()
                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // Example: {"a":1,"b":true} becomes the map a to "1" and b to "true"; a
                        // nested object becomes its JSON text.
                        map[key] = jsonObject.get(key).toString()
                    }
                    params = map
                }
            } else {
                val inviteUserId = dialog.inviteUserId
                if (inviteUserId != null) {
                    // secret type decides the invite type sent with the request
                    val inviteType = when (dialog.secretType) {
                        1 -> 2
                        4 -> 5
                        else -> 6
                    }
                    params = GroupInviteParams.buildParams(inviteUserId.toLong(), inviteType, dialog.ticket)
                }
            }
            // Without params, from a missing extra JSON or inviter id, no request is sent and the
            // callback never runs.
            if (params != null) {
                GroupManager.getInstance().enterGroup(
                    dialog.conversationId,
                    dialog.conversationShortId,
                    listOf(IMUser.fromUser(CurrentUserHolder.getCurrentUser())),
                    params,
                    GroupInviteDialogEnterCallback(dialog)
                )
            }
        }
    }

}
