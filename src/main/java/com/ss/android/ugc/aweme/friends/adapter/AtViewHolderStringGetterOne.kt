/*
 * Supplies a string from the view holder's resources as a String-returning function, looked up
 * again on each invoke. A supported PatchProxy result is cast to String and returned in place of
 * the resource lookup.
 */
package com.ss.android.ugc.aweme.friends.adapter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class AtViewHolderStringGetterOne(private val viewHolder: AtFriendsSearchAdapter.AtViewHolder)
    : () -> String {
    override operator fun invoke(): String {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 111740)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        return viewHolder.context.resources.getString(2131563636)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
