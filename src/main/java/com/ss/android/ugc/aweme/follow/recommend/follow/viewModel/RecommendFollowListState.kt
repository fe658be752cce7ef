/*
 * List payload that passes the has-more flag and count to the base Payload and adds a mutable log
 * payload.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.viewModel

import com.bytedance.jedi.arch.ext.list.Payload
import com.ss.android.ugc.aweme.feed.model.LogPbBean

class RecommendFollowListState(
        hasMore: Boolean = true,
        count: Int = 0,
        var logPb: LogPbBean? = null
) : Payload(hasMore, count)
