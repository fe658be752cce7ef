package com.ss.android.ugc.aweme.im.sdk.media.choose.model

import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem
import java.io.Serializable

/**
 * What the chooser hands back: the picked media in the order they were picked, and whether the
 * original files are sent.
 */
class MediaSelection(val sendRaw: Boolean, val selectedList: List<MediaItem>) : Serializable
