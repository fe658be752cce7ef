/*
 * Carries a current and a target count on a HeaderModel, with value equality over the two counts.
 * hashCode and toString return PatchProxy's result when it reports isSupported, and otherwise
 * compute their value locally.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule.toolbar_behavior.punish

import com.bytedance.android.livesdk.chatroom.viewmodule.toolbar.HeaderModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ShowMvpPunishCommand() : HeaderModel() {

    @JvmField var currentCount = 0
    @JvmField var targetCount = 0

    /**
     * Compares only the two counts, so inherited HeaderModel state never affects equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowMvpPunishCommand) return false
        if (currentCount != other.currentCount) return false
        if (targetCount != other.targetCount) return false
        return true
    }

    override fun hashCode(): Int = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26043)
        .takeIf { it.isSupported }
        ?.let { it.result as Int }
        ?: run {
            // Combines the counts as 31*current+target, so 2 and 5 give 67; this uses the same
            // fields that equals compares.
            var result = currentCount.hashCode()
            result = 31 * result + targetCount.hashCode()
            result
        }

    override fun toString(): String = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26045)
        .takeIf { it.isSupported }
        ?.let { it.result as String }
        ?: "ShowMvpPunishCommand(currentCount=$currentCount, targetCount=$targetCount)"

    companion object {
        // Redirect hook used by the Robust hot-patch framework
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
