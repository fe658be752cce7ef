/*
 * Filter type for ImConversation values that keeps the RelationParameters through its base class
 * and declares no filtering method of its own.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.filter

import com.bytedance.im.core.model.ImConversation
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.RelationParameters

class ConversationFilter(parameters: RelationParameters) :
    BaseRelationFilter<ImConversation>(parameters) {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
