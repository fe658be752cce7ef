package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

/** A section's title row of the recommended list: its view type, and the section's status and flag as the title shows them. */
data class RecommendSectionItem(val viewType: Int, val status: Int = 0, val flag: Boolean = false)
