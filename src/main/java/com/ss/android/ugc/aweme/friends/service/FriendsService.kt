package com.ss.android.ugc.aweme.friends.service

import android.content.Context
import com.ss.android.ugc.aweme.friends.ui.RecommendContactView

/** The friends module's views that other lists show. */
object FriendsService {
    object FriendsServices {
        /** The card that offers to find friends from the contacts. */
        @JvmStatic
        fun createRecommendContactItemView(context: Context): RecommendContactView = RecommendContactView(context)
    }
}
