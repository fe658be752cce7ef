package com.ss.android.ugc.aweme.recommend.viewholder

import android.view.ViewGroup
import com.ss.android.ugc.aweme.profile.model.User

/** A recommended user's card in the feed's filled-in list; each user bound goes into [impressionMap], which all rows share. */
class FeedAutoFillRecommendUserItemHolder(parent: ViewGroup, private val impressionMap: HashSet<String>) : BaseRecommendUserViewHolder(parent) {
    fun bind(user: User?, first: Boolean, last: Boolean) {
        bind(user)
        user?.uid?.let { impressionMap.add(it) }
    }
}
