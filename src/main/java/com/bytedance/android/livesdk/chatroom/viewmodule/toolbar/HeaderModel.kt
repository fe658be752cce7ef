package com.bytedance.android.livesdk.chatroom.viewmodule.toolbar

/** A command that the room's toolbar header handles. */
open class HeaderModel
