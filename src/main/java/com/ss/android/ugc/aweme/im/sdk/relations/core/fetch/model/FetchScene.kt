package com.ss.android.ugc.aweme.im.sdk.relations.core.fetch.model

/** Why the conversation list is fetched: a cold start's full fetch, or a refresh. */
enum class FetchScene {
    COLDUP_FULL,
    REFRESH,
}
