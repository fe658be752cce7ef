package com.ss.android.ugc.aweme.familiar.model

/** What a barrage item view shows: one barrage entry. */
typealias BarrageModel = BarrageImageInfo
