/*
 * Supplies the preview with a selected item and media lists; any of them may be null.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview.provider

import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem

interface PreviewProvider {

    fun getSelectedMedia(): MediaItem?

    fun getMediaListState(): Pair<List<MediaItem>, Boolean>?

    fun getMediaList(): List<MediaItem>?
}
