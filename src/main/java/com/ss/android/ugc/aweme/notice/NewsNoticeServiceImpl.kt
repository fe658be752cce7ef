/*
 * Supplies the notice page service. getInstance prefers a NoticeServiceApi registered with
 * ServiceLocator. If there is none, it lazily creates one NewsNoticeServiceImpl that is kept in
 * ServiceLocator.singleton. createFragment builds a NewsFragment as the notice list page.
 */
package com.ss.android.ugc.aweme.notice

import com.ss.android.ugc.aweme.notice.api.page.NoticeListPage
import com.ss.android.ugc.aweme.notice.api.page.NoticeServiceApi
import com.ss.android.ugc.aweme.notification.NewsFragment
import com.ss.android.ugc.ServiceLocator

class NewsNoticeServiceImpl : NoticeServiceApi {

    companion object {
        @JvmStatic
        fun getInstance(flag: Boolean): NoticeServiceApi {
            // A registered service takes priority; the shared fallback below is reached only when
            // the locator returns null.
            var result = ServiceLocator.getService(NoticeServiceApi::class.java, false)
            if (result != null) {
                return result
            }

            if (ServiceLocator.singleton == null) {
                synchronized(NoticeServiceApi::class.java) {
                    // The null check is repeated inside the lock so that two threads that both saw
                    // null create only one instance.
                    if (ServiceLocator.singleton == null) {
                        ServiceLocator.singleton =
                            NewsNoticeServiceImpl()
                    }
                }
            }

            result =
                    ServiceLocator.singleton as NewsNoticeServiceImpl

            return result
        }
    }

    override fun createFragment(): NoticeListPage {
        return NewsFragment()
    }

}
