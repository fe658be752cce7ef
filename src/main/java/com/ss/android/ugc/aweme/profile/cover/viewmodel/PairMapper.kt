/*
 * Turns a loaded cover list into the pair form that the list middleware's refresh emits, pairing
 * the list with a new r; the view model maps its Single through it.
 */
package com.ss.android.ugc.aweme.profile.cover.viewmodel

import com.bytedance.jedi.arch.ext.list.r
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.model.UrlModel
import io.reactivex.functions.Function

object PairMapper : Function<List<UrlModel>, Pair<List<UrlModel>, r>> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun apply(t: List<UrlModel>): Pair<List<UrlModel>, r> {
        val result = PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 155953)
        if (result.isSupported) {
            return (result.result as Pair<List<UrlModel>, r>)
        }
        // The list passes through unchanged, so an empty list gives a pair holding an empty list.
        return t to r()
    }
}
