package com.bytedance.android.live.broadcast.model

/** The ban detail that /webcast/user/ban_detail/ gives the host's start-live preview. */
class BanDetailModel
