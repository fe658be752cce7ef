/*
 * Holds the two boolean group values, ENABLE true and DISABLE false, for the ws_async_get_gecko
 * key.
 */
package com.ss.android.ugc.aweme.notice.api.ws

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey(a = "ws_async_get_gecko")
object WsAsyncGeckoAB {

    @JvmField
    @Group
    val ENABLE = true

    @JvmField
    @Group(a = true)
    val DISABLE = false
}
