/*
 * Orders conversations so that stick-top ones come first, with the newest first inside each group.
 * sortConversations computes each conversation's sort time and weight once and caches them in maps
 * keyed by the conversation. It then hands those maps to ConversationComparator for a stable
 * descending sort that returns a new list.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.processor

import com.bytedance.im.core.c.b
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.RelationParameters

class ConversationSorter(parameters: RelationParameters) : RelationProcessor<b>(parameters) {
    companion object Factory {
        fun create(parameters: RelationParameters): ConversationSorter = ConversationSorter(parameters)
    }

    /**
     * A missing last message counts as 0. A stick-top conversation uses the later of that time and
     * updatedTime, so a last message at 100 and an update at 250 gives 250.
     */
    private fun getSortTime(conversation: b): Long {
        val lastMsgTime = conversation.lastMessage?.createdAt ?: 0L
        if (!conversation.isStickTop) {
            return lastMsgTime
        }
        return maxOf(lastMsgTime, conversation.updatedTime)
    }

    // 置顶会话权重更高，排在前面
    private fun getSortWeight(conversation: b): Int {
        if (conversation.isStickTop) {
            return 50
        } else {
            return 0
        }
    }

    fun sortConversations(list: List<b>): List<b> {
        val times = mutableMapOf<b, Long>()
        val weights = mutableMapOf<b, Int>()
        list.forEach {
            times[it] = getSortTime(it)
            weights[it] = getSortWeight(it)
        }
        return list.sortedWith(ConversationComparator(weights, times))
    }

    // 先按权重降序，权重相同时按时间降序
    class ConversationComparator(
            private val weights: Map<b, Int>,
            private val times: Map<b, Long>
    ) : Comparator<b> {

        override fun compare(o1: b?, o2: b?): Int {
            val weightsO1 = weights[o1]
            val weightsO2 = weights[o2]
            if (weightsO1 != weightsO2) {
                return compareValues(weightsO2, weightsO1)
            }
            return compareValues(times[o2], times[o1])
        }
    }

}
