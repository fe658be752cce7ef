/*
 * Stores barrageTag on BarrageTagLayout's companion, replacing any earlier value for every reader
 * of it.
 */
package com.ss.android.ugc.aweme.familiar.widget

fun BarrageTagLayout.Companion.setBarrageTag(barrageTag: String) {
    BarrageTagLayout.barrageTag = barrageTag
}
