package com.ss.android.ugc.aweme.im.sdk.relations.core.fetch.model

/**
 * Why the conversation list is fetched: a cold start's full fetch or its diff, a diff pushed over
 * the long connection, a diff when the app comes to the front, or a refresh.
 */
enum class FetchScene {
    COLDUP_FULL,
    COLDUP_DIFF,
    WS_DIFF,
    FONT_DIFF,
    REFRESH,
}
