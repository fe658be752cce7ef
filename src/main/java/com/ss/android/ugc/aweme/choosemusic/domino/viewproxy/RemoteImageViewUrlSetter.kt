/*
 * Applies a UrlModel property tuple to a RemoteImageView by handing it to a delegate stored on the
 * view, not by calling a setter on the view.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.ui.RemoteImageView

internal object RemoteImageViewUrlSetter : (RemoteImageView, com.bytedance.domino.data.PropertyTuple1<UrlModel>) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(view: RemoteImageView, value: com.bytedance.domino.data.PropertyTuple1<UrlModel>) {
        // Past the early return, the view's domino_view_holder tag must hold a
        // RemoteImageViewDelegate; a missing or different tag makes the cast throw.
        if (PatchProxy.proxy(arrayOf(view, value), this, changeQuickRedirect, false, 62148).isSupported) {
            return
        }
        // The url is loaded through the RemoteImageViewDelegate kept in the view's tag
        (view.getTag(R.id.domino_view_holder) as RemoteImageViewDelegate)(value.value)
    }
}
