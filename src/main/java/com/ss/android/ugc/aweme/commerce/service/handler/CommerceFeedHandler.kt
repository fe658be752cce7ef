/*
 * Declares a contract that maps a possibly null Aweme to an integer style and handles a FeedAd
 * action, returning a Boolean.
 */
package com.ss.android.ugc.aweme.commerce.service.handler

import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.commercialize.feed.FeedAd
import com.ss.android.ugc.aweme.feed.model.Aweme

interface CommerceFeedHandler {
    fun getStyle(aweme: Aweme?): Int

    fun handleAdAction(
        ad: FeedAd,
        aweme: Aweme?,
        fragmentManager: FragmentManager?
    ): Boolean
}
