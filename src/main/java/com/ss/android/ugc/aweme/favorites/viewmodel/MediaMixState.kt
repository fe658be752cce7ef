/*
 * Immutable screen state: three strings that default to empty, plus a paged list of MixStruct
 * items with a ListPayload.
 */
package com.ss.android.ugc.aweme.favorites.viewmodel

import com.bytedance.jedi.arch.ab
import com.bytedance.jedi.arch.ext.list.ListState
import com.ss.android.ugc.aweme.base.arch.ListPayload
import com.ss.android.ugc.aweme.feed.model.MixStruct

data class MediaMixState(
        val enterFrom: String = "",
        val enterMethod: String = "",
        val searchKeyword: String = "",
        val listState: ListState<MixStruct, ListPayload> = ListState(ListPayload())
) : ab
