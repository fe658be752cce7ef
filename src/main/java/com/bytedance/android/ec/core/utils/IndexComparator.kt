/*
 * Orders items by SequenceBitmap index; any other item gets a null index, which compareValues
 * sorts first.
 */
package com.bytedance.android.ec.core.utils

class IndexComparator<T>: Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val parseInt = (o1 as? SequenceBitmap)?.index
        val parseInt2 = (o2 as? SequenceBitmap)?.index
        return compareValues(parseInt, parseInt2)
    }

}
