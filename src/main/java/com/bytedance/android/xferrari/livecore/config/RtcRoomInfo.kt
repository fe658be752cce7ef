package com.bytedance.android.xferrari.livecore.config

/** The call engine's room that a live core session joins. */
data class RtcRoomInfo(var roomId: String? = null)
