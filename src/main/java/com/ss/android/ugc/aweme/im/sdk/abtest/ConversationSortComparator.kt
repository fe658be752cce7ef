/*
 * Orders conversations so sticky-top ones come before the rest. Within each group, the latest of
 * several timestamps decides, newest first.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.im.core.model.ImConversation
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionHelper
import java.util.Comparator

/**
 * conversation sort comparator: sticky top first, then newest first
 */
class ConversationSortComparator : Comparator<ImConversation> {
    /**
     * Uses the largest of four timestamps, with update time counted only for sticky-top
     * conversations. For example, a last message at 100 and a draft at 150 sort by 150.
     */
    private fun getSortTime(conversation: ImConversation): Long {
        val topTime = if (conversation.isStickTop) conversation.updatedTime else 0L
        val lastMessageTime = conversation.lastMessage?.createdAt ?: 0L
        val conversationTime = SessionHelper.instance.getConversationTime(conversation)
        val draftTime = conversation.draftTime
        return maxOf(topTime, lastMessageTime, conversationTime, draftTime)
    }

    override fun compare(o1: ImConversation, o2: ImConversation): Int {
        return if (o1.isStickTop == o2.isStickTop) {
            val sortTime1 = getSortTime(o1)
            val sortTime2 = getSortTime(o2)
            when {
                // The larger sort time returns -1, so it lands earlier.
                sortTime2 < sortTime1 -> -1
                sortTime2 == sortTime1 -> 0
                else -> 1
            }
        } else if (o2.isStickTop) {
            // Only o2 is sticky top, so o2 goes first.
            1
        } else
            -1
    }
}
