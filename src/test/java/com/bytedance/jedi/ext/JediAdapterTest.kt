/*
 * Checks the lifecycle-aware adapter tied to an activity. Items submitted through the differ reach
 * a bound row. The row's own lifecycle is RESUMED while it is bound, drops back to CREATED when
 * recycled, and becomes DESTROYED when the owning activity is destroyed.
 */
package com.bytedance.jedi.ext

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.bytedance.jedi.arch.ext.list.differ.DifferContext
import com.bytedance.jedi.arch.ext.list.differ.toDifferConfig
import com.bytedance.jedi.ext.adapter.EqualsItemCallback
import com.bytedance.jedi.ext.adapter.JediAdapter
import com.bytedance.jedi.ext.adapter.JediSimpleViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JediAdapterTest {

    class Row(view: View, private val bound: MutableList<String>) : JediSimpleViewHolder<String>(view) {
        override fun bindItem(item: String) {
            bound += item
        }
    }

    @Test
    fun submittedItemsReachLiveRowsThatEndWithTheirOwner() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val bound = mutableListOf<String>()
        // DifferContext(null) passes no change listener, and the activity is the owner whose
        // lifecycle caps each row's lifecycle.
        val adapter = object : JediAdapter<String>(controller.get(), DifferContext(null), EqualsItemCallback<String>().toDifferConfig()) {}
        adapter.registry.register(0) { Row(View(it.context), bound) }
        adapter.submitList(listOf("a", "b"), null)
        val end = System.currentTimeMillis() + 30000
        while (adapter.itemCount < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // After the submit, the registry's proxies hold one flag per submitted item, and both are
        // false.
        assertEquals(listOf(false, false), adapter.registry.proxies.flags.items)
        val row = adapter.onCreateViewHolder(FrameLayout(controller.get()), 0)
        // Binding position 1 gives the row "b", the second submitted item.
        adapter.onBindViewHolder(row, 1)
        assertEquals(listOf("b"), bound)
        // A bound row in a resumed activity is itself RESUMED.
        assertEquals(Lifecycle.State.RESUMED, row.lifecycle.currentState)
        // Recycling takes the row down to CREATED, while the row stays alive for reuse.
        adapter.onViewRecycled(row)
        assertEquals(Lifecycle.State.CREATED, row.lifecycle.currentState)
        // Tearing the activity down ends the row's lifecycle as well, even though the row is no
        // longer bound.
        controller.pause().stop().destroy()
        assertEquals(Lifecycle.State.DESTROYED, row.lifecycle.currentState)
    }
}
