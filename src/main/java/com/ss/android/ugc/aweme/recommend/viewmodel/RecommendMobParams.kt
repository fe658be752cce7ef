package com.ss.android.ugc.aweme.recommend.viewmodel

/** Where a recommended-users list is shown, sent with its events: the page and the page before it. */
data class RecommendMobParams(val enterFrom: String = "", val previousPage: String = "")
