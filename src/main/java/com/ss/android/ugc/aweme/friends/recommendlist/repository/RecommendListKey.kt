package com.ss.android.ugc.aweme.friends.recommendlist.repository

import com.bytedance.jedi.model.store.SimpleCache
import com.ss.android.ugc.aweme.user.repository.RecommendUserItem

/** The recommended list as loaded so far, the pages after one another (under the key 0). */
class RecommendListKey : SimpleCache<Int, List<RecommendUserItem>>()
