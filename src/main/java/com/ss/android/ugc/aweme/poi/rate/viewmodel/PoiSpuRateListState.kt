package com.ss.android.ugc.aweme.poi.rate.viewmodel

import com.bytedance.jedi.arch.JediState

/** The state of a place product's rate list page; what the page's arguments seed into it. */
class PoiSpuRateListState : JediState
