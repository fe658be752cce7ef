/*
 * Orders UrlModelWrap values by ascending position so the view model can sort saved covers before
 * they are listed.
 */
package com.ss.android.ugc.aweme.profile.cover.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.model.UrlModelWrap

object PositionComparator: Comparator<UrlModelWrap> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun compare(o1: UrlModelWrap, o2: UrlModelWrap): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(o1, o2), this, changeQuickRedirect, false, 155952)
        if (result.isSupported) {
            return (result.result as Int)
        }
        // Negative when o1 sorts first; for example, positions 2 and 5 give -3.
        return o1.getPosition() - o2.getPosition()
    }
}
