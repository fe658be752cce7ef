/*
 * Singleton supplier for a HashSet of GuideSearchWord. Each invoke creates a new empty set, unless
 * PatchProxy reports the call as supported, in which case its result is returned with an unchecked
 * cast.
 */
package com.ss.android.ugc.aweme.discover.widget

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.discover.model.GuideSearchWord
import kotlin.jvm.internal.Lambda

object WordSetFactory : Lambda<HashSet<GuideSearchWord>>(0), Function0<HashSet<GuideSearchWord>> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): HashSet<GuideSearchWord> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 90476)
        // When PatchProxy does not handle the call, each caller gets its own separate set.
        return if (result.isSupported) result.result as HashSet<GuideSearchWord> else HashSet()
    }
}
