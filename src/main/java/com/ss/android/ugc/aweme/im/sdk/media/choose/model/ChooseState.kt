package com.ss.android.ugc.aweme.im.sdk.media.choose.model

import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem

/**
 * A medium's place in the choice: whether it is picked, and its number (1 for the first picked,
 * 0 when not picked).
 */
class ChooseState(val media: MediaItem, val selected: Boolean, val index: Int)
