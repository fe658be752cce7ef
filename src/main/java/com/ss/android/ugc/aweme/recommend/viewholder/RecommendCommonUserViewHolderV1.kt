package com.ss.android.ugc.aweme.recommend.viewholder

import android.view.ViewGroup

/** A recommended user's card in the common list's list. */
class RecommendCommonUserViewHolderV1(parent: ViewGroup) : BaseRecommendUserViewHolder(parent)
