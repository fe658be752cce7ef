/*
 * Copies zipped load results into the caller's list in ascending index order, skipping any element
 * that is not a SequenceBitmap.
 */
package com.bytedance.android.ec.core.utils

import android.graphics.Bitmap
import io.reactivex.functions.Function

class BitmapCollector(
    private val list: MutableList<Bitmap>
) : Function<Array<Any>, Unit> {

    override fun apply(rets: Array<Any>) {
        rets.sortedWith(IndexComparator()).forEach {
            (it as? SequenceBitmap)?.let {
                list.add(it.bitmap)
            }
        }
    }
}
