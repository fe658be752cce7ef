package com.ss.android.ugc.aweme.comment.text

/** The value type of the LiveDataBus channels that the comment cache keeps per key (CommentCache.observeKey). */
class IsEmptyProperty
