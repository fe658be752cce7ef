package com.ss.android.ugc.aweme.choosemusic.log

import com.ss.android.ugc.aweme.common.EventLogger

/** Events of the music chooser's screens. */
object ChooseMusicLogger {
    /** A music category was opened: its name and id, how (enter method), from where and to which page. */
    @JvmStatic
    fun logCategoryClick(categoryName: String?, enterMethod: String, enterFrom: String, pageName: String, categoryId: String?) {
        EventLogger.onEventV3("click_music_category", mapOf(
            "category_name" to (categoryName ?: ""),
            "enter_method" to enterMethod,
            "enter_from" to enterFrom,
            "page_name" to pageName,
            "category_id" to (categoryId ?: "")
        ))
    }
}
