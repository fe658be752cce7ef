package com.bytedance.android.livesdk.chatroom

import com.bytedance.android.livesdk.chatroom.indicator.shortterm.ShortTermIndicator
import io.reactivex.subjects.BehaviorSubject

/** The data that a live room's widgets share. */
class RoomContext {
    /** The short-term indicators that the room shows now. */
    val shortTermIndicators: BehaviorSubject<List<ShortTermIndicator>> = BehaviorSubject.createDefault(emptyList())
}
