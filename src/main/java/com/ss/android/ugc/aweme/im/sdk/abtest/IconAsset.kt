package com.ss.android.ugc.aweme.im.sdk.abtest

/** An icon of the IM settings' "im_show_emoji_setting" (message_icon, chat_icon). */
class IconAsset
