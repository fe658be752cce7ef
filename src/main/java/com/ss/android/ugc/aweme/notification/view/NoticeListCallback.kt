/*
 * Callback receiving either a NoticeResponse or an error code with its message.
 */
package com.ss.android.ugc.aweme.notification.view

import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeResponse

interface NoticeListCallback {
    fun onSuccess(response: NoticeResponse)
    fun onError(errorCode: Int, errorMsg: String)
}
