/*
 * Runs on the UI thread to show the group follow-guide dialog with the given users and then
 * records the showing. The new count is the larger of the values in the conversation's local ext
 * and setting ext, plus one. It is written with the current time into both maps, which are then
 * saved through the participant manager.
 */
package com.ss.android.ugc.aweme.im.sdk.chat

import com.bytedance.ies.im.core.api.conversation.ParticipantManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.service.model.IMUser
import java.util.concurrent.Callable

class FollowGuideTask internal constructor(private val list: List<IMUser>, private val check: FollowGuideCheck) : Callable<Unit> {

    override fun call() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 116868).isSupported) {
            return
        }
        // Returns while the dialog is already showing, so neither map is updated and the count
        // does not grow.
        if (check.panel.followGuideDialog().isShowing) {
            return
        }
        check.panel.followGuideDialog().setMembers(list)
        check.panel.followGuideDialog().show()

        val localExt = check.conversation.getLocalExt() ?: mutableMapOf<String, String>()
        val groupParticipantManager = ParticipantManager.get(check.conversation.conversationId)
        val sdkExt = check.conversation.getSettingInfo()?.ext?.toMutableMap()?.takeIf { it.isNotEmpty() } ?: mutableMapOf<String, String>()
        // Local "2" and setting "3" give count 3 and bizExt 4. A missing key counts as 0.
        val count = Math.max(localExt["a:s_awe_follow_guide"]?.toInt() ?: 0,
                sdkExt["a:s_awe_follow_guide"]?.toInt() ?: 0)
        val bizExt = count + 1

        localExt["a:s_awe_follow_guide"] = bizExt.toString()
        localExt["a:s_awe_follow_guide_time"] = System.currentTimeMillis().toString()
        check.conversation.setLocalExt(localExt)
        groupParticipantManager.createLocalConversation(localExt, null)

        sdkExt["a:s_awe_follow_guide"] = bizExt.toString()
        sdkExt["a:s_awe_follow_guide_time"] = System.currentTimeMillis().toString()
        check.conversation.getSettingInfo()?.ext = sdkExt
        // The outcome of the remote update is ignored by NoOpMessageCallback.
        groupParticipantManager.updateConversationExt(sdkExt, NoOpMessageCallback())
    }

    companion object {
        // Robust hot-patch redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
