/*
 * Exposes one shared StoryStateFixer through its companion object, plus a static entry point that
 * forwards a story message to it for marking.
 */
package com.ss.android.ugc.aweme.im.sdk.story

import com.bytedance.im.core.model.IMMessage
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StoryMessages {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        val fixer = StoryStateFixer()

        @JvmStatic
        fun markUnexpectedState(storyMessage: IMMessage) {
            // The call is static, so null stands in for the receiver and true is passed in the
            // patch check.
            if (PatchProxy.proxy(arrayOf<Any>(storyMessage), null, changeQuickRedirect, true, 125218).isSupported) {
                return
            }
            fixer.markUnexpectedState(storyMessage)
        }
    }
}
