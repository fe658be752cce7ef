package com.bytedance.android.live.broadcast.model

/** A start-live setting that the preview keeps in its config and info LiveData. */
class FeedUtils
