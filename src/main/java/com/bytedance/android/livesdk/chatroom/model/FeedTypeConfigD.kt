package com.bytedance.android.livesdk.chatroom.model

/** What /webcast/room/ending/ gives for an ended room. */
class FeedTypeConfigD
