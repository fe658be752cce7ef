package com.ss.android.ugc.aweme.recommend.viewholder

import android.view.ViewGroup

/** A recommended user's card in the familiar feed's (view type 3) list. */
class RecommendFamiliarFeedUserViewHolder(parent: ViewGroup) : BaseRecommendUserViewHolder(parent)
