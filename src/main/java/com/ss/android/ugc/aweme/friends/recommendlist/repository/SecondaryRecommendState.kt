package com.ss.android.ugc.aweme.friends.recommendlist.repository

/** The pages fetched on a refresh ([AnonymousRecommendListRequest]), kept apart from the other pages. */
class SecondaryRecommendState : RecommendListSource()
