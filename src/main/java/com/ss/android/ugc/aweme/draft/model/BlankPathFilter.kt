/*
 * A predicate object that rejects blank strings; its function type lets it serve as the filter of
 * FilteredHashSet<String>.
 */
package com.ss.android.ugc.aweme.draft.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/** Accepts only paths that are not blank. */
object BlankPathFilter : (String) -> Boolean {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(path: String): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(path), this, changeQuickRedirect, false, 90834)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Empty paths and paths of only whitespace are rejected.
        return !path.isBlank()
    }
}
