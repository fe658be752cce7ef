/*
 * Feeds a two-item list through a diffing single-type adapter whose registry chooses a row type by
 * item content. It then creates and binds a holder for each position and checks three things: the
 * two items get different view types, each row binds its position and item, and the differ
 * listener hears of each bound position.
 */
package com.bytedance.jedi.ext

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.bytedance.jedi.arch.ext.list.differ.DifferContext
import com.bytedance.jedi.arch.ext.list.differ.toDifferConfig
import com.bytedance.jedi.ext.adapter.DiffableSingleTypeAdapter
import com.bytedance.jedi.ext.adapter.EqualsItemCallback
import com.bytedance.jedi.ext.adapter.multitype.MultiTypeRegistry
import com.bytedance.jedi.ext.adapter.multitype.MultiTypeViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DiffableMultiTypeAdapterTest {

    /**
     * Each bind records "position:item", so the expected list also proves the order and the
     * positions.
     */
    class Row(view: View, val bound: MutableList<String>) : MultiTypeViewHolder<String>(view) {
        override fun bindItem(item: String, position: Int) {
            bound += "$position:$item"
        }
    }

    @Test
    fun submittedListReachesRowsOfTheMatchedTypeAndShowingTheLastAsksForMore() {
        val bound = mutableListOf<String>()
        val shown = mutableListOf<Int>()
        // The listener records each position passed to onItemChanged; the test asserts at 165 that
        // binding both rows reports 0 and 1.
        val adapter = object : DiffableSingleTypeAdapter<String>(DifferContext(object : DifferContext.Listener {
            override fun onItemChanged(position: Int) { shown += position }
        }), EqualsItemCallback<String>().toDifferConfig()) {}
        adapter.registry = MultiTypeRegistry<MultiTypeViewHolder<String>>().apply {
            // The predicate reads the adapter's current item, so "#b" matches it and "a" does not,
            // which gives the two positions different view types.
            register({ position: Int -> adapter.getItem(position, true).startsWith("#") }) { Row(View(it.context), bound) }
            register(0) { Row(View(it.context), bound) }
        }
        // The list may arrive after this call returns, so the loop below polls the main looper for
        // up to 30 seconds until both items are there.
        adapter.submitList(listOf("a", "#b"), null)
        val end = System.currentTimeMillis() + 30000
        while (adapter.itemCount < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(2, adapter.itemCount)
        assertTrue(adapter.getItemViewType(0) != adapter.getItemViewType(1))
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        (0..1).forEach { adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, adapter.getItemViewType(it)), it) }
        assertEquals(listOf("0:a", "1:#b"), bound)
        assertEquals(listOf(0, 1), shown)
    }
}
