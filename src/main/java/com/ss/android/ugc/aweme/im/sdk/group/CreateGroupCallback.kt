/*
 * Receives the result of a group-creation request, reports it to ImMonitor under create_group with
 * the given enterFrom, and forwards the conversation and request info to the caller's callback. In
 * this report is_success is 0 for success and 1 for failure, and a failure adds a description from
 * toDesc. Only onSuccessWithInfo logs, guards against a repeat delivery and tells GroupManager
 * through onGroupCreated; onSuccess and onFailure only report and forward.
 */
package com.ss.android.ugc.aweme.im.sdk.group

import com.bytedance.im.core.client.callback.RequestCallbackWithInfo
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.RequestInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.im.sdk.utils.error.toDesc
import com.ss.android.ugc.aweme.im.sdk.utils.monitor.ImMonitor

class CreateGroupCallback(private val groupManager: GroupManager, private val enterFrom: String, private val notifyFirst: Boolean, private val callback: ((Conversation?, RequestInfo?) -> Unit)?) : RequestCallbackWithInfo<Conversation> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Set by the first onSuccessWithInfo so later deliveries skip reporting, notifying and the
     * callback; Volatile makes the write visible to calls on other threads.
     */
    @Volatile
    var alreadyCallback: Boolean = false

    override fun onSuccessWithInfo(result: Conversation?, info: RequestInfo?) {
        if (PatchProxy.proxy(
                arrayOf(result, info), this, changeQuickRedirect, false, 120799
            ).isSupported
        ) {
            return
        }
        ExceptionReporter.log(
            4,
            "GroupManager",
            "createGroupConversation->onSuccessWithInfo:${result?.conversationId},alreadyCallback:$alreadyCallback"
        )
        if (!alreadyCallback) {
            ImMonitor.report(
                    "create_group", enterFrom, mutableMapOf<String, Any>().apply {
                put("is_success", 0)
            }
            )
            alreadyCallback = true
            // notifyFirst picks the order: true lets GroupManager handle the new group before the
            // caller's callback runs, false runs the callback first.
            if (notifyFirst) {
                groupManager.onGroupCreated(result)
                callback?.invoke(result, info)
            } else {
                callback?.invoke(result, info)
                groupManager.onGroupCreated(result)
            }
        }
    }

    override fun onSuccess(data: Conversation?) {
        if (PatchProxy.proxy(
                arrayOf(data), this, changeQuickRedirect, false, 120801
            ).isSupported
        ) {
            return
        }
        ImMonitor.report(
                "create_group", enterFrom, mutableMapOf<String, Any>().apply {
            put("is_success", 0)
        }
        )
        callback?.let { it(data, null) }
    }

    override fun onFailure(info: RequestInfo?) {
        if (PatchProxy.proxy(
                arrayOf(info), this, changeQuickRedirect, false, 120800
            ).isSupported
        ) {
            return
        }
        ImMonitor.report(
                "create_group", enterFrom, mutableMapOf<String, Any>().apply {
            put("is_success", 1)
            // A null info reports an empty errorMsg.
            put("errorMsg", info?.let {
                it.toDesc()
            } ?: ""
            )
        }
        )
        callback?.let { it(null, info) }
    }
}
