package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

/** A row of the recommended list that its view type alone tells (a header). */
data class RecommendViewTypeItem(val viewType: Int)
