package com.ss.android.ugc.aweme.im.sdk.abtest

/** The emoji of the IM settings' "im_show_emoji_setting". */
class EmojiAsset
