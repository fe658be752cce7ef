package com.ss.android.ugc.aweme.notification

import android.util.Log
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListBean

/** Logs of the notice requests. */
object NoticeLogger {
    object Network {
        /** One line with each group of the answer, e.g. "group(2) is not empty". */
        @JvmStatic
        fun logMultiNoticeResponse(response: NoticeListBean) {
            ExceptionReporter.log(Log.INFO, "NoticeLogger",
                "multi notice: " + response.items.orEmpty().joinToString(", ", transform = NoticeGroupFormatter))
        }
    }
}
