/*
 * Toggles the clean-mode flag on the current video when this mask-layer action is clicked, then
 * broadcasts the change on the event bus. onClick reads the Aweme held by the ActionsManager and
 * flips isCleanMode in place. It then posts a CleanModeEvent carrying that same Aweme and the
 * manager's enterFrom, so subscribers see the already-updated flag. CleanModeEvent is a value
 * holder whose equality, hash and string form are built from those two fields.
 */
package com.ss.android.ugc.aweme.feed.ui.masklayer2.actions

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.ui.masklayer2.ActionsManager
import com.ss.android.ugc.aweme.utils.EventBusUtils
import kotlin.jvm.internal.Intrinsics

class CleanModeAction(@JvmField var actionsManager: ActionsManager) : MaskAction(actionsManager) {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View) {
        // When PatchProxy reports the call as supported, the body below is skipped entirely.
        if (PatchProxy.proxy(arrayOf(v), this, CleanModeAction.patchRedirect, false, 106391).isSupported) {
            return
        }
        val aweme = actionsManager.aweme
        // With no current Aweme the click does nothing: no flag change and no event.
        if (aweme != null) {
            val isCleanMode = aweme.isCleanMode
            // The flag is flipped before posting, so a false flag becomes true and the event
            // reports the new state.
            aweme.isCleanMode = !isCleanMode
            EventBusUtils.post(CleanModeEvent(aweme, actionsManager.enterFrom))
        }
    }

    class CleanModeEvent(@JvmField val aweme: Aweme, @JvmField val enterfrom: String) {

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Two events are equal when both aweme and enterfrom compare equal; a supported PatchProxy
         * result is returned instead.
         */
        override fun equals(other: Any?): Boolean {
            val result = PatchProxy.proxy(arrayOf(other), this, CleanModeEvent.patchRedirect, false, 106386)
            if (result.isSupported) {
                return result.result as Boolean
            }
            if (this === other) {
                return true
            }
            if (other is CleanModeEvent) {
                if (Intrinsics.areEqual(this.aweme, other.aweme) && Intrinsics.areEqual(this.enterfrom, other.enterfrom)) {
                    return true
                }
            }
            return false
        }

        override fun hashCode(): Int {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, CleanModeEvent.patchRedirect, false, 106385)
            return if (result.isSupported) {
                // Combines the two hashes as aweme hash times 31 plus enterfrom hash, using the
                // same fields equals compares.
                result.result as Int
            } else this.aweme.hashCode() * 31 + this.enterfrom.hashCode()
        }

        override fun toString(): String {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, CleanModeEvent.patchRedirect, false, 106388)
            if (result.isSupported) {
                return result.result as String
            }
            // The output reads ClickEvent(aweme=..., enterfrom=...), with each field appended
            // through its own string form.
            val sb = StringBuilder("ClickEvent(aweme=")
            sb.append(this.aweme)
            sb.append(", enterfrom=")
            sb.append(this.enterfrom)
            sb.append(")")
            return sb.toString()
        }
    }
}
