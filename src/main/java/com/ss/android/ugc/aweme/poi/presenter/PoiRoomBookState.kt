package com.ss.android.ugc.aweme.poi.presenter

import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.Defaults
import com.bytedance.jedi.arch.JediState
import com.ss.android.ugc.aweme.poi.model.PoiSpu

/**
 * The state part of [PoiRoomBookViewModel]
 */
data class PoiRoomBookState(
    val poiSpuList: List<PoiSpu>? = null,
    val async: Async<String> = Defaults.initial
) : JediState {
}
