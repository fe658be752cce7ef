/*
 * Contact filter whose accept returns true for any contact unless the patch proxy gives another
 * answer. The companion factory create builds one from the given parameters and likewise defers to
 * the proxy first.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.filter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.RelationParameters
import com.ss.android.ugc.aweme.im.service.model.IMContact

class ContactFilter(parameters: RelationParameters) : BaseRelationFilter<IMContact>(parameters) {

    fun accept(contact: IMContact): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf(contact), this, changeQuickRedirect, false, 124578)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        return true
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Factory used by ContactFilterChain and ContactFilterPipeline to obtain their filter.
         * When the proxy reports support, the instance it returns is used instead of a new one.
         */
        fun create(parameters: RelationParameters): ContactFilter {
            val patchProxyResult = PatchProxy.proxy(arrayOf(parameters), this, changeQuickRedirect, false, 124577)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as ContactFilter
            }
            return ContactFilter(parameters)
        }
    }
}
