/*
 * Function object used as a lazy initializer. Each call returns a fresh, empty NextLiveData for a
 * nullable list of media items.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.viewmodel

import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData
import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem

/**
 * 用于媒体列表LiveData的懒加载初始化
 */
internal object MediaListLiveDataFactory : () -> NextLiveData<List<MediaItem>?> {
    override fun invoke(): NextLiveData<List<MediaItem>?> = NextLiveData()
}
