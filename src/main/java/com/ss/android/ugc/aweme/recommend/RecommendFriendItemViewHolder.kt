package com.ss.android.ugc.aweme.recommend

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.friends.ui.RecommendFriendItemView

/** A recommended user's card ([friendView]); [BindUserAction] binds its user, [ShowErrorToast] tells a failure. */
class RecommendFriendItemViewHolder(val friendView: RecommendFriendItemView) : RecyclerView.ViewHolder(friendView)
