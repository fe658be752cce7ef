/*
 * Holds one notice's data in a Serializable data class; the var fields, such as the covers and
 * comment content, can change after construction, while the val fields stay fixed.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist.model

import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

data class NoticeInfo constructor(val noticeId: String, val diggType: Int, val awemeId: String, val enterpriseType: Int, val cid: String?, var labelThumb: UrlModel?, var originCover: UrlModel?, var awemeType: Int, var forwardId: String, val awemeEnterpriseType: Int, var commentContent: String?) : Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
