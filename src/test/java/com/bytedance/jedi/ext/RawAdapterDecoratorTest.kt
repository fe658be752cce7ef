/*
 * Wraps a plain adapter, whose item count the test sets, in a decorator that adds an empty row and
 * a load-more row around its items. The tests check the decorated item counts, the status passed
 * to the empty view, when binding near the end asks for the next page, and that changes from the
 * wrapped adapter keep reaching outer observers after another observer is removed.
 */
package com.bytedance.jedi.ext

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.bytedance.jedi.ext.adapter.decorator.EmptyView
import com.bytedance.jedi.ext.adapter.decorator.RawAdapterDecorator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RawAdapterDecoratorTest {

    /**
     * count is mutable so a test can grow the data and then notify, as at 295.
     */
    class Items(var count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }

    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    @Test
    fun emptyListShowsTheEmptyRowOnlyWhileItsStatusSaysSo() {
        val decorator = RawAdapterDecorator(Items(0))
        val statuses = mutableListOf<Int>()
        // The factory records every status the empty view receives, so the test can check what the
        // decorator passed on creation.
        decorator.emptyDelegate.emptyFactory = { p ->
            object : EmptyView {
                override fun getView() = View(p.context)
                override fun setEmptyStatus(status: Int) { statuses += status }
            }
        }
        // With no items and no status set yet, the decorator shows no rows at all.
        assertEquals(0, decorator.itemCount)
        decorator.emptyDelegate.setStatus(242)
        // Setting a status on an empty list adds exactly one row, the empty row.
        assertEquals(1, decorator.itemCount)
        // Creating the holder for that row builds the empty view, which receives the status set at
        // 262 once.
        decorator.onCreateViewHolder(parent, decorator.getItemViewType(0))
        assertEquals(listOf(242), statuses)
    }

    @Test
    fun bindingTheRowBeforeTheLoadMoreRowLoadsTheNextPageOnce() {
        val decorator = RawAdapterDecorator(Items(3))
        var loads = 0
        decorator.loadMoreDelegate.onLoadMore = { loads++ }
        // Turning on the load-more strategy adds one row after the three items, so 3 + 1 = 4.
        decorator.setLoadMoreStrategy(242)
        assertEquals(4, decorator.itemCount)
        val holder = decorator.onCreateViewHolder(parent, decorator.getItemViewType(2))
        // Position 2 is the last wrapped item, just before the load-more row. The first bind calls
        // onLoadMore, and the second bind at 277 does not, so loads stays 1.
        decorator.onBindViewHolder(holder, 2, mutableListOf())
        decorator.onBindViewHolder(holder, 2, mutableListOf())
        assertEquals(1, loads)
        // Changing the loading status lets the next bind of the same row load again, taking loads
        // to 2.
        decorator.setLoadingStatus(241)
        decorator.onBindViewHolder(holder, 2, mutableListOf())
        assertEquals(2, loads)
    }

    @Test
    fun aSecondOuterObserverGetsTheWrappedChangesAfterTheFirstLeaves() {
        val items = Items(3)
        val decorator = RawAdapterDecorator(items)
        // This observer is registered and then removed, so the second observer must keep getting
        // the forwarded changes on its own.
        val first = object : RecyclerView.AdapterDataObserver() {}
        val inserted = mutableListOf<Int>()
        decorator.registerAdapterDataObserver(first)
        decorator.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart }
        })
        decorator.unregisterAdapterDataObserver(first)
        items.count = 4
        items.notifyItemInserted(3)
        // With no empty or load-more row shown, the wrapped insert at 3 reaches the remaining
        // observer at position 3 unchanged.
        assertEquals(listOf(3), inserted)
    }
}
