/*
 * Holds two setters that copy a recorded single-value property onto a RecyclerView, one for its
 * adapter and one for its layout manager.
 */
package com.bytedance.domino.support.v7.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.domino.data.PropertyTuple1

/** Setters that put a recorded property on the RecyclerView. */
object RecyclerViewProperties {
    @JvmField
    val adapterSetter: (RecyclerView, PropertyTuple1<RecyclerView.Adapter<*>?>) -> Unit = { view, tuple ->
        view.adapter = tuple.value
    }

    @JvmField
    val layoutManagerSetter: (RecyclerView, PropertyTuple1<RecyclerView.LayoutManager?>) -> Unit = { view, tuple ->
        view.layoutManager = tuple.value
    }
}
