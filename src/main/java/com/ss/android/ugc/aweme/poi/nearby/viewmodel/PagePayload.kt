/*
 * Paging payload holding whether more items exist and the next page to request.
 */
package com.ss.android.ugc.aweme.poi.nearby.viewmodel

import com.bytedance.jedi.arch.ext.list.Payload

class PagePayload(
        status: Boolean = true,
        var page: Int = 1
) : Payload(status)
