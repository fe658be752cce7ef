package com.ss.android.ugc.aweme.recommend.viewmodel

import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.ext.list.DistinctBoolean
import com.ss.android.ugc.aweme.profile.model.User

/**
 * Users recommended to follow: the users loaded so far (null before the first page), whether more
 * pages follow and where the next starts, the first load's and the paging's results, the request's
 * user type and the list's event parameters.
 */
data class RecommendUserListState(
    val list: List<User>? = null,
    val hasMore: DistinctBoolean? = null,
    val cursor: Int = 0,
    val refresh: Async<*>? = null,
    val loadMore: Async<*>? = null,
    val recommendUserType: Int = 0,
    val recommendMobParams: RecommendMobParams = RecommendMobParams()
) : JediState
