/*
 * Implements FollowPageCallback by forwarding hint display to FollowingHintUtils and the
 * show-or-not check to FollowingHintChecker. Each method first asks PatchProxy, which can take
 * over the call.
 */
package com.ss.android.ugc.aweme.following.ui

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.newfollow.ui.callback.FollowPageCallback
import com.ss.android.ugc.aweme.utils.FollowingHintChecker
import com.ss.android.ugc.aweme.utils.FollowingHintUtils

internal class FollowPageCallbackImpl : FollowPageCallback {
    override fun showHint(context: Context?) {
        // When PatchProxy reports the call as supported, the patch has handled it and the default
        // hint is skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, redirectTarget, false, 110211).isSupported)
            return
        FollowingHintUtils.showHint(context)
    }

    override fun canShowHint(context: Context?): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context), this, redirectTarget, false, 110210)
        // A supported patch supplies the answer, cast to Boolean; otherwise the checker decides
        // from the context.
        return if (patchProxyResult.isSupported)
            patchProxyResult.result as Boolean
        else
            FollowingHintChecker.canShowHint(context)
    }

    companion object {
        @JvmField
        var redirectTarget: ChangeQuickRedirect? = null
    }
}
