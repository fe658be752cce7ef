/*
 * Pairs a bitmap with its position in the source image list, so that results arriving from
 * separate loads can be sorted back into order. Equality and hashing use both the index and the
 * bitmap.
 */
package com.ss.android.ugc.aweme.commerce.sdk.util

import android.graphics.Bitmap

class IndexedBitmap(
    val index: Int,
    val bitmap: Bitmap
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndexedBitmap) return false

        if (index != other.index) return false
        if (bitmap != other.bitmap) return false

        return true
    }

    override fun hashCode(): Int {
        var result = index
        result = 31 * result + (bitmap?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SequenceBitmap(index=$index, bitmap=$bitmap)"
    }
}
