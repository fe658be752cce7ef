/*
 * Keeps the RelationParameters and a ContactFilter built from those same parameters through
 * ContactFilter.create.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.filter

import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.RelationParameters
import com.ss.android.ugc.aweme.im.service.model.IMContact

class ContactFilterChain(parameters: RelationParameters) : BaseRelationFilter<IMContact>(parameters) {

    /**
     * Initialized during construction, so create runs once per chain.
     */
    @JvmField
    val filter: ContactFilter = ContactFilter.create(parameters)

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
