/*
 * Keeps child views keyed by id so subclasses can bind them once after inflation and then switch
 * their visibility as a group. findView fills the cache and bindViews fills it for several ids.
 * hideAll and showOnly act only on ids already cached.
 */
package com.bytedance.jedi.ext.adapter.decorator.internal

import android.util.SparseArray
import android.view.View

/**
 * Caches views by id in a sparse array, used to switch which of them is visible.
 */
abstract class ViewCache {
    private val itemViewMap = SparseArray<View>()

    abstract val content: View

    open fun getView(): View? = content

    protected fun <T : View> findView(id: Int, content: View): T {
        // On a miss the id is looked up under content and stored, so later calls skip
        // findViewById.
        return (itemViewMap[id] ?: content.findViewById<View>(id).apply {
            itemViewMap.put(id, this)
        }) as T
    }

    protected fun bindViews(content: View, vararg id: Int) {
        id.forEach {
            findView<View>(it, content)
        }
    }

    protected fun hideAll() {
        val size = itemViewMap.size()
        for (index in 0 until size) {
            itemViewMap.valueAt(index).visibility = View.GONE
        }
    }

    /**
     * Example: with ids A and B cached, showOnly(A) makes A VISIBLE and B GONE. An id that is not
     * cached hides every cached view.
     */
    protected fun showOnly(id: Int) {
        val size = itemViewMap.size()
        for (index in 0 until size) {
            val key = itemViewMap.keyAt(index)
            val value = itemViewMap.valueAt(index)
            value.visibility = if (key == id) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
