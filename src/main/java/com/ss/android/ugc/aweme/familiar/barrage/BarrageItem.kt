package com.ss.android.ugc.aweme.familiar.barrage

/**
 * An item of a [BarrageListView]: a view that crosses the list in [translationDuration] ms, fading
 * in for [barrageFadeInDuration] ms at the start and out for [barrageFadeOutDuration] ms at the end.
 */
interface BarrageItem {
    val translationDuration: Long
    val barrageFadeInDuration: Long
    val barrageFadeOutDuration: Long
}
