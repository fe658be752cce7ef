/*
 * Supplies emoji strings read from a string-array resource of the application context. It is a
 * Function0 so it can be passed as a list provider, and a patch may return its own list instead.
 */
package com.ss.android.ugc.aweme.comment

import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.functions.Function0

object ExpPanelEmojiList : Function0<List<String>> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): List<String> {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 63310)
        return if (result.isSupported) {
            result.result as List<String>
        } else {
            // The array is read again on each invoke, and toList copies it into a new list every
            // time.
            AppContextManager.getApplicationContext().resources.getStringArray(2130903071)
                .toList()
        }
    }

}
