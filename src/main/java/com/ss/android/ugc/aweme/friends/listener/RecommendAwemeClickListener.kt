package com.ss.android.ugc.aweme.friends.listener

/** The click listener of a recommended user's videos, under the package its adapters import. */
typealias RecommendAwemeClickListener = com.ss.android.ugc.aweme.friends.callback.RecommendAwemeClickListener
