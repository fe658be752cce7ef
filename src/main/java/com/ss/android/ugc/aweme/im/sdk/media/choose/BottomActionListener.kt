/*
 * Click handler that ignores which view was tapped and calls the activity's onActionClicked,
 * unless PatchProxy reports the call as handled through changeQuickRedirect, in which case nothing
 * else runs.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class BottomActionListener(private val activity: MediaChooseActivity) : (View) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }

    override fun invoke(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 121568).isSupported)
            return
        activity.onActionClicked()
    }
}
