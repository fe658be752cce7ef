package com.ss.android.ugc.aweme.recommend.viewholder

import android.view.ViewGroup

/** A recommended user's card in the feed's familiar list's (view type 4) list. */
class RecommendFeedFamiliarUserViewHolder(parent: ViewGroup) : BaseRecommendUserViewHolder(parent)
