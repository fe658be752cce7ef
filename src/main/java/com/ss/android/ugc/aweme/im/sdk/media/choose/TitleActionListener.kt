/*
 * Click handler with the same behaviour as BottomActionListener: any tap calls the activity's
 * onActionClicked unless PatchProxy handles the call first.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TitleActionListener(private val activity: MediaChooseActivity) : (View) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }

    override fun invoke(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 121569).isSupported)
            return
        activity.onActionClicked()
    }
}
