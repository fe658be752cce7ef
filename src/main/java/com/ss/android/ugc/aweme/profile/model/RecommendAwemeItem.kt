package com.ss.android.ugc.aweme.profile.model

/** A recommended user's video, as the user's recommend_aweme_items list holds it. */
typealias RecommendAwemeItem = com.ss.android.ugc.aweme.feed.model.Aweme
