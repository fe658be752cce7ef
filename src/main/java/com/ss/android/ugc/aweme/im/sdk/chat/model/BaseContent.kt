package com.ss.android.ugc.aweme.im.sdk.chat.model

import com.bytedance.ies.im.core.api.model.MessageContent

/** The content of a chat message of the app's own kinds (an emoji ...), of IM message kind msgType. */
abstract class BaseContent(msgType: Int) : MessageContent(msgType)
