/*
 * Pairs a tab title with its position; equality is by identity.
 */
package com.ss.android.ugc.aweme.poi.tab

class PoiTitleItem(
        @JvmField val title: String,
        @JvmField val position: Int
) {
    companion object {
    }
}
