/*
 * A Jedi repository that holds one PoiRoomFetcher, created with the repository and shared through
 * a public field.
 */
package com.ss.android.ugc.aweme.poi.repository

import com.bytedance.jedi.model.repository.BaseRepository
import com.meituan.robust.ChangeQuickRedirect

class PoiRepository : BaseRepository() {

    @JvmField
    val poiRoomFetcher = PoiRoomFetcher()

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
