package com.ss.android.ugc.aweme.recommend

// no data inside
class RecommendPlaceholder
