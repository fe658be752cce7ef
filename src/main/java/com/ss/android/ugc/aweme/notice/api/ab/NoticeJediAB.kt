/*
 * Integer groups for the notice_jedi_ab experiment: USE_DEFAULT is 0 and is marked @Group(true),
 * and USE_JEDI is 1.
 */
package com.ss.android.ugc.aweme.notice.api.ab

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 消息Tab的AB
 */
@ABKey("notice_jedi_ab")
interface NoticeJediAB {

    companion object {
        @Group(true)
        const val USE_DEFAULT = 0
        @Group
        const val USE_JEDI = 1
    }
}
