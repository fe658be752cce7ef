/*
 * Hands out a new, empty LinkedHashMap of strings on every invoke, unless a supported PatchProxy
 * result supplies the map; as a () -> LinkedHashMap it serves as a factory lambda.
 */
package com.ss.android.ugc.aweme.emoji.cache

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import java.util.LinkedHashMap

object StringLinkedMapFactory : () -> LinkedHashMap<String, String> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): LinkedHashMap<String, String> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 93859)
        if (result.isSupported) {
            return (result.result as LinkedHashMap<String, String>)
        }
        // The default constructor keeps insertion order and sets no size limit.
        return LinkedHashMap()
    }

}
