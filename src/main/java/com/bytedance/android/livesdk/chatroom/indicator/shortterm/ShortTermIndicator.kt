package com.bytedance.android.livesdk.chatroom.indicator.shortterm

/** A short-term icon shown in the room's indicator area for a while (an activity, a task). */
data class ShortTermIndicator(val id: Long)
