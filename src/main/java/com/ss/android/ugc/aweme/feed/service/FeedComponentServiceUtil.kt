package com.ss.android.ugc.aweme.feed.service

/** The feed component service, made on first use. */
object FeedComponentServiceUtil {
    private val instance: FeedComponentService by lazy { FeedComponentServiceImpl() }

    @JvmStatic
    fun getFeedComponentService(): FeedComponentService = instance

    @JvmStatic
    fun getService(): FeedComponentService = instance
}
