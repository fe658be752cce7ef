/*
 * RecyclerView binder whose two setters hand the adapter and the layout manager to setProperty,
 * each under its method name with the matching RecyclerViewProperties setter.
 */
package com.bytedance.domino.support.v7.recyclerview

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewBinder<T : RecyclerView> : RecyclerViewBinderBase<T> {
    protected constructor(key: String) : super(key)

    companion object {
        @JvmField
        val factory = RecyclerViewBinderFactory()
    }

    /**
     * A null adapter is forwarded as-is, as is a null manager below.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        setProperty("setAdapter", adapter, RecyclerViewProperties.adapterSetter)
    }

    fun setLayoutManager(manager: RecyclerView.LayoutManager?) {
        setProperty("setLayoutManager", manager, RecyclerViewProperties.layoutManagerSetter)
    }

    class RecyclerViewBinderFactory {
        /**
         * The shared factory is the way in from outside, with T fixed to RecyclerView.
         */
        fun create(key: String): RecyclerViewBinder<RecyclerView> {
            return RecyclerViewBinder(key)
        }
    }
}
