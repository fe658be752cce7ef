package com.ss.android.ugc.aweme.commercialize.feed

/**
 * An ad item of the feed (the ad service is not rebuilt): what a feed handler acts on; its
 * callback is run when the deferred task that holds it runs.
 */
interface FeedAd {
    fun onCallback()
}
