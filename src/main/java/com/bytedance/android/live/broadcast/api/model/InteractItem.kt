package com.bytedance.android.live.broadcast.api.model

/** One interaction entrance of the start-live preview. */
class InteractItem
