/*
 * Supplies a color from the view holder's resources as a function that returns an Int. When the
 * PatchProxy hook reports the call as supported, its boxed result is unboxed and returned instead
 * of the resource lookup.
 */
package com.ss.android.ugc.aweme.friends.adapter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class AtViewHolderColorGetter(private val viewHolder: AtFriendsSearchAdapter.AtViewHolder)
    : () -> Int {
    override operator fun invoke(): Int {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 111739)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as Int).toInt()
        }
        return viewHolder.context.resources.getColor(2131624041)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
