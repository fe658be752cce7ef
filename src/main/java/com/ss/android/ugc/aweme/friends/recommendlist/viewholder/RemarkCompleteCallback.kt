/*
 * Callback given to the remark dialog. When editing completes, it redraws the row's name from the
 * same User instance that the dialog was given.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.ui.widget.RemarkEditCallback

internal class RemarkCompleteCallback(
    private val holder: RecommendListItemViewHolder,
    private val user: User
) : RemarkEditCallback {
    override fun onRemarkComplete() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 112425).isSupported) return
        holder.bindUserName(user)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
