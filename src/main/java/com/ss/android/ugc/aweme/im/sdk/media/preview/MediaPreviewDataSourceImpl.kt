package com.ss.android.ugc.aweme.im.sdk.media.preview

import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseState
import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem
import com.ss.android.ugc.aweme.im.sdk.media.preview.provider.PreviewProvider

/**
 * What the preview shows: the chooser's media list, opened at the tapped position, and the media
 * picked so far.
 */
class MediaPreviewDataSourceImpl(
    private val mediaList: List<MediaItem>?,
    private val position: Int,
    selected: List<ChooseState>?
) : PreviewProvider {
    private val picked: List<MediaItem> = selected.orEmpty().filter { it.selected }.map { it.media }

    override fun getSelectedMedia(): MediaItem? = mediaList?.getOrNull(position)

    /** The picked media, and whether the tapped medium is one of them. */
    override fun getMediaListState(): Pair<List<MediaItem>, Boolean>? {
        val current = getSelectedMedia() ?: return null
        return Pair(picked, picked.contains(current))
    }

    override fun getMediaList(): List<MediaItem>? = mediaList
}
