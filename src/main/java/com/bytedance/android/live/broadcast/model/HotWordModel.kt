package com.bytedance.android.live.broadcast.model

/** One hot search word of the ktv song search. */
class HotWordModel
