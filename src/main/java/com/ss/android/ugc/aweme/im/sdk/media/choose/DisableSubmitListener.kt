/*
 * Click handler that calls the activity's finishChoose with false whatever view was tapped;
 * EnableSubmitListener is its counterpart passing true, and PatchProxy can take the call over
 * first.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DisableSubmitListener(private val activity: MediaChooseActivity) : (View) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }

    override fun invoke(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 121567).isSupported)
            return
        activity.finishChoose(false)
    }
}
